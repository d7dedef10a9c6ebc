// Stand-in for Minecraft's StringRepresentable: a value's name in saved data.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
