// Stand-in for the game's ServerPlayerEntity (class_3222): a plain replacement so the mod's code can run; not the real game.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1309 {
    private final MinecraftServer server;
    private final GameProfile profile;

    public class_3222(MinecraftServer server, GameProfile profile) {
        this.server = server;
        this.profile = profile;
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470(profile.getName());
    }

    /** Delivers a system message to this player's screen, here stdout. */
    public void sendSystemMessage(class_2561 message) {
        System.out.println("[" + profile.getName() + "] " + message.getString());
    }

    /** Delivers a chat line to this player. */
    public void sendChatMessage(class_7604 message, boolean filterMaskEnabled, class_2556.class_7602 params) {
        sendSystemMessage(class_2561.method_43470("<" + params.comp_920().getString() + "> " + message.method_45039().getString()));
    }

    public void onDisconnect() {
    }

    public void onDeath(class_1282 damageSource) {
        server.method_3760().method_43514(damageSource.method_5506(this), false);
    }
}
