// Stand-in for Minecraft's AbstractContainerMenu: slots, the cursor's stack, clicks and stack moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int containerId;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.containerId = containerId;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public void m_6199_(Container container) {
        m_38946_();
    }

    /** broadcastChanges: no client is connected here to send slot changes to. */
    public void m_38946_() {
    }

    public void m_6877_(Player player) {
        // A full inventory loses what is left over here, where Minecraft drops it.
        if (player instanceof ServerPlayer && !carried.m_41619_()) {
            player.getInventory().add(carried);
            carried = ItemStack.f_41583_;
        }
    }

    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            // What does not fit is lost here, where Minecraft drops it.
            player.getInventory().add(container.m_7407_(i, Integer.MAX_VALUE));
        }
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
                && player.distanceToSqr(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5) <= 64.0, true);
    }

    /** moveItemStackTo: fills stacks of the same item and tag, then the first empty slot that takes the rest. */
    protected boolean m_38903_(ItemStack stack, int from, int to, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < to - from && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? to - 1 - n : from + n);
                ItemStack held = slot.m_7993_();
                int count = Math.min(stack.m_41613_(), stack.getMaxStackSize() - held.m_41613_());
                if (pass == 0 && count > 0 && ItemStack.isSameItemSameTags(held, stack)) {
                    held.grow(count);
                    stack.shrink(count);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && held.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.split(count));
                    return true;
                }
            }
        }
        return moved;
    }

    public ItemStack getCarried() {
        return carried;
    }

    /** PICKUP onto an empty cursor takes the slot's stack; QUICK_MOVE repeats while the slot shows what moved. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = f_38839_.get(slotId);
        if (!slot.m_8010_(player)) {
            return;
        }
        if (clickType == ClickType.QUICK_MOVE) {
            ItemStack moved = m_7648_(player, slotId);
            while (!moved.m_41619_() && ItemStack.isSameItem(slot.m_7993_(), moved)) {
                moved = m_7648_(player, slotId);
            }
        } else if (carried.m_41619_() && slot.m_6657_()) {
            // This stub ignores the button and takes the whole stack, where Minecraft takes half
            // on a right click.
            carried = slot.remove(slot.m_7993_().m_41613_());
            slot.m_142406_(player, carried);
        }
    }
}
