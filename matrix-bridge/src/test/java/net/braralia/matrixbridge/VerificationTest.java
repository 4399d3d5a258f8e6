/*
 * Checks that the mod verifies its Matrix session from a recovery key or a passphrase once
 * cross-signing exists for the bot. The helper below writes a bridging config carrying the verify
 * type and token, then runs the two-start flow of TestHomeserver. With the right recovery key the
 * session is verified, and a later start must report it as already verified. A wrong passphrase
 * must be refused.
 */
package net.braralia.matrixbridge;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.braralia.otherclient.OtherClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VerificationTest {
    @TempDir
    Path runDir;

    /** Bridges with cross-signing set up by the user's other client, and the token given. */
    private GameServer startVerifying(TestHomeserver matrix, String type, String token) throws Exception {
        String room = matrix.room();
        Map<String, Object> config = new HashMap<>(matrix.config(room));
        config.put("verifyType", type);
        config.put("verifyToken", token);
        TestHomeserver.configure(runDir, config);
        return matrix.startBridged(runDir, room);
    }

    @Test
    void recoveryKeyVerifiesTheSessionOnce() throws Exception {
        try (TestHomeserver matrix = new TestHomeserver()) {
            String recoveryKey = OtherClient.setUp(matrix.url, "bot", "botpass");
            try (GameServer server = startVerifying(matrix, "KEY", recoveryKey)) {
                server.output.await("Session has been successfully verified");
                // the signatures come back with the next sync, and the device's trust is stored after it
                long syncs = server.output.count("processed sync response");
                // If 4 sync lines were logged so far, this waits until 5 lines contain the text.
                server.output.await("processed sync response", (int) syncs + 1);
                Thread.sleep(3000);
            }
            try (GameServer server = new GameServer(runDir)) {
                server.output.await("Session has already been verified");
            }
        }
    }

    @Test
    void wrongPassphraseIsRefused() throws Exception {
        try (TestHomeserver matrix = new TestHomeserver()) {
            OtherClient.setUp(matrix.url, "bot", "botpass", "correct horse battery staple");
            try (GameServer server = startVerifying(matrix, "PASSPHRASE", "wrong horse battery staple")) {
                server.output.await("Unable to verify session. Please check token config");
            }
        }
    }
}
