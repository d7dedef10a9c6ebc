// Stand-in for Minecraft's TagKey: a tag, with the values that it holds.
package net.minecraft.tags;

import java.util.Set;

public record TagKey<T>(Set<T> values) {
}
