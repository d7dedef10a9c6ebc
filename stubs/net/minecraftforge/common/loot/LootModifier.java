// Stand-in for Forge's LootModifier: doApply runs when all the conditions hold.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    /** Forge's "forge:loot_table_id" is the one condition read here. */
    private static final Codec<LootItemCondition[]> CONDITIONS = json -> {
        List<LootItemCondition> conditions = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray()) {
            JsonObject condition = element.getAsJsonObject();
            // Any other condition type throws here, whereas Forge decodes every registered loot
            // condition type.
            if (!condition.get("condition").getAsString().equals("forge:loot_table_id")) {
                throw new IllegalArgumentException("Unknown loot condition: " + condition);
            }
            ResourceLocation table = new ResourceLocation(condition.get("loot_table_id").getAsString());
            conditions.add(context -> table.equals(context.queriedLootTableId()));
        }
        return conditions.toArray(LootItemCondition[]::new);
    };

    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) {
        this.conditions = conditions;
    }

    /**
     * The instance argument is ignored and the bare conditions field is returned, whereas Forge
     * passes that field through instance.group and returns the grouped product.
     */
    protected static <T extends LootModifier> RecordCodecBuilder<T, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return CONDITIONS.fieldOf("conditions").forGetter(modifier -> modifier.conditions);
    }

    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) {
                return generatedLoot;
            }
        }
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
