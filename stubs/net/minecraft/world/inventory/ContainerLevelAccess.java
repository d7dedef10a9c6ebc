// Stand-in for Minecraft's ContainerLevelAccess: a menu's level and position, or none.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record ContainerLevelAccess(Level level, BlockPos pos) {
    public static final ContainerLevelAccess f_39287_ = new ContainerLevelAccess(null, null);

    public static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess(level, pos);
    }

    public <T> T evaluate(BiFunction<Level, BlockPos, T> function, T fallback) {
        // Unlike Minecraft, an access made by m_39289_ with a null level also gives the fallback.
        return level == null ? fallback : function.apply(level, pos);
    }
}
