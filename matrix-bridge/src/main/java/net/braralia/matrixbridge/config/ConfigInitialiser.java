package net.braralia.matrixbridge.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import net.braralia.matrixbridge.config.exceptions.ConfigInitException;

public class ConfigInitialiser {

    /**
     * Reads the config file in configDir, or writes one from the builder's defaults when there is none.
     *
     * @param configDir Folder of the config file, made when missing
     * @param version Version written into a new config
     * @return The config read or written
     * @throws ConfigInitException When the folder cannot be made or the file cannot be written, read or parsed
     */
    public static Config initialise(String configDir, int version) throws ConfigInitException {
        File dir = new File(configDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new ConfigInitException("Could not create the config folder " + dir);
        }
        File file = new File(dir, "config.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        if (!file.isFile()) {
            // The values a user must fill are written empty
            Config config = new ConfigBuilder()
                    .setVersion(version)
                    .setHomeserver("")
                    .setUsername("")
                    .setPassword("")
                    .setVerifyToken("")
                    .setRoom("")
                    .build();
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                gson.toJson(config, writer);
            } catch (IOException e) {
                throw new ConfigInitException("Could not write the config file " + file + ": " + e);
            }
            return config;
        }

        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, Config.class);
        } catch (IOException | JsonParseException e) {
            throw new ConfigInitException("Could not read the config file " + file + ": " + e);
        }
    }
}
