/*
 * Supplies default templates and loads or creates the JSON config file. On first run initialize
 * writes a new file holding empty connection values, !invite enabled and the defaults declared
 * here, then returns that config without rereading it; on later runs it parses the existing file
 * with Gson. The chained setters and build serve that first-run path, and their parameter order
 * has to match Config's constructor exactly.
 */
package net.braralia.matrixbridge.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Class used to declare and initialize the config.
 */
public class ConfigBuilder {
    /**
     * No defaults: these stay null, and commandInvite false, unless a setter runs before build.
     */
    private String homeserver;
    private String mxid;
    private String token;
    private String room;
    private boolean commandInvite;

    /**
     * Default templates copied into a new file; %player% and %message% are the placeholders
     * MessageHandler replaces.
     */
    private String messagePlayer = "[§4%player%§r] ";
    private String messageStart = "❇ Server started";
    private String messageStop = "🛑 Server stopped";
    private String messageJoin = "🟡 %player% joined the game";
    private String messageLeft = "🟡 %player% left the game";
    private String messageDeath = "🪦 %message%";

    private String messageList = "📜 Online players: ";
    private String messagePong = "🏓 Pong!";
    private String messageInvalid = "⛔ Command not found! Available commands: !ping, !list, !invite <username>/reload";
    private String messageDisabled = "⛔ Command disabled! Please contact an administrator if this is an error.";
    private String messageWhitelistSuccess = "🔵 '%player%' has been whitelisted!";
    private String messageWhitelistError = "🔵 Player name is malformed!";
    private String messageWhitelistAlready = "🔵 '%player%' is already whitelisted!";
    private String messageWhitelistReload = "🔵 Whitelist reloaded!";

    private String messageChat = "<%player%> ";

    /**
     * Each setter stores its value and returns this so calls can be chained.
     */
    ConfigBuilder setHomeserver(String input) {
        this.homeserver = input;
        return this;
    }

    ConfigBuilder setMxid(String input) {
        this.mxid = input;
        return this;
    }

    ConfigBuilder setToken(String input) {
        this.token = input;
        return this;
    }

    ConfigBuilder setRoom(String input) {
        this.room = input;
        return this;
    }

    ConfigBuilder setCommandInvite(boolean input) {
        this.commandInvite = input;
        return this;
    }

    ConfigBuilder setMessagePlayer(String input) {
        this.messagePlayer = input;
        return this;
    }

    ConfigBuilder setMessageStart(String input) {
        this.messageStart = input;
        return this;
    }

    ConfigBuilder setMessageStop(String input) {
        this.messageStop = input;
        return this;
    }

    ConfigBuilder setMessageJoin(String input) {
        this.messageJoin = input;
        return this;
    }

    ConfigBuilder setMessageLeft(String input) {
        this.messageLeft = input;
        return this;
    }

    ConfigBuilder setMessageDeath(String input) {
        this.messageDeath = input;
        return this;
    }

    ConfigBuilder setMessageList(String input) {
        this.messageList = input;
        return this;
    }

    ConfigBuilder setMessagePong(String input) {
        this.messagePong = input;
        return this;
    }

    ConfigBuilder setMessageInvalid(String input) {
        this.messageInvalid = input;
        return this;
    }

    ConfigBuilder setMessageDisabled(String input) {
        this.messageDisabled = input;
        return this;
    }

    ConfigBuilder setMessageWhitelistSuccess(String input) {
        this.messageWhitelistSuccess = input;
        return this;
    }

    ConfigBuilder setMessageWhitelistError(String input) {
        this.messageWhitelistError = input;
        return this;
    }

    ConfigBuilder setMessageWhitelistAlready(String input) {
        this.messageWhitelistAlready = input;
        return this;
    }

    ConfigBuilder setMessageWhitelistReload(String input) {
        this.messageWhitelistReload = input;
        return this;
    }

    ConfigBuilder setMessageChat(String input) {
        this.messageChat = input;
        return this;
    }

    Config build() {
        // Arguments are positional and most are Strings, so a swapped pair still compiles and
        // silently puts one template in another's field; keep this list in the same order as
        // Config's constructor.
        return new Config(homeserver, mxid, token, room, commandInvite, messagePlayer, messageStart, messageStop, messageJoin, messageLeft, messageDeath, messageList, messagePong, messageInvalid, messageDisabled, messageWhitelistSuccess, messageWhitelistError, messageWhitelistAlready, messageWhitelistReload, messageChat);
    }

    public Config initialize(File configFile) {
        // Pretty printing puts one key per line in the written file.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        // A path that exists but is a directory also takes this branch, where opening it for
        // writing throws and ends up as the RuntimeException below.
        if (!configFile.exists() || !configFile.isFile()) {
            try {
                // A fresh builder is used, so the written file holds empty connection strings,
                // commandInvite true and every default template.
                Config config = new ConfigBuilder()
                        .setHomeserver("")
                        .setMxid("")
                        .setToken("")
                        .setRoom("")
                        .setCommandInvite(true)
                        .build();
                FileOutputStream fileOutputStream = new FileOutputStream(configFile);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);
                gson.toJson(config, outputStreamWriter);
                // Closing the writer flushes its buffer; returning without it could leave the file
                // empty or cut short.
                outputStreamWriter.close();
                // The new config is returned as written, so on first run the caller receives empty
                // connection strings.
                return config;
            } catch (IOException e) {
                // Any I/O failure here is rethrown unchecked with the original exception attached
                // as its cause.
                throw new RuntimeException("Could not write the config file", e);
            }
        } else {
            try {
                FileInputStream fileInputStream = new FileInputStream(configFile);
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                // Keys are matched to Config's field names; malformed JSON raises Gson's
                // JsonSyntaxException, which is unchecked and so passes the catch below unwrapped.
                Config config = gson.fromJson(bufferedReader, Config.class);
                bufferedReader.close();
                return config;
            } catch (IOException e) {
                throw new RuntimeException("Could not load the config file", e);
            }
        }
    }
}
