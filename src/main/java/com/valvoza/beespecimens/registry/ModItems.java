/*
 * Declares the item registry: a block item for the specimen table, plus the items supplied by the
 * bee specimen catalog. The catalog items are exposed as a map that the creative tab walks.
 */
package com.valvoza.beespecimens.registry;

import com.valvoza.beespecimens.BeeSpecimens;
import com.valvoza.beespecimens.forestry.BeeSpecimenCatalog;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, BeeSpecimens.MODID);

    /**
     * Fetching the block via get() inside the supplier delays the lookup until item registration,
     * by which time Forge has registered blocks.
     */
    public static final RegistryObject<Item> SPECIMEN_TABLE = ITEMS.register("specimen_table",
            () -> new BlockItem(ModBlocks.SPECIMEN_TABLE.get(), new Item.Properties()));

    /**
     * Initialised when the class loads by handing ITEMS to the catalog. The returned holders are
     * keyed by ResourceLocation.
     */
    public static final Map<ResourceLocation, RegistryObject<Item>> BEE_SPECIMENS =
            BeeSpecimenCatalog.registerItems(ITEMS);

    private ModItems() {
    }
}
