/*
 * Groups a species ID with a Forestry bee life stage and an analyzed flag.
 */
package com.valvoza.beespecimens.forestry;

import forestry.api.apiculture.genetics.BeeLifeStage;

import net.minecraft.resources.ResourceLocation;

public record BeeSpecimenInfo(
        ResourceLocation speciesId,
        BeeLifeStage stage,
        boolean analyzed) {
}
