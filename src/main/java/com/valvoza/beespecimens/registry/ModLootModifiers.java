/*
 * Registers the codec Forge uses to decode AddItemLootModifier entries from global loot modifier
 * JSON, under the id add_item in this mod's namespace.
 */
package com.valvoza.beespecimens.registry;

import com.mojang.serialization.Codec;
import com.valvoza.beespecimens.BeeSpecimens;
import com.valvoza.beespecimens.loot.AddItemLootModifier;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, BeeSpecimens.MODID);

    /**
     * The supplier returns the one shared static CODEC rather than building a new one, so every
     * lookup through ADD_ITEM yields the same codec object.
     */
    public static final RegistryObject<Codec<AddItemLootModifier>> ADD_ITEM =
            LOOT_MODIFIERS.register("add_item", () -> AddItemLootModifier.CODEC);

    private ModLootModifiers() {
    }
}
