// Stand-in for Minecraft's AbstractContainerScreen: a menu's screen, centred.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final Component f_169604_ = Component.literal("Inventory");
    protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;
    protected int f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_ = f_97727_ - 94;
    private final T menu;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    public T getMenu() {
        return menu;
    }

    @Override
    protected void init() {
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    protected abstract void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY);

    /**
     * Only the background, each filled slot's item and the labels are drawn here. Minecraft also
     * draws widgets, the hovered slot's highlight and the stack held under the mouse.
     */
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(guiGraphics, partialTick, mouseX, mouseY);
        for (Slot slot : menu.f_38839_) {
            if (slot.m_6657_()) {
                guiGraphics.renderItem(slot.m_7993_(), f_97735_ + slot.x, f_97736_ + slot.y);
            }
        }
        guiGraphics.translate(f_97735_, f_97736_);
        m_280003_(guiGraphics, mouseX, mouseY);
        guiGraphics.translate(-f_97735_, -f_97736_);
    }

    /** No mouse hovers over a slot here to show a tooltip for. */
    protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
