// Stand-in for Minecraft's Items: the vanilla items that the mod and its tests use.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42516_ = new Item(new Item.Properties());
    public static final Item GLASS_PANE = new Item(new Item.Properties());
}
