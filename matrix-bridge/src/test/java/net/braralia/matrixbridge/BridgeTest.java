/*
 * Runs the bridge end to end against a test homeserver and a game server, each test building on
 * the last. The per-class instance keeps the fields between tests, and @Order fixes their
 * sequence, so reordering them or running one test alone breaks the later ones. Setup logs in
 * alice and bob, brings bob into the room through alice's invite, and hands the room's config to
 * TestHomeserver.configure before any server starts.
 */
package net.braralia.matrixbridge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * One bridged session, from the first start to the stop, with two more users (alice and bob) in the room.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BridgeTest {
    /**
     * Static, so every test, including the restart in the last one, shares one run directory.
     */
    @TempDir
    static Path runDir;
    TestHomeserver matrix;
    String room;
    String alice;
    String bob;
    String otherRoom;
    /**
     * Set by the first test and replaced by the last; close() closes whichever one is current.
     */
    GameServer server;

    @BeforeAll
    void start() throws Exception {
        matrix = new TestHomeserver();
        room = matrix.room();
        alice = matrix.login("alice", "alicepass");
        bob = matrix.login("bob", "bobpass");
        matrix.invite(alice, room, "@bob:localhost");
        matrix.join(bob, room);
        TestHomeserver.configure(runDir, matrix.config(room));
    }

    @AfterAll
    void close() throws Exception {
        if (server != null) {
            server.close();
        }
        matrix.close();
    }

    @Test
    @Order(1)
    void logsInOnceThenRestoresTheSessionAndBridges() throws Exception {
        server = matrix.startBridged(runDir, room);
        // the account has no cross-signing, so the session cannot be verified
        server.output.await("Unable to verify session. Please check token config");
        // the test's own login, and the mod's first start: the restart logged in no more
        assertEquals(2, matrix.output.count("login " + TestHomeserver.BOT));
    }

    @Test
    @Order(2)
    void gameEventsReachTheRoomOnce() throws Exception {
        server.send("join Steve");
        server.send("chat Steve hello there");
        server.send("die Steve lava");
        server.send("leave Steve");
        // Alex stays online, which the later !list reply and the [Alex] lines in the game output
        // rely on.
        server.send("join Alex");
        matrix.awaitBot(room, "🟡 Steve joined the game");
        matrix.awaitBot(room, "<Steve> hello there");
        matrix.awaitBot(room, "🪦 Steve died from lava");
        matrix.awaitBot(room, "🟡 Steve left the game");
        matrix.awaitBot(room, "🟡 Alex joined the game");
        // Each of these must appear exactly once in the homeserver output, so forwarding an event
        // twice fails the test.
        for (String message : new String[]{"Steve joined", "hello there", "died from lava", "Steve left"}) {
            assertEquals(1, matrix.output.count(message), message);
        }
    }

    @Test
    @Order(3)
    void botJoinsTheRoomsItIsInvitedTo() throws Exception {
        // Two rooms, so the bot has to join each of them, not just one.
        otherRoom = matrix.createRoom(alice, TestHomeserver.BOT);
        String thirdRoom = matrix.createRoom(alice, TestHomeserver.BOT);
        matrix.output.await("join " + otherRoom + " " + TestHomeserver.BOT);
        matrix.output.await("join " + thirdRoom + " " + TestHomeserver.BOT);
    }

    @Test
    @Order(4)
    void roomMessagesReachThePlayersAndOthersAreDropped() throws Exception {
        // Sent before the messages that are awaited below, so if it were forwarded it would
        // already show in the game output, and the zero count below can rely on that.
        matrix.send(alice, otherRoom, "from another room");
        // a user without a display name is shown by the user id
        matrix.send(bob, room, "hi from bob");
        server.output.await("[Alex] [§e@bob:localhost§r] hi from bob");
        matrix.send(alice, room, "hi from matrix");
        server.output.await("[Alex] [§eAlice§r] hi from matrix");
        assertEquals(0, server.output.count("from another room"));
        // the bot's own messages are not sent back to the game
        assertEquals(0, server.output.count("[Alex] [§eBridge Bot§r]"));
    }

    @Test
    @Order(5)
    void commandsAnswerInTheRoom() throws Exception {
        matrix.send(alice, room, "!ping");
        matrix.awaitBot(room, "🏓 Pong!");
        matrix.send(alice, room, "!list");
        matrix.awaitBot(room, "📜 Online players: [Alex]");
        matrix.send(alice, room, "!invite Notch");
        matrix.awaitBot(room, "🔵 'Notch' has been whitelisted!");
        matrix.send(alice, room, "!invite Notch");
        matrix.awaitBot(room, "🔵 'Notch' is already whitelisted!");
        matrix.send(alice, room, "!invite no such name");
        matrix.awaitBot(room, "🔵 'no such name' could not be found.");
        matrix.send(alice, room, "!invite");
        matrix.awaitBot(room, "🔵 '' could not be found.");
        // !help has no handler, so the bridge answers with the not-found message.
        matrix.send(alice, room, "!help");
        matrix.awaitBot(room, "⛔ Command not found!");
        // Checks through the game console that the whitelist itself now holds Notch, not only that
        // the room got a reply.
        server.send("whitelist");
        server.output.await("Whitelisted players: Notch");
    }

    @Test
    @Order(6)
    void stopSendsTheStopMessageAndEnds() throws Exception {
        assertEquals(0, server.stop());
        matrix.awaitBot(room, "🛑 Server stopped");
    }

    @Test
    @Order(7)
    void inviteIsDisabledByTheConfig() throws Exception {
        // Works on a copy of the config map and changes only commandInvite.
        Map<String, Object> config = new HashMap<>(matrix.config(room));
        config.put("commandInvite", false);
        TestHomeserver.configure(runDir, config);
        server = new GameServer(runDir);
        // Waits until 'Server started' has shown up twice, once for the first test's start and
        // once for this restart.
        matrix.output.await("Server started", 2);
        matrix.send(alice, room, "!invite Jeb_");
        // The command exists but is turned off, so the reply differs from the not-found one in the
        // fifth test.
        matrix.awaitBot(room, "⛔ Command disabled!");
    }
}
