// Stand-in for Minecraft's attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Object f_22283_ = "attack_speed";
}
