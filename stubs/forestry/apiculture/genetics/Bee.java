// Stand-in for Forestry's bee individual; stack(...) makes a bee item stack for the example and tests.
package forestry.apiculture.genetics;

import forestry.api.apiculture.genetics.BeeLifeStage;
import forestry.api.apiculture.genetics.IBee;
import forestry.api.apiculture.genetics.IBeeSpecies;
import forestry.api.genetics.IIndividual;
import forestry.api.genetics.ILifeStage;
import forestry.api.genetics.capability.IIndividualHandlerItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Bee(ResourceLocation speciesId, boolean isAnalyzed) implements IBee {
    /** Forestry's bee item; each stack's tag holds its individual and life stage. */
    public static final Item ITEM = new Item(new Item.Properties());

    public static ItemStack stack(ResourceLocation speciesId, BeeLifeStage stage, boolean analyzed, int count) {
        ItemStack stack = new ItemStack(ITEM, count);
        stack.setTag(new Handler(new Bee(speciesId, analyzed), stage));
        return stack;
    }

    @Override
    public IBeeSpecies getSpecies() {
        return () -> speciesId;
    }

    private record Handler(IIndividual getIndividual, ILifeStage getStage) implements IIndividualHandlerItem {
    }
}
