/*
 * Callback handed to each provider; each register call records one definition.
 */
package com.valvoza.beespecimens.api;

import net.minecraft.resources.ResourceLocation;

public interface BeeSpecimenRegistrar {
    void register(ResourceLocation speciesId, String itemPath);
}
