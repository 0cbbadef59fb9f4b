/*
 * Cancels useOn of class_1747 at its head with field_5814 when the acting player is frozen, judged
 * either by FROZEN_CLIENT on a world whose field_9236 is true or by the player's UUID in
 * FROZEN_PLAYERS.
 */
package dev.imb11.freezeframe.mixin;

import dev.imb11.freezeframe.FreezeFrame;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1838;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1747.class)
class BlockItemMixin {
    @Inject(method = "useOn", at = @At("HEAD"), cancellable = true)
    public void stopBlockPlacement(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        // With no player there is no UUID to check, so the method runs normally.
        if (context.method_8036() == null) return;

        if (context.method_8045().field_9236 && FreezeFrame.FROZEN_CLIENT) {
            cir.setReturnValue(class_1269.field_5814);
        }

        if (FreezeFrame.FROZEN_PLAYERS.contains(context.method_8036().method_5667())) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
