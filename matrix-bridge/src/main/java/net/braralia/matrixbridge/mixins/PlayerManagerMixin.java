/*
 * Mixin class that adds a hook at the end of class_3324's onPlayerConnect, so each player
 * connection raises MinecraftPlayerJoinCallback for the bridge's join listeners.
 */
package net.braralia.matrixbridge.mixins;

import net.braralia.matrixbridge.events.MinecraftPlayerJoinCallback;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3324.class)
public class PlayerManagerMixin {
    /**
     * Injected at TAIL, so listeners run once the player has joined.
     */
    @Inject(method = "onPlayerConnect", at = @At(value = "TAIL"))
    private void onPlayerConnect(class_3222 player, CallbackInfo ci) {
        // invoker() runs every registered listener in turn on the calling thread, before
        // onPlayerConnect returns.
        MinecraftPlayerJoinCallback
                .EVENT
                .invoker()
                .onPlayerJoin(player);
    }
}
