/*
 * Hooks three class_3222 methods at their start and turns each call into a bridge event: chat goes
 * to MinecraftPlayerChatCallback, disconnects to MinecraftPlayerLeftCallback, and deaths to
 * MinecraftPlayerDeathCallback with the damage source. A chat call is forwarded only for the
 * chat.type.text type and only when the receiving player's name equals the sender name in params.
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
        // The cast goes through Object because the mixin class is not declared as a class_3222; at
        // runtime this code is merged into class_3222, so the cast holds.
        class_3222 player = (class_3222) (Object) this;

        String senderName = params.comp_920().getString();
        // Only plain chat messages are forwarded
        if (!params.comp_919().comp_792().comp_788().equals("chat.type.text"))
            return;

        // Forward only once, when the message is sent to its own sender
        if (!player.method_5476().getString().equals(senderName))
            return;

        MinecraftPlayerChatCallback.EVENT.invoker().onPlayerChat(
                player, message.comp_1081().getString());
    }

    @Inject(method = "onDisconnect", at = @At("HEAD"))
    private void onDisconnect(CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;

        MinecraftPlayerLeftCallback.EVENT.invoker().onPlayerLeft(player);
    }

    /**
     * HEAD fires the event before the original death handling runs.
     */
    @Inject(method = "onDeath", at = @At("HEAD"))
    private void onDeath(class_1282 damageSource, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;

        MinecraftPlayerDeathCallback.EVENT.invoker().onPlayerDeath(
                player, damageSource);
    }
}
