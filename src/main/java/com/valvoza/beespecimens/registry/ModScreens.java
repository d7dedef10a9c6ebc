package com.valvoza.beespecimens.registry;

import com.valvoza.beespecimens.BeeSpecimens;
import com.valvoza.beespecimens.menu.SpecimenTableScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client only: gives the table's menu its screen, so that a client sent the menu can show it.
 */
@Mod.EventBusSubscriber(modid = BeeSpecimens.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModScreens {
    private ModScreens() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.SPECIMEN_TABLE.get(), SpecimenTableScreen::new));
    }
}
