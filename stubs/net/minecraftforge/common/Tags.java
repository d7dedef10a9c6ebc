// Stand-in for Forge's Tags: the item tags that the mod reads.
package net.minecraftforge.common;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class Tags {
    private Tags() {
    }

    public static final class Items {
        public static final TagKey<Item> GLASS_PANES = new TagKey<>(Set.of(net.minecraft.world.item.Items.GLASS_PANE));
    }
}
