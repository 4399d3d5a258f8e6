package net.braralia.matrixbridge.mixins;

import net.braralia.matrixbridge.MessageHandler;
import net.braralia.matrixbridge.Utility;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * This class handles player death.
 */
@Mixin(value = EntityPlayer.class, remap = false)
public class EntityPlayerMixin {
	
	/**
	 * Grabs the death message from a player when they die.
	 * 
	 * @param entityKilledBy The entity that killed the player.
	 * @param ci CallbackInfo.
	 */
	@Inject(method = "onDeath", at = @At("HEAD"))
	private void onDeath(Entity entityKilledBy, CallbackInfo ci) {
		// Merged into EntityPlayer, so this is the dying player; the Object cast lets it compile.
		EntityPlayer player = (EntityPlayer) (Object) this;
		String name = Utility.getUnformattedName(player);
		String msg = player.getDeathMessage(entityKilledBy);
		// Keeps the first space onward: "Bob fell" becomes " fell". The death message must contain
		// a space.
		msg = msg.substring(msg.indexOf(" "));
		MessageHandler.playerDeath(name + msg);
	}
}
