// Stand-in for Minecraft's Item: an item type, named after its registry id.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public Item(Properties properties) {
    }

    public String getDescriptionId() {
        return "item." + String.valueOf(ForgeRegistries.ITEMS.getKey(this)).replace(':', '.');
    }

    public Component getDescription() {
        return Component.m_237115_(getDescriptionId());
    }

    public static class Properties {
    }
}
