// Stand-in for Forestry's ILifeStage: the life stage of an individual in item form.
package forestry.api.genetics;

import net.minecraft.util.StringRepresentable;

public interface ILifeStage extends StringRepresentable {
}
