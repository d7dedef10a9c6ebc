// Stand-in for Forestry's BeeLifeStage: the life stages of a bee item.
package forestry.api.apiculture.genetics;

import forestry.api.genetics.ILifeStage;

import java.util.Locale;

public enum BeeLifeStage implements ILifeStage {
    DRONE,
    PRINCESS,
    QUEEN,
    LARVAE;

    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
