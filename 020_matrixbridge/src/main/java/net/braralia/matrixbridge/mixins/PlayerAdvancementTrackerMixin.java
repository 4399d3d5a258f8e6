/*
 * After a criterion is granted, looks up that advancement's progress through method_12882. When
 * method_740 holds and the advancement has a display whose method_808 is set, it strips square
 * brackets from the display's method_811 text and fires MinecraftPlayerAdvancementCallback with
 * the shadowed player.
 */
package net.braralia.matrixbridge.mixins;

import net.braralia.matrixbridge.events.MinecraftPlayerAdvancementCallback;
import net.minecraft.class_161;
import net.minecraft.class_167;
import net.minecraft.class_185;
import net.minecraft.class_2985;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2985.class)
public abstract class PlayerAdvancementTrackerMixin {
    @Shadow
    private class_3222 field_13391;

    @Shadow
    public abstract class_167 method_12882(class_161 advancement);

    /**
     * TAIL places the hook before the method's final return, so progress is read after the
     * original grant logic has run; the returned Boolean is ignored.
     */
    @Inject(method = "grantCriterion", at=@At("TAIL"))
    private void grantCriterion(class_161 advancement, String criterionName, CallbackInfoReturnable<Boolean> cir) {
        class_167 advancementProgress = this.method_12882(advancement);
        if (!advancementProgress.method_740())
            return;

        class_185 display = advancement.method_686();
        if (display == null)
            return;

        // Only advancements that are announced to chat are forwarded
        if (display.method_808()) {
            // replace removes every bracket, not only the outer pair: "[A] [B]" becomes "A B".
            String msg = display.method_811().getString()
                    .replace("[", "")
                    .replace("]", "");

            MinecraftPlayerAdvancementCallback.EVENT.invoker().onAdvancementEarned(
                    this.field_13391, msg);
        }
    }
}
