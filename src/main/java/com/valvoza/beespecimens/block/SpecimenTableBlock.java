/*
 * Block whose use handler opens the specimen table menu for server players. m_7246_ supplies the
 * menu provider, which builds a SpecimenTableMenu bound to this block's level and position and
 * titled with a translatable key.
 */
package com.valvoza.beespecimens.block;

import com.valvoza.beespecimens.menu.SpecimenTableMenu;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class SpecimenTableBlock extends Block {
    private static final Component TITLE = Component.m_237115_("container.beespecimens.specimen_table");

    public SpecimenTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hit) {
        // The menu is opened only when level.f_46443_ is false and the player is a ServerPlayer;
        // otherwise this branch does nothing.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            MenuProvider menuProvider = this.m_7246_(state, level, pos);
            // The @Nullable contract of m_7246_ allows null from overriding subclasses, although
            // this class's own version never returns null.
            if (menuProvider != null) {
                serverPlayer.m_5893_(menuProvider);
            }
        }
        // The returned result is chosen from level.f_46443_ alone, not from whether a menu was
        // actually opened.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable
    @Override
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        // A new provider is built on each call; the lambda captures level and pos, so the menu's
        // level access refers to the clicked block.
        return new SimpleMenuProvider(
                (containerId, playerInventory, player) -> new SpecimenTableMenu(
                        containerId,
                        playerInventory,
                        ContainerLevelAccess.m_39289_(level, pos)),
                TITLE);
    }
}
