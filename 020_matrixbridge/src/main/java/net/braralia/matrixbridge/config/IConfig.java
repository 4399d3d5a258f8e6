/*
 * Declares the read-only settings the bridge reads: a version and verbose flag, the Matrix bot's
 * homeserver login, room, verification and database settings, on/off switches for the list, ping
 * and invite commands, chat and event message templates each paired with its own enabled flag, and
 * the texts the bot replies with.
 */
package net.braralia.matrixbridge.config;

import net.braralia.matrixbridge.matrix.DatabaseType;
import net.braralia.matrixbridge.matrix.VerifyType;

/**
 * Flags and numbers come back as boxed types, so a caller that unboxes a null result, as in an if
 * test, gets a NullPointerException.
 */
public interface IConfig {
    // Main
    Integer getVersion();
    Boolean getVerbose();

    // Matrix bot
    String getHomeserver();
    String getUsername();
    String getPassword();
    String getDeviceName();
    String getRoom();
    VerifyType getVerifyType();
    String getVerifyToken();
    DatabaseType getDatabaseType();
    String getDatabaseName();
    String getDatabaseHostname();
    String getDatabaseUsername();
    String getDatabasePassword();

    // Bridge commands
    Boolean isCommandListEnabled();
    Boolean isCommandPingEnabled();
    Boolean isCommandInviteEnabled();

    // Messages
    String getMessageMX2MC();
    Boolean isMessageMX2MCEnabled();
    String getMessageMC2MX();
    Boolean isMessageMC2MXEnabled();
    String getMessageStart();
    Boolean isMessageStartEnabled();
    String getMessageStop();
    Boolean isMessageStopEnabled();
    String getMessageJoin();
    Boolean isMessageJoinEnabled();
    String getMessageQuit();
    Boolean isMessageQuitEnabled();
    String getMessageDeath();
    Boolean isMessageDeathEnabled();
    String getMessageAdvancement();
    Boolean isMessageAdvancementEnabled();

    // Matrix bridge bot messages
    String getMessageCommandList();
    String getMessageCommandPing();
    String getMessageInvalidCommand();
    String getMessageDisabledCommand();
    String getMessageWhitelistSuccess();
    String getMessageWhitelistError();
    String getMessageWhitelistAlready();
}
