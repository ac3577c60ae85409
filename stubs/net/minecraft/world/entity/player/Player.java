// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class Player {
    public int f_19797_;
    public AttributeInstance attackSpeed;

    /**
     * Ignores its argument, unlike Minecraft's lookup of the requested attribute.
     */
    public AttributeInstance m_21051_(Object attribute) {
        return attackSpeed;
    }
}
