// Stand-in for Minecraft's BlockHitResult, which nothing here reads.
package net.minecraft.world.phys;

public class BlockHitResult {
}
