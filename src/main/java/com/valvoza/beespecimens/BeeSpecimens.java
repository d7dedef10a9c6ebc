/*
 * Entry point of the mod. The constructor attaches each deferred registry to the mod event bus,
 * and id builds resource locations in this mod's namespace for the rest of the code.
 */
package com.valvoza.beespecimens;

import com.mojang.logging.LogUtils;
import com.valvoza.beespecimens.registry.ModBlocks;
import com.valvoza.beespecimens.registry.ModCreativeTabs;
import com.valvoza.beespecimens.registry.ModItems;
import com.valvoza.beespecimens.registry.ModLootModifiers;
import com.valvoza.beespecimens.registry.ModMenus;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(BeeSpecimens.MODID)
public final class BeeSpecimens {
    public static final String MODID = "beespecimens";

    public static final Logger LOGGER = LogUtils.getLogger();

    public BeeSpecimens() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModMenus.MENUS.register(modEventBus);
        ModCreativeTabs.CREATIVE_TABS.register(modEventBus);
        ModLootModifiers.LOOT_MODIFIERS.register(modEventBus);
    }

    /**
     * A null result from m_214293_ is treated as an invalid path and becomes a
     * NullPointerException whose message names the full namespace and path.
     */
    public static ResourceLocation id(String path) {
        return Objects.requireNonNull(
                ResourceLocation.m_214293_(MODID, path),
                () -> "Invalid Bee Specimens resource location: " + MODID + ":" + path);
    }
}
