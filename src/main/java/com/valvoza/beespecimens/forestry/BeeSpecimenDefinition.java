/*
 * Links a species ID to an item path and its contributing provider.
 */
package com.valvoza.beespecimens.forestry;

import net.minecraft.resources.ResourceLocation;

public record BeeSpecimenDefinition(
        ResourceLocation speciesId,
        String itemPath,
        ResourceLocation providerId) {
}
