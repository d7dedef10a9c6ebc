/*
 * Turns an item stack into a BeeSpecimenInfo when it holds a Forestry bee. read returns empty for
 * an empty stack, a stack with no individual handler, an individual that is not an IBee, or a
 * stage that is not a BeeLifeStage.
 */
package com.valvoza.beespecimens.forestry;

import forestry.api.apiculture.genetics.BeeLifeStage;
import forestry.api.apiculture.genetics.IBee;
import forestry.api.genetics.IIndividual;
import forestry.api.genetics.capability.IIndividualHandlerItem;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

/**
 * Extrae datos minimos de abejas Forestry.
 *
 * La lectura usa las capabilities expuestas por Forestry para leer especie y etapa.
 */
public final class ForestryBeeReader {
    private ForestryBeeReader() {
    }

    public static Optional<BeeSpecimenInfo> read(ItemStack stack) {
        if (stack.m_41619_()) {
            return Optional.empty();
        }
        // Revives the stack's capabilities before the handler lookup, so the lookup runs against
        // live capabilities.
        stack.reviveCaps();
        IIndividualHandlerItem handler = IIndividualHandlerItem.get(stack);
        if (handler == null) {
            return Optional.empty();
        }
        IIndividual individual = handler.getIndividual();
        if (!(individual instanceof IBee bee) || !(handler.getStage() instanceof BeeLifeStage stage)) {
            return Optional.empty();
        }
        // Only drone, princess and queen are accepted, and any other stage yields empty.
        if (stage != BeeLifeStage.DRONE && stage != BeeLifeStage.PRINCESS && stage != BeeLifeStage.QUEEN) {
            return Optional.empty();
        }
        return Optional.of(new BeeSpecimenInfo(bee.getSpecies().id(), stage, bee.isAnalyzed()));
    }
}
