// Stand-in for Forestry's ForestryBeeSpecies: the species ids, "forestry:<name>".
package forestry.api.apiculture;

import net.minecraft.resources.ResourceLocation;

public final class ForestryBeeSpecies {
    public static final ResourceLocation AGRARIAN = id("agrarian"), FARMERLY = id("farmerly"), RURAL = id("rural"),
            ABYSSAL = id("abyssal"), AQUATIC = id("aquatic"), PIRATE = id("pirate"), PRISMATIC = id("prismatic"),
            AUSTERE = id("austere"), FRUGAL = id("frugal"), MODEST = id("modest"), BOGGY = id("boggy"),
            MARSHY = id("marshy"), MIRY = id("miry"), COMMON = id("common"), CULTIVATED = id("cultivated"),
            FOREST = id("forest"), MEADOWS = id("meadows"), SCULK = id("sculk"), SHULKING = id("shulking"),
            ENDED = id("ended"), PHANTASMAL = id("phantasmal"), SPECTRAL = id("spectral"), GLACIAL = id("glacial"),
            ICY = id("icy"), WINTRY = id("wintry"), HEROIC = id("heroic"), STEADFAST = id("steadfast"),
            VALIANT = id("valiant"), ANACHRONE = id("anachrone"), PRIMEVAL = id("primeval"), RELIC = id("relic"),
            DILIGENT = id("diligent"), INDUSTRIOUS = id("industrious"), UNWEARY = id("unweary"),
            DEMONIC = id("demonic"), FIENDISH = id("fiendish"), SINISTER = id("sinister"),
            AUTOTROPHIC = id("autotrophic"), KLEPTOPLASTIC = id("kleptoplastic"),
            PHOTOSYNTHETIC = id("photosynthetic"), LUSH = id("lush"), LUXURIANT = id("luxuriant"),
            VERDANT = id("verdant"), HERMITIC = id("hermitic"), MONASTIC = id("monastic"), SECLUDED = id("secluded"),
            IMPERIAL = id("imperial"), MAJESTIC = id("majestic"), NOBLE = id("noble"), ARGIL = id("argil"),
            SAVANNA = id("savanna"), LEPORINE = id("leporine"), MERRY = id("merry"), PATRIOTIC = id("patriotic"),
            PRIDE = id("pride"), TIPSY = id("tipsy"), TRICKY = id("tricky"), EDENIC = id("edenic"),
            EXOTIC = id("exotic"), TROPICAL = id("tropical"), VANILLA = id("vanilla"), AVENGING = id("avenging"),
            VENGEFUL = id("vengeful"), VINDICTIVE = id("vindictive"), EMBITTERED = id("embittered"),
            SEETHING = id("seething"), SPITEFUL = id("spiteful"), WARPED = id("warped"), ZOMBIFIED = id("zombified");

    private static ResourceLocation id(String name) {
        return new ResourceLocation("forestry", name);
    }
}
