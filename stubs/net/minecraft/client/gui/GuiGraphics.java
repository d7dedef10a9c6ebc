// Stand-in for Minecraft's GuiGraphics: draws into a BufferedImage.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final Graphics2D graphics;

    public GuiGraphics(BufferedImage image) {
        graphics = image.createGraphics();
    }

    public void translate(int x, int y) {
        graphics.translate(x, y);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Text with its top left at (x, y), and no shadow; a colour with no alpha is opaque. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        graphics.setFont(font.awtFont);
        graphics.setColor(new Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
        graphics.drawString(text, x, y + 8);
        return x + graphics.getFontMetrics().stringWidth(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /** An item, as a square coloured after its name. */
    public void renderItem(ItemStack stack, int x, int y) {
        m_280509_(x + 2, y + 2, x + 14, y + 14, 0xFF000000 | stack.getItem().getDescriptionId().hashCode());
    }
}
