// Stand-in for Minecraft's item stack: a gun and its reload interval.
package net.minecraft.world.item;

public record ItemStack(int reloadInterval) {
}
