package net.braralia.matrixbridge;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.braralia.homeserver.Homeserver;
import net.braralia.matrixbridge.config.ConfigInitialiser;

/**
 * The homeserver stand-in with the users bot, alice and bob (no display name), and what a second user does with curl against it.
 */
class TestHomeserver implements AutoCloseable {
    static final String BOT = "@bot:localhost";
    final GameServer.Lines output = new GameServer.Lines();
    final Homeserver homeserver;
    final String url;
    private final HttpClient http = HttpClient.newHttpClient();

    TestHomeserver() {
        OutputStream lines = new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override
            public synchronized void write(int b) {
                if (b != '\n') {
                    line.write(b);
                    return;
                }
                String text = line.toString(StandardCharsets.UTF_8);
                System.out.println("[homeserver] " + text);
                output.add(text);
                line.reset();
            }
        };
        homeserver = new Homeserver("localhost", new PrintStream(lines, true, StandardCharsets.UTF_8)).start(0, List.of(
                new Homeserver.User("bot", "botpass", "Bridge Bot"),
                new Homeserver.User("alice", "alicepass", "Alice"),
                new Homeserver.User("bob", "bobpass", null)));
        url = "http://127.0.0.1:" + homeserver.getPort();
    }

    /** Logs in with a password and returns the access token. */
    String login(String user, String password) throws Exception {
        return call("POST", "/login", null, Map.of("type", "m.login.password", "password", password,
                "identifier", Map.of("type", "m.id.user", "user", user))).get("access_token").getAsString();
    }

    String createRoom(String token, String invite) throws Exception {
        return call("POST", "/createRoom", token, Map.of("invite", List.of(invite))).get("room_id").getAsString();
    }

    void invite(String token, String roomId, String user) throws Exception {
        call("POST", "/rooms/" + URLEncoder.encode(roomId, StandardCharsets.UTF_8) + "/invite", token, Map.of("user_id", user));
    }

    void join(String token, String roomId) throws Exception {
        call("POST", "/join/" + URLEncoder.encode(roomId, StandardCharsets.UTF_8), token, Map.of());
    }

    void send(String token, String roomId, String body) throws Exception {
        call("PUT", "/rooms/" + URLEncoder.encode(roomId, StandardCharsets.UTF_8) + "/send/m.room.message/" + UUID.randomUUID(),
                token, Map.of("msgtype", "m.text", "body", body));
    }

    /** A room of alice's that the bot has joined, to bridge. */
    String room() throws Exception {
        String roomId = createRoom(login("alice", "alicepass"), BOT);
        join(login("bot", "botpass"), roomId);
        return roomId;
    }

    /** Waits until the bot's message with this body is stored in the room. */
    String awaitBot(String roomId, String body) throws InterruptedException {
        return output.await("message " + roomId + " " + BOT + ": " + body);
    }

    private JsonObject call(String method, String path, String token, Object body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url + "/_matrix/client/v3" + path))
                .method(method, HttpRequest.BodyPublishers.ofString(new Gson().toJson(body)));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) {
            throw new AssertionError(method + " " + path + ": " + response.body());
        }
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    /** Writes the default config into a run folder with the mod's own code, then sets the values given. */
    static void configure(Path runDir, Map<String, Object> values) throws Exception {
        Path dir = runDir.resolve("config/matrix-bridge");
        ConfigInitialiser.initialise(dir.toString(), 1);
        Path file = dir.resolve("config.json");
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        values.forEach((key, value) -> json.add(key, new Gson().toJsonTree(value)));
        Files.writeString(file, json.toString());
    }

    /** The config of a bot bridging the room. */
    Map<String, Object> config(String roomId) {
        return Map.of("homeserver", url, "username", "bot", "password", "botpass", "room", roomId,
                "verbose", true, "commandInvite", true);
    }

    /**
     * Starts the server twice as a user would: the first start logs in and asks for a restart once the first
     * sync is stored, the second bridges. Returns the second, once its start message has reached the room.
     */
    GameServer startBridged(Path runDir, String roomId) throws Exception {
        try (GameServer first = new GameServer(runDir)) {
            first.output.await("Please restart server to begin Matrix bridge");
            first.output.await("processed sync response");
            Thread.sleep(2000);
        }
        GameServer server = new GameServer(runDir);
        awaitBot(roomId, "❇ Server started");
        return server;
    }

    @Override
    public void close() {
        homeserver.stop();
    }
}
