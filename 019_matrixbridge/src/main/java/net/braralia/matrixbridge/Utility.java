package net.braralia.matrixbridge;

import net.minecraft.core.entity.player.EntityPlayer;

public class Utility {
    /**
     * Gets the name of a player without formatting.
     *
     * @param player
     *            A net.minecraft.core.entity.player.EntityPlayer.
     * @return The player's nickname, or the username if no nickname is set.
     */
    public static String getUnformattedName(EntityPlayer player) {
        return player.nickname.isEmpty() ? player.username : player.nickname;
    }
}
