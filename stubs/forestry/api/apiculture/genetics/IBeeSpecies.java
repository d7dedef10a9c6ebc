// Stand-in for Forestry's IBeeSpecies: a bee species, known by its id.
package forestry.api.apiculture.genetics;

import net.minecraft.resources.ResourceLocation;

public interface IBeeSpecies {
    ResourceLocation id();
}
