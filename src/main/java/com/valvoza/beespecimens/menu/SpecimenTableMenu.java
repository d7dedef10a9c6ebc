/*
 * Container for the specimen table, where three inputs (a bee, the paper slot's item and a glass
 * pane) produce one specimen item in a result slot. Every change to the input container calls
 * slotsChanged, which rebuilds the result from the inputs through ForestryBeeReader and
 * BeeSpecimenCatalog. Taking the result through SpecimenResultSlot calls consumeInputsForSpecimen,
 * which removes one item from each input. Menu indices are 0 to 2 for inputs, 3 for the result, 4
 * to 30 for the main inventory and 31 to 39 for the hotbar, and quick-move depends on that order.
 */
package com.valvoza.beespecimens.menu;

import com.valvoza.beespecimens.BeeSpecimens;
import com.valvoza.beespecimens.forestry.BeeSpecimenCatalog;
import com.valvoza.beespecimens.forestry.BeeSpecimenInfo;
import com.valvoza.beespecimens.forestry.ForestryBeeReader;
import com.valvoza.beespecimens.registry.ModBlocks;
import com.valvoza.beespecimens.registry.ModItems;
import com.valvoza.beespecimens.registry.ModMenus;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.RegistryObject;

public class SpecimenTableMenu extends AbstractContainerMenu {
    public static final int BEE_SLOT = 0;
    public static final int PAPER_SLOT = 1;
    public static final int GLASS_SLOT = 2;
    public static final int RESULT_SLOT = 3;

    private static final int INPUT_SLOT_COUNT = 3;
    /**
     * Player slots follow the result slot: index 4 starts 27 main inventory slots, then 9 hotbar
     * slots, so PLAYER_INV_END is 40 and exclusive.
     */
    private static final int PLAYER_INV_START = INPUT_SLOT_COUNT + 1;
    private static final int PLAYER_INV_END = PLAYER_INV_START + 36;

    private final ContainerLevelAccess access;
    // Avisa al menu cuando cambian las entradas para recalcular el resultado.
    private final Container inputContainer = new SimpleContainer(INPUT_SLOT_COUNT) {
        @Override
        public void m_6596_() {
            super.m_6596_();
            // Without this call nothing would refresh the result when an input is added or
            // removed.
            SpecimenTableMenu.this.m_6199_(this);
        }
    };

    /**
     * Holds only the derived result, so it is rebuilt on each input change and cleared on close
     * rather than handed back.
     */
    private final Container resultContainer = new SimpleContainer(1);

    public SpecimenTableMenu(int id, Inventory playerInventory) {
        // Constructor with the empty level access, which has no table position to check against.
        this(id, playerInventory, ContainerLevelAccess.f_39287_);
    }

    public SpecimenTableMenu(int id, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenus.SPECIMEN_TABLE.get(), id);
        this.access = access;

