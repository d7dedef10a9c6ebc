// Stand-in for Forge's RegisterEvent: fired once for each registry, which then takes its entries.
package net.minecraftforge.registries;

public record RegisterEvent(IForgeRegistry<?> registry) {
}
