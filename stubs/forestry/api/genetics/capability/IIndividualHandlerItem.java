// Stand-in for Forestry's IIndividualHandlerItem: the individual and life stage that a stack holds.
package forestry.api.genetics.capability;

import forestry.api.genetics.IIndividual;
import forestry.api.genetics.ILifeStage;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

public interface IIndividualHandlerItem {
    IIndividual getIndividual();

    ILifeStage getStage();

    /** Null for a stack that holds no individual. */
    @Nullable
    static IIndividualHandlerItem get(ItemStack stack) {
        return stack.getTag() instanceof IIndividualHandlerItem handler ? handler : null;
    }
}
