// Stand-in for the game's WhitelistEntry (class_3340): a plain replacement so the mod's code can run; not the real game.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_3340(GameProfile profile) {
}
