/*
 * Injects at the start of class_3222's disconnect and death methods, passing that instance, and
 * the damage source on death, to the bridge's player-left and player-death event listeners.
 */
package net.braralia.matrixbridge.mixins;

import net.braralia.matrixbridge.events.MinecraftPlayerDeathCallback;
import net.braralia.matrixbridge.events.MinecraftPlayerLeftCallback;
import net.minecraft.class_1282;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {

    @Inject(method = "onDisconnect", at = @At("HEAD"))
    private void onDisconnect(CallbackInfo ci) {
        // Casting through Object compiles because the mixin is merged into class_3222 at runtime,
        // so this is that instance.
        class_3222 player = (class_3222) (Object) this;
        MinecraftPlayerLeftCallback.EVENT.invoker().onPlayerLeft(player);
    }

    /**
     * HEAD runs listeners before the original death handling.
     */
    @Inject(method = "onDeath", at = @At("HEAD"))
    private void onDeath(class_1282 damageSource, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        MinecraftPlayerDeathCallback.EVENT.invoker().onPlayerDeath(player, damageSource);
    }

}
