/*
 * Replaces the gun reload tracker's readiness check. It is injected at the head and always sets a
 * result, so the tracked method's own logic is skipped. A reload step is allowed whenever the
 * ticks elapsed since startTick land on a multiple of the reload interval. When the config flag is
 * on and the attribute exists, that interval is divided by one plus the attribute bonus.
 */
package org.lanlafen.passiveintegration.mixins.cgm.bonuscompat;

import com.mrcrayfish.guns.common.ReloadTracker;
import com.mrcrayfish.guns.util.GunEnchantmentHelper;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.lanlafen.passiveintegration.config.CgmConfig;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ReloadTracker.class, remap = false)
@Pseudo
public class ReloadTrackerMixin {
    @Shadow(remap = false)
    @Final
    private int startTick;

    @Shadow(remap = false)
    @Final
    private ItemStack stack;

    @Inject(method = "canReload", at = @At("HEAD"), cancellable = true, remap = false)
    private void passiveIntegration$modifyReloadSpeed(Player player, CallbackInfoReturnable<Boolean> cir) {
        int deltaTicks = player.f_19797_ - this.startTick;
        // Zero or negative elapsed ticks never allow a step, which also stops 0 % interval from
        // reporting true on the starting tick.
        if (deltaTicks <= 0) {
            cir.setReturnValue(false);
            return;
        }

		AttributeInstance attribute = player.m_21051_(Attributes.f_22283_);
        if (attribute != null && CgmConfig.ENABLE_RELOAD_INTERVAL_BONUS.get()) {    
			double baseAttackSpeed = attribute.m_22115_();
			// A zero base value would make the ratio below divide by zero, so the unscaled
			// interval is used instead.
			if (baseAttackSpeed == 0) {
				int interval = GunEnchantmentHelper.getReloadInterval(this.stack);
				cir.setReturnValue(deltaTicks % interval == 0);
				return;
			}
        	// The bonus is the total-to-base ratio minus one. A negative result is clamped to zero
        	// below, so the interval never gets longer.
        	double attackSpeedBonus = (attribute.m_22135_() / baseAttackSpeed) - 1;
        	int interval = GunEnchantmentHelper.getReloadInterval(this.stack);
        	// Shorten the reload interval in proportion to the attack speed bonus, never below one tick
        	int modifiedInterval = Math.max(1, (int) (interval * (1 / (1 + Math.max(0,attackSpeedBonus)))));
        	// Example: an interval of 20 with a bonus of 0.5 gives 20 / 1.5 = 13.33, truncated to
        	// 13, so steps fire on ticks 13, 26 and so on.
        	cir.setReturnValue(deltaTicks % modifiedInterval == 0);
		} else {
			// With the flag off or the attribute absent, the stack's plain interval decides.
			int interval = GunEnchantmentHelper.getReloadInterval(this.stack);
			cir.setReturnValue(deltaTicks % interval == 0);
		}
    }
}
