/*
 * A global loot modifier that appends a stack of one configured item to generated loot when the
 * modifier's conditions pass. CODEC reads the conditions and an "item" registry id from JSON.
 * codec() returns the codec registered in ModLootModifiers, which LoadingTest asserts is this same
 * CODEC.
 */
package com.valvoza.beespecimens.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.valvoza.beespecimens.registry.ModLootModifiers;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Adds one stack of the "item" to the loot of every table that passes the conditions.
 */
public class AddItemLootModifier extends LootModifier {
    /**
     * codecStart adds the conditions field, and the item is decoded by registry id, so
     * {"item":"beespecimens:specimen_table"} yields the table item.
     */
    public static final Codec<AddItemLootModifier> CODEC = RecordCodecBuilder.create(instance -> codecStart(instance)
            .and(ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(modifier -> modifier.item))
            .apply(instance, AddItemLootModifier::new));

    private final Item item;

    public AddItemLootModifier(LootItemCondition[] conditions, Item item) {
        super(conditions);
        this.item = item;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The stack has a count of one, and it is appended to the incoming list in place. An empty
        // list comes back with exactly one entry, as LoadingTest's dungeon case checks.
        generatedLoot.add(new ItemStack(item));
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return ModLootModifiers.ADD_ITEM.get();
    }
}
