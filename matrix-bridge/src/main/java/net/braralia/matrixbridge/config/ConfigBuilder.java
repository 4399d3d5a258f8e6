/*
 * Collects configuration values through chained package-private setters, then turns them into a
 * Config with build(). Defaults are set for the device name, the verification type and every
 * message template. Fields without a default keep Java's zero values: the String fields stay null,
 * both flags are false, and version is 0. A config built without setVersion therefore fails
 * Bridge's version check against CONFIGVER 1. build() hands the fields to Config's constructor in
 * the same positional order it declares, and it may be called more than once, each call making a
 * new Config from the current values.
 */
package net.braralia.matrixbridge.config;

import net.braralia.matrixbridge.matrix.VerifyType;

/**
 * Every setter returns this for chaining, which is why the same-return-value warning is silenced.
 */
@SuppressWarnings("SameReturnValue")
public class ConfigBuilder {

  /**
   * Left at 0 unless set, which never matches Bridge.CONFIGVER.
   */
  private int version;
  private String homeserver;
  /**
   * With no default this stays null unless setUsername is called; the same holds for homeserver,
   * password, verifyToken and room.
   */
  private String username;
  private String password;
  private String deviceName = "Matrix-Minecraft Bridge";
  private VerifyType verifyType = VerifyType.KEY;
  private String verifyToken;
  private String room;
  private boolean verbose;
  private boolean commandInvite;
  /**
   * "§e" and "§r" are Minecraft formatting codes that colour the Matrix user's name and then reset
   * the style.
   */
  private String messagePlayer = "[§e%player%§r] ";
  private String messageStart = "❇ Server started";
  private String messageStop = "🛑 Server stopped";
  private String messageJoin = "🟡 %player% joined the game";
  private String messageLeft = "🟡 %player% left the game";
  private String messageDeath = "🪦 %message%";
  private String messageList = "📜 Online players: ";
  private String messagePong = "🏓 Pong!";
  /**
   * The command list is fixed text, so it has to be edited by hand if the available commands
   * change.
   */
  private String messageInvalid = "⛔ Command not found! Available commands: !ping, !list, !invite <username>";
  private String messageDisabled = "⛔ Command disabled! Please contact an administrator if this is an error.";
  /**
   * The three whitelist templates all use "%player%" for the requested name.
   */
  private String messageWhitelistSuccess =  "🔵 '%player%' has been whitelisted!";
  private String messageWhitelistError =  "🔵 '%player%' could not be found.";
  private String messageWhitelistAlready =  "🔵 '%player%' is already whitelisted!";
  private String messageChat = "<%player%> ";

  ConfigBuilder setVersion(int input) {
    this.version = input;
    return this;
  }

  ConfigBuilder setHomeserver(String input) {
    this.homeserver = input;
    return this;
  }

  ConfigBuilder setUsername(String input) {
    this.username = input;
    return this;
  }

  ConfigBuilder setPassword(String input) {
    this.password = input;
    return this;
  }

  ConfigBuilder setDeviceName(String input) {
    this.deviceName = input;
    return this;
  }

  ConfigBuilder setVerifyType(VerifyType input) {
    this.verifyType = input;
    return this;
  }

  ConfigBuilder setVerifyToken(String input) {
    this.verifyToken = input;
    return this;
  }

  ConfigBuilder setRoom(String input) {
    this.room = input;
    return this;
  }

  ConfigBuilder setVerbose(boolean input) {
    this.verbose = input;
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

  ConfigBuilder setMessageChat(String input) {
    this.messageChat = input;
    return this;
  }

  /**
   * The argument order must stay in step with the Config constructor, since a swapped pair of
   * Strings would not cause a compile error.
   */
  Config build() {
    return new Config(this.version,
        this.homeserver,
        this.username,
        this.password,
        this.deviceName,
        this.verifyType,
        this.verifyToken,
        this.room,
        this.verbose,
        this.commandInvite,
        this.messagePlayer,
        this.messageStart,
        this.messageStop,
        this.messageJoin,
        this.messageLeft,
        this.messageDeath,
        this.messageList,
        this.messagePong,
        this.messageInvalid,
        this.messageDisabled,
        this.messageWhitelistSuccess,
        this.messageWhitelistError,
        this.messageWhitelistAlready,
        this.messageChat
    );
  }

}
