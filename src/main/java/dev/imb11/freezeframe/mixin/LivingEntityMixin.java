package dev.imb11.freezeframe.mixin;

import dev.imb11.freezeframe.FreezeFrame;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1313;
import net.minecraft.class_243;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
abstract class LivingEntityMixin {
	@Shadow public abstract UUID method_5667();

	/**
	 * This cancels the call at its head for any entity whose UUID is frozen. The client flag is
	 * not tied to a UUID, so while it is set the call is cancelled for this client's own player.
	 */
	@Inject(method = "move", at = @At("HEAD"), cancellable = true)
	public void cancelMovement(class_1313 type, class_243 movement, CallbackInfo ci) {
		if (FreezeFrame.FROZEN_PLAYERS.contains(this.method_5667()) || FreezeFrame.FROZEN_CLIENT && (Object) this instanceof class_746) {
			ci.cancel();
		}
	}
}
