/*
 * Loads the mod once for the server and client sides before all cases, then checks what loading
 * registered. The checks cover the table block and its item, one item per catalog definition, the
 * menu type, creative tab and loot modifier codec. They also cover the add_item modifier's
 * condition handling, how the client screen draws, the tab's item order and names from the
 * language file. Every case reads the state left by the @BeforeAll load.
 */
package com.valvoza.beespecimens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.valvoza.beespecimens.block.SpecimenTableBlock;
import com.valvoza.beespecimens.forestry.BeeSpecimenCatalog;
import com.valvoza.beespecimens.item.BeeSpecimenItem;
import com.valvoza.beespecimens.loot.AddItemLootModifier;
import com.valvoza.beespecimens.menu.SpecimenTableScreen;
import com.valvoza.beespecimens.registry.ModItems;
import com.valvoza.beespecimens.registry.ModLootModifiers;
import com.valvoza.beespecimens.registry.ModMenus;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the stand-in Forge loads it on the server and the client side. */
class LoadingTest {
    /**
     * The key doubles as the screen title in the drawing case and as the language check in the
     * last case.
     */
    private static final Component TITLE = Component.m_237115_("container.beespecimens.specimen_table");

    @BeforeAll
    static void load() throws Exception {
        FMLModContainer.load(BeeSpecimens.class, Dist.DEDICATED_SERVER);
        FMLModContainer.load(BeeSpecimens.class, Dist.CLIENT);
    }

    /**
     * Looks up an item by a path under the mod's namespace.
     */
    private static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(BeeSpecimens.id(path));
    }

    @Test
    void loadingFillsEveryRegister() {
        ResourceLocation table = BeeSpecimens.id("specimen_table");
        assertInstanceOf(SpecimenTableBlock.class, ForgeRegistries.BLOCKS.getValue(table));
        assertSame(ForgeRegistries.BLOCKS.getValue(table), ((BlockItem) item("specimen_table")).getBlock());
        // The catalog has 69 definitions, and one item each plus the table's block item makes 70,
        // so the mod registers no other items.
        assertEquals(69, BeeSpecimenCatalog.DEFINITIONS.size());
        assertEquals(70, ForgeRegistries.ITEMS.getKeys().size());
        // Each definition's item path must lead to a specimen item that reads back that same
        // species id.
        BeeSpecimenCatalog.DEFINITIONS.forEach(definition ->
                assertEquals(definition.speciesId(), ((BeeSpecimenItem) item(definition.itemPath())).getSpeciesId()));
        assertEquals("forestry:meadows", ((BeeSpecimenItem) item("bee_specimen_forestry_meadows")).getSpeciesId().toString());
        assertSame(ModMenus.SPECIMEN_TABLE.get(), ForgeRegistries.MENU_TYPES.getValue(table));
        assertTrue(Registries.f_279569_.getKeys().contains(BeeSpecimens.id("main")));
        assertSame(AddItemLootModifier.CODEC, ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(BeeSpecimens.id("add_item")));
    }

    @Test
    void addItemAddsItsItemToTheNamedTableOnly() {
        // The JSON goes through the registered codec: a forge:loot_table_id condition plus the
        // table item's id.
        AddItemLootModifier modifier = ModLootModifiers.ADD_ITEM.get().parse(JsonParser.parseString(
                "{\"conditions\":[{\"condition\":\"forge:loot_table_id\",\"loot_table_id\":\"minecraft:chests/simple_dungeon\"}],"
                        + "\"item\":\"beespecimens:specimen_table\"}"));
        // A context for the named dungeon table passes the condition and gets exactly one table
        // stack. The jungle temple context fails it and gets an empty list.
        ObjectArrayList<ItemStack> loot = modifier.apply(new ObjectArrayList<>(), new LootContext(new ResourceLocation("minecraft:chests/simple_dungeon")));
        assertEquals(1, loot.size());
        assertSame(ModItems.SPECIMEN_TABLE.get(), loot.get(0).getItem());
        assertTrue(modifier.apply(new ObjectArrayList<>(), new LootContext(new ResourceLocation("minecraft:chests/jungle_temple"))).isEmpty());
    }

    @Test
    void theClientShowsTheTableMenuInItsScreen() {
        Player player = new Player(new Level(true));
        SpecimenTableScreen screen = assertInstanceOf(SpecimenTableScreen.class,
                MenuScreens.create(ModMenus.SPECIMEN_TABLE.get(), 1, player.getInventory(), TITLE));
        // The checks read slot coordinates directly as image pixels. They hold only while the
        // screen draws with its top-left at the image's (0, 0).
        BufferedImage image = new BufferedImage(176, 166, BufferedImage.TYPE_INT_ARGB);
        screen.init(176, 166);
        screen.m_88315_(new GuiGraphics(image), 0, 0, 0);
        for (Slot slot : screen.getMenu().f_38839_) {
            // Each slot is checked on the pixel just outside its top-left corner (the frame) and
            // on the pixel 8 in from it (the inside).
            assertEquals(0xFF373737, image.getRGB(slot.x - 1, slot.y - 1), "frame of the slot at " + slot.x + ", " + slot.y);
            assertEquals(0xFF8B8B8B, image.getRGB(slot.x + 8, slot.y + 8), "inside of the slot at " + slot.x + ", " + slot.y);
        }
        // The title at (8, 6) and the inventory label at (8, 72), in 0x404040.
        assertTrue(IntStream.range(8, 48).anyMatch(x -> image.getRGB(x, 10) == 0xFF404040), "title");
        assertTrue(IntStream.range(8, 48).anyMatch(x -> image.getRGB(x, 76) == 0xFF404040), "inventory label");
    }

    @Test
    void creativeTabListsTheTableThenEverySpecimen() {
        CreativeModeTab tab = Registries.f_279569_.getValue(BeeSpecimens.id("main"));
        // The tab's title is resolved through the language file, and its items must be the table
        // first, then every specimen in catalog order.
        assertEquals("Bee Specimens", tab.getDisplayName().getString());
        List<Item> expected = new ArrayList<>(List.of(item("specimen_table")));
        BeeSpecimenCatalog.DEFINITIONS.forEach(definition -> expected.add(item(definition.itemPath())));
        assertEquals(expected, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void namesResolveThroughTheLanguageFile() {
        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
            Item item = ForgeRegistries.ITEMS.getValue(id);
            // An item without a language entry shows its raw description key, which fails this
            // check.
            assertNotEquals(item.getDescriptionId(), item.getDescription().getString());
        }
        assertEquals("Meadows Bee Specimen", item("bee_specimen_forestry_meadows").getDescription().getString());
        assertEquals("Specimen Table", TITLE.getString());
    }
}
