package net.braralia.matrixbridge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoginErrorTest {
    @TempDir
    Path runDir;

    @Test
    void wrongPasswordOrUnreachableHomeserverIsLoggedAndNothingBridged() throws Exception {
        try (TestHomeserver matrix = new TestHomeserver()) {
            String room = matrix.room();
            Map<String, Object> config = new HashMap<>(matrix.config(room));
            config.put("password", "wrong");
            TestHomeserver.configure(runDir, config);
            try (GameServer server = new GameServer(runDir)) {
                server.output.await("Incorrect username or password. Please check config");
                server.send("join Steve");
                server.output.await("[Steve] Steve joined the game");
            }
            assertEquals(0, matrix.output.count(" " + TestHomeserver.BOT + ": "));

            int closedPort;
            // Binding port 0 takes a free port from the OS, and the socket is closed at once so
            // nothing listens there.
            try (ServerSocket socket = new ServerSocket(0)) {
                closedPort = socket.getLocalPort();
            }
            config.put("homeserver", "http://127.0.0.1:" + closedPort);
            TestHomeserver.configure(runDir, config);
            try (GameServer server = new GameServer(runDir)) {
                server.output.await("Unable to resolve homeserver URL. Please check config");
            }
        }
    }
}
