/*
 * Registers the specimen table's menu type, which creates SpecimenTableMenu instances through a
 * constructor reference.
 */
package com.valvoza.beespecimens.registry;

import com.valvoza.beespecimens.BeeSpecimens;
import com.valvoza.beespecimens.menu.SpecimenTableMenu;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, BeeSpecimens.MODID);

    /**
     * SpecimenTableMenu::new has to fit MenuType's factory shape of a window id plus the player
     * inventory, the path used to recreate the menu on the client.
     */
    public static final RegistryObject<MenuType<SpecimenTableMenu>> SPECIMEN_TABLE =
            MENUS.register("specimen_table", () -> new MenuType<>(SpecimenTableMenu::new, FeatureFlags.f_244332_));

    private ModMenus() {
    }
}
