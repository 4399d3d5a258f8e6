/*
 * Injects at the head of three class_3222 methods and passes each call on to a matching event:
 * chat text to MinecraftPlayerChatCallback, the player leaving to MinecraftPlayerLeftCallback, and
 * death with its class_1282 source to MinecraftPlayerDeathCallback. No hook cancels, so the
 * original method still runs afterwards.
 */
package net.braralia.matrixbridge.mixins;

import net.braralia.matrixbridge.events.MinecraftPlayerChatCallback;
import net.braralia.matrixbridge.events.MinecraftPlayerDeathCallback;
import net.braralia.matrixbridge.events.MinecraftPlayerLeftCallback;
import net.minecraft.class_1282;
import net.minecraft.class_2556;
import net.minecraft.class_3222;
import net.minecraft.class_7604;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {
    @Inject(method = "sendChatMessage", at = @At("HEAD"))
    private void sendChatMessage(class_7604 message, boolean filterMaskEnabled, class_2556.class_7602 params, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not declared as a
        // class_3222 subtype, though at runtime this code runs inside that class.
        class_3222 player = ((class_3222) (Object) this);
        String senderName = params.comp_920().getString();

        // Only react to the copy delivered to the sender, so each message fires once
        if (!player.method_5476().getString().equals(senderName)) return;

        // Listeners get only the message text, as a plain string.
        MinecraftPlayerChatCallback.EVENT.invoker().onPlayerChat(player, message.method_45039().getString());
    }

    @Inject(method = "onDisconnect", at = @At("HEAD"))
    private void onDisconnect(CallbackInfo ci) {
        class_3222 player = ((class_3222) (Object) this);

        MinecraftPlayerLeftCallback.EVENT.invoker().onPlayerLeft(player);
    }

    @Inject(method = "onDeath", at = @At("HEAD"))
    private void onDeath(class_1282 damageSource, CallbackInfo ci) {
        class_3222 player = ((class_3222) (Object) this);

        // Because this fires at HEAD, listeners see the player before the original onDeath body
        // runs.
        MinecraftPlayerDeathCallback.EVENT.invoker().onPlayerDeath(player, damageSource);
    }
}
