/*
 * Plug-in contract, found through ServiceLoader, that contributes specimen definitions under its
 * own ID.
 */
package com.valvoza.beespecimens.api;

import net.minecraft.resources.ResourceLocation;

public interface BeeSpecimenProvider {
    ResourceLocation providerId();

    void registerBeeSpecimens(BeeSpecimenRegistrar registrar);
}
