// Stand-in for Minecraft's attribute instance.
package net.minecraft.world.entity.ai.attributes;

public record AttributeInstance(double m_22115_, double m_22135_) {
}
