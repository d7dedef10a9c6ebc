/*
 * Item type that carries the species id it was built with, fixed at construction and read back
 * through getSpeciesId.
 */
package com.valvoza.beespecimens.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BeeSpecimenItem extends Item {
    private final ResourceLocation speciesId;

    public BeeSpecimenItem(ResourceLocation speciesId, Properties properties) {
        super(properties);
        this.speciesId = speciesId;
    }

    public ResourceLocation getSpeciesId() {
        return speciesId;
    }
}
