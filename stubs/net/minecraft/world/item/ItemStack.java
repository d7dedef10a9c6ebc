// Stand-in for Minecraft's ItemStack: an item, a count and a tag (any value, compared by equals).
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.tags.TagKey;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private Object tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        // An empty stack gives null here, where Minecraft gives air.
        return m_41619_() ? null : item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public int getMaxStackSize() {
        // This is fixed at 64 here, where Minecraft takes it from the item, such as 16 or 1.
        return 64;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack split(int amount) {
        ItemStack part = m_41777_();
        part.count = Math.min(amount, m_41613_());
        count -= part.count;
        return part;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, m_41613_());
        copy.tag = tag;
        return copy;
    }

    public boolean m_150930_(Item other) {
        return !m_41619_() && item == other;
    }

    public boolean m_204117_(TagKey<Item> tagKey) {
        return !m_41619_() && tagKey.values().contains(item);
    }

    /** The stack's data lives in its tag here, with no capabilities to revive. */
    public void reviveCaps() {
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return isSameItem(a, b) && Objects.equals(a.tag, b.tag);
    }
}
