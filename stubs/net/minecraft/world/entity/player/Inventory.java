// Stand-in for Minecraft's Inventory: a player's 36 stacks, 0-8 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public Inventory() {
        super(36);
    }

    /** Fills stacks of the same item and tag first, then empty slots. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < 72 && !stack.m_41619_(); i++) {
            ItemStack held = m_8020_(i % 36);
            int count = Math.min(stack.m_41613_(), stack.getMaxStackSize() - held.m_41613_());
            if (i >= 36 && held.m_41619_()) {
                m_6836_(i % 36, stack.split(count));
            } else if (i < 36 && ItemStack.isSameItemSameTags(held, stack) && count > 0) {
                held.grow(count);
                stack.shrink(count);
                m_6596_();
            }
        }
        return stack.m_41619_();
    }
}
