/*
 * Holds every setting the bridge reads: Matrix login and room details, verification settings,
 * flags, and the text templates sent to Matrix or shown in game. Instances come from
 * ConfigBuilder.build(), and no setters are shown, so values are fixed after construction. Bridge
 * reads them through the getters when it starts the bot and each time an event fires, because
 * templates are fetched anew on every message.
 */
package net.braralia.matrixbridge.config;

import net.braralia.matrixbridge.matrix.VerifyType;

public class Config {

  /**
   * Compared with Bridge.CONFIGVER at startup; any other value stops the bridge.
   */
  private int version;
  private String homeserver;
  private String username;
  private String password;
  private String deviceName;
  /**
   * Passed to the Bot together with verifyToken.
   */
  private VerifyType verifyType;
  private String verifyToken;
  private String room;
  private boolean verbose;
  private boolean commandInvite;
  /**
   * Prefix for Matrix-to-game chat; "%player%" becomes the Matrix display name and the message
   * text is appended after it.
   */
  private String messagePlayer;
  private String messageStart;
  private String messageStop;
  private String messageJoin;
  private String messageLeft;
  /**
   * Uses "%message%" for the death text rather than "%player%".
   */
  private String messageDeath;
  private String messageList;
  private String messagePong;
  private String messageInvalid;
  private String messageDisabled;
  private String messageWhitelistSuccess;
  private String messageWhitelistError;
  private String messageWhitelistAlready;
  /**
   * Prefix for game-to-Matrix chat; "%player%" is filled in and the chat text is appended.
   */
  private String messageChat;

  /**
   * All arguments are positional, and most are Strings, so swapping two of them here or in
   * ConfigBuilder.build() still compiles but mixes up the settings; the two orders must match.
   */
  public Config(int version, String homeserver, String username, String password, String deviceName, VerifyType verifyType, String verifyToken, String room, boolean verbose, boolean commandInvite, String messagePlayer, String messageStart, String messageStop, String messageJoin, String messageLeft, String messageDeath, String messageList, String messagePong, String messageInvalid, String messageDisabled, String messageWhitelistSuccess, String messageWhitelistError, String messageWhitelistAlready, String messageChat) {
    this.version = version;
    this.homeserver = homeserver;
    this.username = username;
    this.password = password;
    this.deviceName = deviceName;
    this.verifyType = verifyType;
    this.verifyToken = verifyToken;
    this.room = room;
    this.verbose = verbose;
    this.commandInvite = commandInvite;
    this.messagePlayer = messagePlayer;
    this.messageStart = messageStart;
    this.messageStop = messageStop;
    this.messageJoin = messageJoin;
    this.messageLeft = messageLeft;
    this.messageDeath = messageDeath;
    this.messageList = messageList;
    this.messagePong = messagePong;
    this.messageInvalid = messageInvalid;
    this.messageDisabled = messageDisabled;
    this.messageWhitelistSuccess = messageWhitelistSuccess;
    this.messageWhitelistError = messageWhitelistError;
    this.messageWhitelistAlready = messageWhitelistAlready;
    this.messageChat = messageChat;
  }

  public int getVersion() {
    return this.version;
  }

  public String getHomeserver() {
    return this.homeserver;
  }

  public String getUsername() { return this.username; }

  public String getPassword() {
    return this.password;
  }

  public String getDeviceName() { return this.deviceName; }

  public VerifyType getVerifyType() {
    return this.verifyType;
  }

  public String getVerifyToken() { return this.verifyToken; }

  public String getRoom() {
    return this.room;
  }

  /**
   * Passed as the last Bot constructor argument.
   */
  public boolean getVerbose() {
    return this.verbose;
  }

  public boolean getCommandInvite() {
    return this.commandInvite;
  }

  public String getMessagePlayer() {
    return this.messagePlayer;
  }

  public String getMessageStart() {
    return this.messageStart;
  }

  public String getMessageStop() { return this.messageStop; }

  public String getMessageJoin() {
    return this.messageJoin;
  }

  public String getMessageLeft() {
    return this.messageLeft;
  }

  public String getMessageDeath() {
    return this.messageDeath;
  }

  public String getMessageList() {
    return this.messageList;
  }

  public String getMessagePong() { return this.messagePong; }

  public String getMessageInvalid() {
    return this.messageInvalid;
  }

  public String getMessageDisabled() {
    return this.messageDisabled;
  }

  public String getMessageWhitelistSuccess() {
    return this.messageWhitelistSuccess;
  }

  public String getMessageWhitelistError() {
    return this.messageWhitelistError;
  }

  public String getMessageWhitelistAlready() {
    return this.messageWhitelistAlready;
  }

  public String getMessageChat() {
    return this.messageChat;
  }

}
