/*
 * Starts the game server with the mod in a temporary run folder and checks what it does with its
 * config file. With no file, the mod must write a default config.json and ask for it to be
 * checked; the test reads that file back and asserts some defaults. A version of 0, and JSON cut
 * off after its first field, must each make the mod log a refusal.
 */
package net.braralia.matrixbridge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @TempDir
    Path runDir;

    @Test
    void firstStartWritesTheDefaultConfigAndStops() throws Exception {
        try (GameServer server = new GameServer(runDir)) {
            server.output.await("Please check config");
        }
        Path file = runDir.resolve("config/matrix-bridge/config.json");
        JsonObject config = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(1, config.get("version").getAsInt());
        assertEquals("", config.get("homeserver").getAsString());
        assertEquals("Matrix-Minecraft Bridge", config.get("deviceName").getAsString());
        assertEquals("🟡 %player% joined the game", config.get("messageJoin").getAsString());
    }

    @Test
    void configOfAnotherVersionOrBrokenJsonStopsTheMod() throws Exception {
        TestHomeserver.configure(runDir, Map.of("version", 0));
        try (GameServer server = new GameServer(runDir)) {
            server.output.await("Please regenerate configuration");
        }
        // The version here is right, so only the broken JSON can cause the read error awaited
        // next.
        Files.writeString(runDir.resolve("config/matrix-bridge/config.json"), "{\"version\": 1,");
        try (GameServer server = new GameServer(runDir)) {
            server.output.await("Could not read the config file " + runDir.resolve("config/matrix-bridge/config.json"));
        }
    }
}
