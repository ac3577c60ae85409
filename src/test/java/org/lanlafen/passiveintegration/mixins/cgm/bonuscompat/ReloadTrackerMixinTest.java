/*
 * Calls the mixin's private reload handler by reflection over 25 ticks and records, as a string of
 * ticks, which ticks still allow a reload under different attack speeds and config settings.
 */
package org.lanlafen.passiveintegration.mixins.cgm.bonuscompat;

import static org.junit.Assert.assertEquals;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ReloadTrackerMixinTest {
    // The host: asks the merged tracker's canReload on ticks 0 to 24 of a reload
    static String reloadTicks(double base, double attackSpeed, int interval) throws Exception {
        var tracker = new ReloadTrackerMixin();
        var stack = ReloadTrackerMixin.class.getDeclaredField("stack");
        stack.setAccessible(true);
        stack.set(tracker, new ItemStack(interval));
        var handler = ReloadTrackerMixin.class.getDeclaredMethod(
            "passiveIntegration$modifyReloadSpeed", Player.class, CallbackInfoReturnable.class);
        handler.setAccessible(true);
        var player = new Player();
        player.attackSpeed = new AttributeInstance(base, attackSpeed);
        String ticks = "";
        for (player.f_19797_ = 0; player.f_19797_ <= 24; player.f_19797_++) {
            // A fresh callback preset to true each tick, so a false from one tick cannot carry
            // into the next.
            var cir = new CallbackInfoReturnable<Boolean>("canReload", true);
            handler.invoke(tracker, player, cir);
            ticks += cir.getReturnValue() ? " " + player.f_19797_ : "";
        }
        return ticks;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(reloadTicks(Double.parseDouble(args[0]), Double.parseDouble(args[1]),
            Integer.parseInt(args[2])));
    }

    @Test
    public void attackSpeedShortensReload() throws Exception {
        // Attack speed 1.5 turns the 12-tick interval into 8 (12 / 1.5), giving ticks 8, 16 and
        // 24; a zero base or a speed below the base leaves 12.
        assertEquals(" 8 16 24", reloadTicks(1.0, 1.5, 12));
        assertEquals(" 12 24", reloadTicks(0, 1.5, 12));
        assertEquals(" 12 24", reloadTicks(1.0, 0.5, 12));
        // Interval 2 at speed 9 must match interval 1 at speed 1, so no speed shortens the reload
        // past that.
        assertEquals(reloadTicks(1.0, 1.0, 1), reloadTicks(1.0, 9.0, 2));
    }

    @Test
    public void switchTurnsBonusOff() throws Exception {
        System.setProperty("passiveintegration.enableReloadIntervalBonus", "false");
        try {
            assertEquals(" 12 24", reloadTicks(1.0, 1.5, 12));
        } finally {
            // Cleared so that later tests see the bonus enabled again.
            System.clearProperty("passiveintegration.enableReloadIntervalBonus");
        }
    }
}
