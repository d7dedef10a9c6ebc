// Stand-in for Forestry's IBee: a bee individual.
package forestry.api.apiculture.genetics;

import forestry.api.genetics.IIndividual;

public interface IBee extends IIndividual {
    IBeeSpecies getSpecies();
}
