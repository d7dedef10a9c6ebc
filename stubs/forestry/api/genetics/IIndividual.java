// Stand-in for Forestry's IIndividual: one individual of a species.
package forestry.api.genetics;

public interface IIndividual {
    boolean isAnalyzed();
}
