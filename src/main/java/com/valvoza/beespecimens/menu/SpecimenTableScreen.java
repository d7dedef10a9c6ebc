/*
 * Client screen for SpecimenTableMenu that draws its whole background from filled rectangles and
 * text, with no texture. The background pass draws the panel, a frame for each slot at the
 * coordinates the menu gives its slots, and "+" and "=>" markers between the inputs and the
 * result. render draws the dimmed backdrop before the base rendering and the tooltips after it.
 */
package com.valvoza.beespecimens.menu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class SpecimenTableScreen extends AbstractContainerScreen<SpecimenTableMenu> {
    public SpecimenTableScreen(SpecimenTableMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The 176 by 166 panel fits nine 18-pixel columns from x 8 and player rows from y 84 down
        // to the hotbar at y 142.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int left = this.f_97735_;
        int top = this.f_97736_;
        guiGraphics.m_280509_(left, top, left + this.f_97726_, top + this.f_97727_, 0xFFC6C6C6);
        // An inner rectangle inset by 4 on each side leaves a lighter border.
        guiGraphics.m_280509_(left + 4, top + 4, left + this.f_97726_ - 4, top + this.f_97727_ - 4, 0xFFB8B8B8);

        drawSlot(guiGraphics, left + 35, top + 25);
        drawSlot(guiGraphics, left + 35, top + 52);
        drawSlot(guiGraphics, left + 62, top + 52);
        drawSlot(guiGraphics, left + 124, top + 38);
        guiGraphics.m_280056_(this.f_96547_, "+", left + 51, top + 55, 0x404040, false);
        guiGraphics.m_280056_(this.f_96547_, "=>", left + 89, top + 43, 0x404040, false);

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                drawSlot(guiGraphics, left + 8 + col * 18, top + 84 + row * 18);
            }
        }
        for (int col = 0; col < 9; ++col) {
            drawSlot(guiGraphics, left + 8 + col * 18, top + 142);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Draws the title and the player inventory label at their stored label positions.
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0x404040, false);
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);
    }

    /**
     * Frames a 16 by 16 slot at (x, y): a dark square from (x-1, y-1) to (x+17, y+17), a grey
     * interior, white strips along the right and bottom edges, then the interior redrawn inset by
     * one; for the bee slot at (35, 25), the dark square spans x 34 to 52 and y 24 to 42.
     */
    private static void drawSlot(GuiGraphics guiGraphics, int x, int y) {
        guiGraphics.m_280509_(x - 1, y - 1, x + 17, y + 17, 0xFF373737);
        guiGraphics.m_280509_(x, y, x + 16, y + 16, 0xFF8B8B8B);
        guiGraphics.m_280509_(x + 16, y, x + 17, y + 17, 0xFFFFFFFF);
        guiGraphics.m_280509_(x, y + 16, x + 17, y + 17, 0xFFFFFFFF);
        guiGraphics.m_280509_(x + 1, y + 1, x + 16, y + 16, 0xFF8B8B8B);
    }
}