        // Accepts only stacks that ForestryBeeReader turns into info, that is drone, princess or
        // queen Forestry bees.
        this.m_38897_(new Slot(inputContainer, BEE_SLOT, 35, 25) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return ForestryBeeReader.read(stack).isPresent();
            }
        });
        this.m_38897_(new Slot(inputContainer, PAPER_SLOT, 35, 52) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_150930_(Items.f_42516_);
            }
        });
        this.m_38897_(new Slot(inputContainer, GLASS_SLOT, 62, 52) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_204117_(Tags.Items.GLASS_PANES);
            }
        });
        // These slot positions must match the frames drawn by SpecimenTableScreen.
        this.m_38897_(new SpecimenResultSlot(this, resultContainer, 0, 124, 38));

        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
        updateResultSlot();
    }

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        if (container == inputContainer) {
            updateResultSlot();
        }
    }

    /**
     * Rebuilds the result from the current inputs instead of reading the result slot, so a stale
     * result slot cannot allow a take.
     */
    public boolean canCraftSpecimen() {
        return !createResult().m_41619_();
    }

    /**
     * Called when the result is taken; if the inputs no longer produce a specimen, it only
     * refreshes the result and removes nothing.
     */
    public void consumeInputsForSpecimen() {
        if (!canCraftSpecimen()) {
            updateResultSlot();
            return;
        }

        // The bee is read and logged before the removal, since taking the last bee would leave the
        // slot empty.
        ItemStack bee = inputContainer.m_8020_(BEE_SLOT);
        ForestryBeeReader.read(bee).ifPresent(info -> BeeSpecimens.LOGGER.info(
                "Created bee specimen: species={}, stage={}",
                info.speciesId(),
                info.stage().m_7912_()
        ));

        // Removes exactly one of each input per specimen, whatever the stack sizes; for example,
        // stacks of 3, 5 and 2 become 2, 4 and 1.
        inputContainer.m_7407_(BEE_SLOT, 1);
        inputContainer.m_7407_(PAPER_SLOT, 1);
        inputContainer.m_7407_(GLASS_SLOT, 1);
        updateResultSlot();
    }

    private void updateResultSlot() {
        resultContainer.m_6836_(0, createResult());
        // Sends the new result to the clients watching this menu.
        m_38946_();
    }

    /**
     * Returns the empty stack unless all three inputs are present, the bee reads as a valid
     * Forestry bee, and ModItems.BEE_SPECIMENS has a specimen item for its species; for example, a
     * queen with 1 paper slot item and 1 pane gives one specimen of that species, while a species
     * missing from the catalog gives empty.
     */
    private ItemStack createResult() {
        ItemStack bee = inputContainer.m_8020_(BEE_SLOT);
        ItemStack paper = inputContainer.m_8020_(PAPER_SLOT);
        ItemStack glass = inputContainer.m_8020_(GLASS_SLOT);
        // An empty stack counts 0, so the count checks also reject empty paper and glass slots.
        if (bee.m_41619_() || paper.m_41613_() < 1 || glass.m_41613_() < 1) {
            return ItemStack.f_41583_;
        }

        Optional<BeeSpecimenInfo> beeInfo = ForestryBeeReader.read(bee);
        if (beeInfo.isEmpty()) {
            return ItemStack.f_41583_;
        }

        Optional<RegistryObject<Item>> specimenItem = BeeSpecimenCatalog.getSpecimenItem(
                beeInfo.get().speciesId(),
                ModItems.BEE_SPECIMENS
        );
        return specimenItem.map(item -> new ItemStack(item.get())).orElse(ItemStack.f_41583_);
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Inputs go back to the player only on the server side; the result container is cleared on
        // both sides because it only mirrors the inputs.
        if (!player.m_9236_().f_46443_) {
            m_150411_(player, inputContainer);
        }
        resultContainer.m_6211_();
    }

    @Override
    public boolean m_6875_(Player player) {
        // Checks through the level access that the player can still use a specimen table block.
        return m_38889_(access, player, ModBlocks.SPECIMEN_TABLE.get());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-click handling returns a copy of the stack as it was before the move, or the empty
        // stack when nothing could be moved.
        ItemStack movedStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) {
            return movedStack;
        }

        ItemStack sourceStack = slot.m_7993_();
        movedStack = sourceStack.m_41777_();

        // The result goes into the player slots, filling from the end first, and the slot is then
        // told how much was moved.
        if (index == RESULT_SLOT) {
            if (!this.m_38903_(sourceStack, PLAYER_INV_START, PLAYER_INV_END, true)) {
                return ItemStack.f_41583_;
            }
            slot.m_40234_(sourceStack, movedStack);
        } else if (index >= PLAYER_INV_START && index < PLAYER_INV_END) {
            // Primero a las entradas; si no cabe, entre inventario principal y barra rapida.
            if (!this.m_38903_(sourceStack, BEE_SLOT, INPUT_SLOT_COUNT, false)) {
                // Indices 4 to 30 are the main inventory and go to the hotbar at 31 to 39; hotbar
                // items go to the main inventory instead.
                if (index < PLAYER_INV_END - 9) {
                    if (!this.m_38903_(sourceStack, PLAYER_INV_END - 9, PLAYER_INV_END, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (!this.m_38903_(sourceStack, PLAYER_INV_START, PLAYER_INV_END - 9, false)) {
                    return ItemStack.f_41583_;
                }
            }
        } else if (!this.m_38903_(sourceStack, PLAYER_INV_START, PLAYER_INV_END, false)) {
            return ItemStack.f_41583_;
        }

        // An emptied slot is set to the empty stack; otherwise it is only marked changed.
        if (sourceStack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        // An unchanged count means nothing moved, so the empty stack is reported.
        if (sourceStack.m_41613_() == movedStack.m_41613_()) {
            return ItemStack.f_41583_;
        }

        // For the result slot, this take call is what consumes the inputs.
        slot.m_142406_(player, sourceStack);
        return movedStack;
    }

    /**
     * Adds the 27 main inventory slots, container indices 9 to 35, in rows of 9 from y 84 with
     * 18-pixel spacing; for example, row 1, column 2 is index 20 at (44, 102).
     */
    private void addPlayerInventory(Inventory playerInventory) {
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
    }

    /**
     * Hotbar slots use container indices 0 to 8 on one row at y 142, and are added after the main
     * inventory so their menu indices are 31 to 39.
     */
    private void addPlayerHotbar(Inventory playerInventory) {
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }
}
