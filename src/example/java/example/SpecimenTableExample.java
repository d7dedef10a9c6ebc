/*
 * Runs one use of the Specimen Table from the command line. It loads the mod for both sides, has a
 * server player open the table and shift-click a bee stack, paper and glass panes into it, then
 * prints the result slot. It then shift-clicks the result out and prints the player's inventory
 * and what is left in the three inputs. Last, it opens the same menu's screen for a client player,
 * fills its slots from the server menu and draws it into target/specimen_table.png. The server
 * part has to run first, because the client screen shows the slots that the server menu was left
 * with.
 */
package example;

import com.valvoza.beespecimens.BeeSpecimens;
import com.valvoza.beespecimens.menu.SpecimenTableMenu;
import com.valvoza.beespecimens.registry.ModBlocks;
import com.valvoza.beespecimens.registry.ModMenus;

import forestry.api.apiculture.genetics.BeeLifeStage;
import forestry.api.apiculture.genetics.IBee;
import forestry.api.genetics.capability.IIndividualHandlerItem;
import forestry.apiculture.genetics.Bee;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Locale;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

/**
 * Does the host's part for one use of the Specimen Table. Arguments: species id, life stage
 * (drone|princess|queen|larvae) and count.
 */
public final class SpecimenTableExample {
    private SpecimenTableExample() {
    }

    public static void main(String[] args) throws Exception {
        // Both variables keep these starting values when parsing throws, so count stays 0 and the
        // check below prints the usage line. A missing second argument, an unknown stage name or a
        // count that is not a number all end that way. Exactly three arguments are needed: with
        // two or four, count is 0. Example: "forestry:meadows queen 2" gives QUEEN and 2.
        BeeLifeStage stage = null;
        int count = 0;
        try {
            // Locale.ROOT makes "drone" upper-case to DRONE whatever the default locale is.
            stage = BeeLifeStage.valueOf(args[1].toUpperCase(Locale.ROOT));
            count = args.length == 3 ? Integer.parseInt(args[2]) : 0;
        } catch (RuntimeException exception) {
            // a usage line follows
        }
        // The stage is parsed before the count, so a failed stage leaves count at 0; past this
        // check stage is never null. A count of zero or below is refused too.
        if (count < 1) {
            System.err.println("usage: <species id> drone|princess|queen|larvae <count>");
            System.exit(2);
        }
        // Both sides load into this one process, and the client load registers the table menu's
        // screen that MenuScreens.create needs further down.
        FMLModContainer.load(BeeSpecimens.class, Dist.DEDICATED_SERVER);
        FMLModContainer.load(BeeSpecimens.class, Dist.CLIENT);

        // The server: a player uses a Specimen Table and shift-clicks the inputs in from the hotbar.
        Level level = new Level(false);
        BlockPos pos = new BlockPos(0, 64, 0);
        Block table = ModBlocks.SPECIMEN_TABLE.get();
        level.setBlock(pos, table.defaultBlockState());
        ServerPlayer player = new ServerPlayer(level);
        // The player stands right above the table, within the 8-block range that SpecimenTableTest
        // shows the menu needs to stay valid.
        player.setPos(0.5, 65, 0.5);
        // On a server level this call opens the table's menu for the player, as
        // SpecimenTableTest.useTable asserts, and the menu is then read from player.containerMenu.
        table.m_6227_(table.defaultBlockState(), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
        AbstractContainerMenu menu = player.containerMenu;
        Inventory inventory = player.getInventory();
        // All three inputs get the same count. A larvae stage still gives a stack, but the bee
        // slot refuses larvae, so the run then prints "No specimen was made."
        inventory.add(Bee.stack(new ResourceLocation(args[0]), stage, false, count));
        inventory.add(new ItemStack(Items.f_42516_, count));
        inventory.add(new ItemStack(Items.GLASS_PANE, count));
        // The clicks go over all nine hotbar slots, 31 to 39, so the three stacks get into the
        // table wherever in the hotbar they were added.
        for (int hotbarSlot = 31; hotbarSlot < 40; hotbarSlot++) {
            menu.clicked(hotbarSlot, 0, ClickType.QUICK_MOVE, player);
        }
        // The result is read before anything is taken, so it shows what one craft would give. It
        // is empty for a species without a catalog entry.
        ItemStack result = menu.f_38839_.get(SpecimenTableMenu.RESULT_SLOT).m_7993_();
        System.out.println(result.m_41619_() ? "No specimen was made." : "Result slot: " + describe(result));
        // As SpecimenTableTest shows, shift-clicking the result keeps crafting until an input runs
        // out. With count 4 the inventory gets 4 specimens and the inputs print 0, 0, 0.
        menu.clicked(SpecimenTableMenu.RESULT_SLOT, 0, ClickType.QUICK_MOVE, player);
        System.out.println("Player's inventory:");
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            if (!inventory.m_8020_(slot).m_41619_()) {
                System.out.println("  " + describe(inventory.m_8020_(slot)));
            }
        }
        System.out.println("Left in the inputs (bee, paper, glass pane): " + menu.f_38839_.get(0).m_7993_().m_41613_() + ", "
                + menu.f_38839_.get(1).m_7993_().m_41613_() + ", " + menu.f_38839_.get(2).m_7993_().m_41613_());

        // The client: the menu's screen, with the slots as the server sends them.
        Player clientPlayer = new Player(new Level(true));
        // The screen is built for the server menu's containerId, with the title from the table's
        // menu provider. Its own menu starts with empty slots, so the loop sets each client slot
        // from the server slot at the same index.
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) MenuScreens.create(ModMenus.SPECIMEN_TABLE.get(),
                menu.containerId, clientPlayer.getInventory(), table.m_7246_(table.defaultBlockState(), level, pos).getDisplayName());
        for (int slot = 0; slot < menu.f_38839_.size(); slot++) {
            screen.getMenu().f_38839_.get(slot).m_5852_(menu.f_38839_.get(slot).m_7993_().m_41777_());
        }
        // The image has the size the screen is initialised with, so slot positions in the menu are
        // pixel positions in the file.
        BufferedImage image = new BufferedImage(176, 166, BufferedImage.TYPE_INT_ARGB);
        screen.init(176, 166);
        screen.m_88315_(new GuiGraphics(image), 0, 0, 0);
        ImageIO.write(image, "png", new File("target/specimen_table.png"));
        // Closing hands back to the inventory whatever is still in the inputs, as
        // SpecimenTableTest's menuRules checks.
        player.closeContainer();
    }

    /**
     * Gives "<count> x <name>". A bee is named by species id and stage, paper and glass panes by
     * fixed words, and anything else by its item description. A specimen prints as "4 x Meadows
     * Bee Specimen", its name resolved through the language file as LoadingTest checks.
     */
    private static String describe(ItemStack stack) {
        IIndividualHandlerItem bee = IIndividualHandlerItem.get(stack);
        // IIndividualHandlerItem.get gives null for stacks that hold no bee, and only those fall
        // through to the item checks.
        String name = bee != null ? ((IBee) bee.getIndividual()).getSpecies().id() + " " + bee.getStage().m_7912_()
                : stack.m_150930_(Items.f_42516_) ? "Paper" : stack.m_150930_(Items.GLASS_PANE) ? "Glass Pane"
                : stack.getItem().getDescription().getString();
        return stack.m_41613_() + " x " + name;
    }
}
