/*
 * Announces a joining player: after the server's login handling finishes, it looks the player up
 * by the login packet's username and passes the unformatted name to MessageHandler.playerJoin.
 */
package net.braralia.matrixbridge.mixins;

import net.braralia.matrixbridge.MessageHandler;
import net.braralia.matrixbridge.Utility;
import net.minecraft.core.net.packet.Packet1Login;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.entity.player.EntityPlayerMP;
import net.minecraft.server.net.handler.NetLoginHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * This class handles player joining the server.
 */
@Mixin(value = NetLoginHandler.class, remap = false)
public class NetLoginHandlerMixin {
	
	/**
	 * Shadowed server of the handler being mixed into, used here only to reach its player list.
	 */
	@Shadow private MinecraftServer mcServer;
	
	@Inject(method = "doLogin", at = @At("TAIL"))
	private void doLogin(Packet1Login packet1login, CallbackInfo ci) {
		// Lookup happens at TAIL, after doLogin's own body has run, keyed by the username the
		// client sent.
		EntityPlayerMP player = mcServer.playerList.getPlayerEntity(packet1login.username);
		MessageHandler.playerJoin(Utility.getUnformattedName(player));
	}
}
