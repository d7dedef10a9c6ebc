// Stand-in for Minecraft's Screen: a title, a font and the size it is laid out in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected final Font f_96547_ = new Font();
    public int width;
    public int height;

    protected Screen(Component title) {
        f_96539_ = title;
    }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {
    }

    public void m_280273_(GuiGraphics guiGraphics) {
        guiGraphics.m_280509_(0, 0, width, height, 0xC0101010);
    }
}
