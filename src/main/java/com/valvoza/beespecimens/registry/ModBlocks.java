/*
 * Declares the mod's block registry and queues one block, the specimen table. Forge builds and
 * registers it lazily once this DeferredRegister is attached to the mod event bus, and other code
 * reads the block through its RegistryObject.
 */
package com.valvoza.beespecimens.registry;

import com.valvoza.beespecimens.BeeSpecimens;
import com.valvoza.beespecimens.block.SpecimenTableBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, BeeSpecimens.MODID);

    /**
     * The supplier runs only when registration happens, and calling SPECIMEN_TABLE.get() before
     * then fails. That is why ModItems reads the block inside its own supplier rather than at
     * class load.
     */
    public static final RegistryObject<Block> SPECIMEN_TABLE = BLOCKS.register("specimen_table",
            () -> new SpecimenTableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50091_)));

    private ModBlocks() {
    }
}
