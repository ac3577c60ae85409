// Stand-in for the gun mod's enchantment helper.
package com.mrcrayfish.guns.util;

import net.minecraft.world.item.ItemStack;

public class GunEnchantmentHelper {
    /**
     * Returns a stored interval, unlike the gun mod, which computes it.
     */
    public static int getReloadInterval(ItemStack stack) {
        return stack.reloadInterval();
    }
}
