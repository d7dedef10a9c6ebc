// Stand-in for Minecraft's Blocks: the vanilla blocks that the mod and its stand-ins use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = new Block(new BlockBehaviour.Properties());
    public static final Block f_50091_ = new Block(new BlockBehaviour.Properties());
}
