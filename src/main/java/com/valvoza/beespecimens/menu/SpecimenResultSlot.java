/*
 * Output slot of the specimen table that leaves every decision to its menu. Nothing can be placed
 * into it, it can be taken only while the menu can craft, and taking it consumes the inputs.
 */
package com.valvoza.beespecimens.menu;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SpecimenResultSlot extends Slot {
    private final SpecimenTableMenu menu;

    public SpecimenResultSlot(SpecimenTableMenu menu, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.menu = menu;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_8010_(Player player) {
        return menu.canCraftSpecimen();
    }

    @Override
    public void m_142406_(Player player, ItemStack stack) {
        // Inputs are consumed before the base take handling runs.
        menu.consumeInputsForSpecimen();
        super.m_142406_(player, stack);
    }
}
