/*
 * Exercises the Specimen Table on the server side. useTable places the block, has the player use
 * it and shift-clicks a meadows drone stack, paper and glass panes in from the hotbar. The cases
 * then check opening, taking results, slot rules, range, closing and ForestryBeeReader. JUnit
 * makes a new instance per test method, so every case gets a fresh level and player, while the mod
 * is loaded once and for the dedicated server only.
 */
package com.valvoza.beespecimens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvoza.beespecimens.forestry.BeeSpecimenInfo;
import com.valvoza.beespecimens.forestry.ForestryBeeReader;
import com.valvoza.beespecimens.menu.SpecimenTableMenu;
import com.valvoza.beespecimens.registry.ModBlocks;

import forestry.api.apiculture.ForestryBeeSpecies;
import forestry.api.apiculture.genetics.BeeLifeStage;
import forestry.apiculture.genetics.Bee;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpecimenTableTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private final Level level = new Level(false);
    /**
     * The player is created on the server level, which is what makes using the table open the
     * menu.
     */
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void load() throws Exception {
        FMLModContainer.load(BeeSpecimens.class, Dist.DEDICATED_SERVER);
    }

    private static ItemStack drone(ResourceLocation species, int count) {
        return Bee.stack(species, BeeLifeStage.DRONE, false, count);
    }

    /**
     * Totals the item over every inventory slot, so three specimens count 3 whether they share a
     * slot or not.
     */
    private static int count(Inventory inventory, Item item) {
        int count = 0;
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            count += inventory.m_8020_(i).m_150930_(item) ? inventory.m_8020_(i).m_41613_() : 0;
        }
        return count;
    }

    /**
     * The player uses a table placed next to it, which must CONSUME the use and open a SpecimenTableMenu; the
     * inputs, count of each, are then shift-clicked in from the hotbar.
     */
    private SpecimenTableMenu useTable(int count) {
        Block table = ModBlocks.SPECIMEN_TABLE.get();
        level.setBlock(POS, table.defaultBlockState());
        player.setPos(0.5, 65, 0.5);
        // Level(false) is the server side, where the use is consumed and player.containerMenu
        // becomes the table's menu.
        assertEquals(InteractionResult.CONSUME, table.m_6227_(table.defaultBlockState(), level, POS, player, InteractionHand.MAIN_HAND, new BlockHitResult()));
        SpecimenTableMenu menu = (SpecimenTableMenu) player.containerMenu;
        player.getInventory().add(drone(ForestryBeeSpecies.MEADOWS, count));
        player.getInventory().add(new ItemStack(Items.f_42516_, count));
        player.getInventory().add(new ItemStack(Items.GLASS_PANE, count));
        // Only the first three hotbar slots, 31 to 33, are clicked, since the three stacks are
        // added there. With count 0 the stacks are empty, so the table's slots start empty, which
        // menuRules relies on when it fills them directly.
        for (int hotbarSlot = 31; hotbarSlot < 34; hotbarSlot++) {
            menu.clicked(hotbarSlot, 0, ClickType.QUICK_MOVE, player);
        }
        return menu;
    }

    @Test
    void usingTheTableOpensItsMenuOnTheServerOnly() {
        // The server use comes first so that the block is in place. The same call on a client
        // level then returns SUCCESS and opens no menu.
        useTable(0);
        Level clientLevel = new Level(true);
        Player clientPlayer = new Player(clientLevel);
        Block table = ModBlocks.SPECIMEN_TABLE.get();
        assertEquals(InteractionResult.SUCCESS, table.m_6227_(table.defaultBlockState(), clientLevel, POS, clientPlayer, InteractionHand.MAIN_HAND, new BlockHitResult()));
        assertNull(clientPlayer.containerMenu);
    }

    @Test
    void takingTheResultUsesOneOfEachInputAndShiftClickingItUsesThemUp() {
        // With 4 of each input the result shows a meadows specimen. Picking it up leaves 3 in each
        // input, and the taken specimen stays on the cursor. Shift-clicking then crafts 3 more
        // into the inventory until the inputs are gone, so the inventory holds 3, not 4, and all
        // four table slots end empty.
        SpecimenTableMenu menu = useTable(4);
        Item meadows = ForgeRegistries.ITEMS.getValue(BeeSpecimens.id("bee_specimen_forestry_meadows"));
        assertSame(meadows, menu.f_38839_.get(SpecimenTableMenu.RESULT_SLOT).m_7993_().getItem());
        menu.clicked(SpecimenTableMenu.RESULT_SLOT, 0, ClickType.PICKUP, player);
        assertSame(meadows, menu.getCarried().getItem());
        for (int input = 0; input < 3; input++) {
            assertEquals(3, menu.f_38839_.get(input).m_7993_().m_41613_());
        }
        menu.clicked(SpecimenTableMenu.RESULT_SLOT, 0, ClickType.QUICK_MOVE, player);
        assertEquals(3, count(player.getInventory(), meadows));
        for (int slot = 0; slot < 4; slot++) {
            assertFalse(menu.f_38839_.get(slot).m_6657_());
        }
    }

    @Test
    void menuRules() {
        SpecimenTableMenu menu = useTable(0);
        Slot bee = menu.f_38839_.get(SpecimenTableMenu.BEE_SLOT);
        Slot paper = menu.f_38839_.get(SpecimenTableMenu.PAPER_SLOT);
        Slot glass = menu.f_38839_.get(SpecimenTableMenu.GLASS_SLOT);
        Slot result = menu.f_38839_.get(SpecimenTableMenu.RESULT_SLOT);
        // The slots are set directly, and the result follows each change. Forest drone and paper
        // give nothing, adding a pane gives the forest specimen, and removing the paper empties
        // the result again.
        bee.m_5852_(drone(ForestryBeeSpecies.FOREST, 1));
        paper.m_5852_(new ItemStack(Items.f_42516_));
        assertFalse(result.m_6657_(), "no pane");
        glass.m_5852_(new ItemStack(Items.GLASS_PANE));
        assertSame(ForgeRegistries.ITEMS.getValue(BeeSpecimens.id("bee_specimen_forestry_forest")), result.m_7993_().getItem());
        paper.m_5852_(ItemStack.f_41583_);
        assertFalse(result.m_6657_(), "no paper");
        assertFalse(result.m_8010_(player));

        // The bee slot accepts a drone of any species, catalog entry or not, but such a drone
        // never gives a result. Larvae and non-bee items are refused.
        ItemStack unknown = drone(new ResourceLocation("othermod", "unknown"), 1);
        assertTrue(bee.m_5857_(unknown));
        bee.m_5852_(unknown);
        paper.m_5852_(new ItemStack(Items.f_42516_));
        assertFalse(result.m_6657_(), "species without a catalog entry");
        assertFalse(bee.m_5857_(Bee.stack(ForestryBeeSpecies.FOREST, BeeLifeStage.LARVAE, false, 1)));
        assertFalse(bee.m_5857_(new ItemStack(Items.f_42516_)));

        assertTrue(menu.m_6875_(player));
        // At x = 9 the player is 8.5 blocks along x from its start, past the 8-block range in the
        // message.
        player.setPos(9, 65, 0.5);
        assertFalse(menu.m_6875_(player), "more than 8 blocks away");
        player.setPos(0.5, 65, 0.5);
        // Even in range, the menu stops being valid once the table block is gone.
        level.setBlock(POS, Blocks.AIR.defaultBlockState());
        assertFalse(menu.m_6875_(player), "block gone");

        // Closing returns one of each input. Only one bee comes back, the unknown drone, because
        // setting it replaced the forest drone.
        player.closeContainer();
        assertEquals(1, count(player.getInventory(), Bee.ITEM));
        assertEquals(1, count(player.getInventory(), Items.f_42516_));
        assertEquals(1, count(player.getInventory(), Items.GLASS_PANE));
    }

    @Test
    void readerReadsDronesPrincessesAndQueensOnly() {
        // Drones, princesses and queens are read with the species, the stage and the boolean they
        // were made with. Larvae, paper and the empty stack give Optional.empty.
        for (BeeLifeStage stage : new BeeLifeStage[] {BeeLifeStage.DRONE, BeeLifeStage.PRINCESS, BeeLifeStage.QUEEN}) {
            assertEquals(Optional.of(new BeeSpecimenInfo(ForestryBeeSpecies.MEADOWS, stage, true)),
                    ForestryBeeReader.read(Bee.stack(ForestryBeeSpecies.MEADOWS, stage, true, 1)));
        }
        assertEquals(Optional.empty(), ForestryBeeReader.read(Bee.stack(ForestryBeeSpecies.MEADOWS, BeeLifeStage.LARVAE, true, 1)));
        assertEquals(Optional.empty(), ForestryBeeReader.read(new ItemStack(Items.f_42516_)));
        assertEquals(Optional.empty(), ForestryBeeReader.read(ItemStack.f_41583_));
    }
}
