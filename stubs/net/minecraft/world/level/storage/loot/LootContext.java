// Stand-in for Minecraft's LootContext: the id of the loot table being rolled.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public record LootContext(ResourceLocation queriedLootTableId) {
}
