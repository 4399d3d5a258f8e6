/*
 * Holds the bridge's settings: the Matrix connection fields, a switch for the invite command, and
 * the message templates Bridge sends or fills in. Every value is set once through the constructor
 * and only read back through getters, so a Config never changes after it is built; to change a
 * setting, build a new instance.
 */
package net.braralia.matrixbridge.config;

public class Config {
    private String homeserver;
    private String mxid;
    private String token;
    private String room;
    /**
     * When false, the invite command replies with messageDisabled and never touches the whitelist.
     */
    private boolean commandInvite;
    /**
     * Bridge replaces %player% with the Matrix display name, then appends the message text
     * directly, so any separator must be part of this template.
     */
    private String messagePlayer;
    private String messageStart;
    private String messageStop;
    private String messageJoin;
    private String messageLeft;
    /**
     * Bridge replaces %message% with the game's death text for the player.
     */
    private String messageDeath;
    /**
     * Bridge appends Arrays.toString of the server's list, so the reply ends in a bracketed,
     * comma-separated form such as "[a, b]".
     */
    private String messageList;
    private String messagePong;
    private String messageInvalid;
    private String messageDisabled;
    /**
     * Bridge chooses among these three by whitelist result: 1 gives success, 2 gives error, 0
     * gives already; each replaces %player% with the command argument.
     */
    private String messageWhitelistSuccess;
    private String messageWhitelistError;
    private String messageWhitelistAlready;

    /**
     * Takes all eighteen values by position in field order, with no null or empty checks; two
     * String arguments passed in the wrong order would silently swap settings.
     */
    public Config(String homeserver, String mxid, String token, String room, boolean commandInvite, String messagePlayer, String messageStart, String messageStop, String messageJoin, String messageLeft, String messageDeath, String messageList, String messagePong, String messageInvalid, String messageDisabled, String messageWhitelistSuccess, String messageWhitelistError, String messageWhitelistAlready) {
        this.homeserver = homeserver;
        this.mxid = mxid;
        this.token = token;
        this.room = room;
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
    }

    public String getHomeserver() {
        return homeserver;
    }

    public String getMxid() {
        return mxid;
    }

    public String getToken() {
        return token;
    }

    public String getRoom() {
        return room;
    }

    public boolean getCommandInvite() {
        return commandInvite;
    }

    public String getMessagePlayer() {
        return messagePlayer;
    }

    public String getMessageStart() {
        return messageStart;
    }

    public String getMessageStop() {
        return messageStop;
    }

    public String getMessageJoin() {
        return messageJoin;
    }

    public String getMessageLeft() {
        return messageLeft;
    }

    public String getMessageDeath() {
        return messageDeath;
    }

    public String getMessageList() {
        return messageList;
    }

    public String getMessagePong() {
        return messagePong;
    }

    public String getMessageInvalid() {
        return messageInvalid;
    }

    public String getMessageDisabled() {
        return messageDisabled;
    }

    public String getMessageWhitelistSuccess() {
        return messageWhitelistSuccess;
    }

    public String getMessageWhitelistError() {
        return messageWhitelistError;
    }

    public String getMessageWhitelistAlready() {
        return messageWhitelistAlready;
    }
}
