package net.braralia.matrixbridge.mixins;

import net.braralia.matrixbridge.MessageHandler;
import net.braralia.matrixbridge.Utility;
import net.minecraft.core.net.ChatEmotes;
import net.minecraft.server.entity.player.EntityPlayerMP;
import net.minecraft.server.net.handler.NetServerHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * This class handles players disconnecting and chatting.
 */
@Mixin(value = NetServerHandler.class, remap = false)
public class NetServerHandlerMixin {
	
	@Shadow private EntityPlayerMP playerEntity;
	
	/**
	 * Handles player disconnect.
	 * 
	 * @param message Disconnect message.
	 * @param args The args.
	 * @param ci CallbackInfo.
	 */
	@Inject(method = "handleErrorMessage", at = @At("TAIL"))
	private void handleErrorMessage(String message, Object[] args, CallbackInfo ci) {
		// Every handleErrorMessage call relays one quit, whatever the message.
		MessageHandler.playerQuit(Utility.getUnformattedName(playerEntity));
	}
	
	/**
	 * Grabs the player name and their message and sends it to the relay.
	 * 
	 * @param messageRaw The player sent message
	 * @return The message to send to the server.
	 */
	@Redirect(method = "handleChat", at = @At(value = "INVOKE", target = "Lnet/minecraft/core/net/ChatEmotes;process(Ljava/lang/String;)Ljava/lang/String;"))
	private String handleChat(String messageRaw) {
		String name = Utility.getUnformattedName(playerEntity);
		// This replaces the ChatEmotes.process call in handleChat, so it must still run it and
		// return the result, or in-game chat loses emote processing.
		String message = ChatEmotes.process(messageRaw);
		// The relay gets the processed text, the same text the server chat shows.
		MessageHandler.sendMatrix(name, message);
		return message;
	}

}
