/*
 * Hooks the start of three methods of class_3222 (sendChatMessage, onDisconnect and onDeath) and
 * forwards each call to the invoker of the matching bridge event. The injections never cancel the
 * call, so each original method still runs after its event. Chat is forwarded only once it passes
 * two filters.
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

@Mixin(net.minecraft.class_3222.class)
public class ServerPlayerEntityMixin {
    @Inject(method = "sendChatMessage", at = @At(value = "HEAD"))
    private void sendChatMessage(class_7604 message, boolean filterMaskEnabled, class_2556.class_7602 params, CallbackInfo ci) {
        // Casting through Object lets the mixin class refer to the instance it is woven into.
        class_3222 player = (class_3222)(Object)this;
        String senderName = params.comp_920().getString();

        // This key is compared below, so any other message type returns before the event fires.
        String messageID = params.comp_919().comp_792().comp_788();

        // Only forward plain chat messages
        if (!messageID.equals("chat.type.text")) return;

        // Returns unless this player's method_5476 string matches the sender name taken from
        // params.
        if (!player.method_5476().getString().equals(senderName)) return;

        MinecraftPlayerChatCallback
                .EVENT
                .invoker()
                .onPlayerChat(player, message.method_45039().getString());
    }

    @Inject(method = "onDisconnect", at = @At(value = "HEAD"))
    private void onDisconnect(CallbackInfo ci) {
        class_3222 player = (class_3222)(Object)this;

            MinecraftPlayerLeftCallback
                    .EVENT
                    .invoker()
                    .onPlayerLeft(player);
    }

    @Inject(method = "onDeath", at = @At(value = "HEAD"))
    private void onDeath(class_1282 damageSource, CallbackInfo ci) {
        class_3222 player = (class_3222)(Object)this;
        // The damage source is handed to listeners unchanged, before the original onDeath body
        // runs.
        MinecraftPlayerDeathCallback
                .EVENT
                .invoker()
                .onPlayerDeath(player, damageSource);
    }
}
