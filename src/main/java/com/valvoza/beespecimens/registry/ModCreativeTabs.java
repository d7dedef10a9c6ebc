/*
 * Registers one creative-mode tab that is given a specimen table stack and fills its item list
 * from ModItems. It relies on those item RegistryObjects already being registered whenever the
 * tab's builder callbacks run.
 */
package com.valvoza.beespecimens.registry;

import com.valvoza.beespecimens.BeeSpecimens;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, BeeSpecimens.MODID);

    public static final RegistryObject<CreativeModeTab> MAIN = CREATIVE_TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.SPECIMEN_TABLE.get()))
                    .m_257941_(Component.m_237115_("itemGroup.beespecimens"))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.SPECIMEN_TABLE.get());
                        ModItems.BEE_SPECIMENS.values().forEach(item -> output.m_246326_(item.get()));
                    })
                    .m_257652_());

    private ModCreativeTabs() {
    }
}
