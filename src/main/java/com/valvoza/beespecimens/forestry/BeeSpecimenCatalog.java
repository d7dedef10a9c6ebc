/*
 * Builds the specimen definition list once, when the class is initialized. Built-in Forestry
 * species come first, followed by definitions collected from ServiceLoader providers sorted by
 * provider ID. The combined list is checked for nulls, bad item paths and duplicate species or
 * item IDs before being frozen. registerItems later turns that list into deferred item
 * registrations keyed by species ID, and getSpecimenItem looks items up in the map it returns. A
 * failure during building escapes the static initializer, so the class fails to initialize instead
 * of exposing a partial list.
 */
package com.valvoza.beespecimens.forestry;

import com.valvoza.beespecimens.BeeSpecimens;
import com.valvoza.beespecimens.api.BeeSpecimenProvider;
import com.valvoza.beespecimens.api.BeeSpecimenRegistrar;
import com.valvoza.beespecimens.item.BeeSpecimenItem;

import forestry.api.apiculture.ForestryBeeSpecies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class BeeSpecimenCatalog {
    /**
     * Shared provider ID for every built-in definition. It must stay above FORESTRY_DEFINITIONS,
     * because static fields initialize in textual order and def reads this field.
     */
    private static final ResourceLocation FORESTRY_PROVIDER_ID = BeeSpecimens.id("forestry");

    /**
     * Each entry pairs a ForestryBeeSpecies ID with an item path in this mod's namespace; list
     * order becomes registration order and map iteration order.
     */
    private static final List<BeeSpecimenDefinition> FORESTRY_DEFINITIONS = List.of(
            def(ForestryBeeSpecies.AGRARIAN, "bee_specimen_forestry_agrarian", "Agrarian Bee Specimen", "Agrarian Bee Specimen"),
            def(ForestryBeeSpecies.FARMERLY, "bee_specimen_forestry_farmerly", "Farmerly Bee Specimen", "Farmerly Bee Specimen"),
            def(ForestryBeeSpecies.RURAL, "bee_specimen_forestry_rural", "Rural Bee Specimen", "Rural Bee Specimen"),
            def(ForestryBeeSpecies.ABYSSAL, "bee_specimen_forestry_abyssal", "Abyssal Bee Specimen", "Abyssal Bee Specimen"),
            def(ForestryBeeSpecies.AQUATIC, "bee_specimen_forestry_aquatic", "Aquatic Bee Specimen", "Aquatic Bee Specimen"),
            def(ForestryBeeSpecies.PIRATE, "bee_specimen_forestry_pirate", "Pirate Bee Specimen", "Pirate Bee Specimen"),
            def(ForestryBeeSpecies.PRISMATIC, "bee_specimen_forestry_prismatic", "Prismatic Bee Specimen", "Prismatic Bee Specimen"),
            def(ForestryBeeSpecies.AUSTERE, "bee_specimen_forestry_austere", "Austere Bee Specimen", "Austere Bee Specimen"),
            def(ForestryBeeSpecies.FRUGAL, "bee_specimen_forestry_frugal", "Frugal Bee Specimen", "Frugal Bee Specimen"),
            def(ForestryBeeSpecies.MODEST, "bee_specimen_forestry_modest", "Modest Bee Specimen", "Modest Bee Specimen"),
            def(ForestryBeeSpecies.BOGGY, "bee_specimen_forestry_boggy", "Boggy Bee Specimen", "Boggy Bee Specimen"),
            def(ForestryBeeSpecies.MARSHY, "bee_specimen_forestry_marshy", "Marshy Bee Specimen", "Marshy Bee Specimen"),
            def(ForestryBeeSpecies.MIRY, "bee_specimen_forestry_miry", "Miry Bee Specimen", "Miry Bee Specimen"),
            def(ForestryBeeSpecies.COMMON, "bee_specimen_forestry_common", "Common Bee Specimen", "Common Bee Specimen"),
            def(ForestryBeeSpecies.CULTIVATED, "bee_specimen_forestry_cultivated", "Cultivated Bee Specimen", "Cultivated Bee Specimen"),
            def(ForestryBeeSpecies.FOREST, "bee_specimen_forestry_forest", "Forest Bee Specimen", "Forest Bee Specimen"),
            def(ForestryBeeSpecies.MEADOWS, "bee_specimen_forestry_meadows", "Meadows Bee Specimen", "Meadows Bee Specimen"),
            def(ForestryBeeSpecies.SCULK, "bee_specimen_forestry_sculk", "Sculk Bee Specimen", "Sculk Bee Specimen"),
            def(ForestryBeeSpecies.SHULKING, "bee_specimen_forestry_shulking", "Shulking Bee Specimen", "Shulking Bee Specimen"),
            def(ForestryBeeSpecies.ENDED, "bee_specimen_forestry_ended", "Ended Bee Specimen", "Ended Bee Specimen"),
            def(ForestryBeeSpecies.PHANTASMAL, "bee_specimen_forestry_phantasmal", "Phantasmal Bee Specimen", "Phantasmal Bee Specimen"),
            def(ForestryBeeSpecies.SPECTRAL, "bee_specimen_forestry_spectral", "Spectral Bee Specimen", "Spectral Bee Specimen"),
            def(ForestryBeeSpecies.GLACIAL, "bee_specimen_forestry_glacial", "Glacial Bee Specimen", "Glacial Bee Specimen"),
            def(ForestryBeeSpecies.ICY, "bee_specimen_forestry_icy", "Icy Bee Specimen", "Icy Bee Specimen"),
            def(ForestryBeeSpecies.WINTRY, "bee_specimen_forestry_wintry", "Wintry Bee Specimen", "Wintry Bee Specimen"),
            def(ForestryBeeSpecies.HEROIC, "bee_specimen_forestry_heroic", "Heroic Bee Specimen", "Heroic Bee Specimen"),
            def(ForestryBeeSpecies.STEADFAST, "bee_specimen_forestry_steadfast", "Steadfast Bee Specimen", "Steadfast Bee Specimen"),
            def(ForestryBeeSpecies.VALIANT, "bee_specimen_forestry_valiant", "Valiant Bee Specimen", "Valiant Bee Specimen"),
            def(ForestryBeeSpecies.ANACHRONE, "bee_specimen_forestry_anachrone", "Anachrone Bee Specimen", "Anachrone Bee Specimen"),
            def(ForestryBeeSpecies.PRIMEVAL, "bee_specimen_forestry_primeval", "Primeval Bee Specimen", "Primeval Bee Specimen"),
            def(ForestryBeeSpecies.RELIC, "bee_specimen_forestry_relic", "Relic Bee Specimen", "Relic Bee Specimen"),
            def(ForestryBeeSpecies.DILIGENT, "bee_specimen_forestry_diligent", "Diligent Bee Specimen", "Diligent Bee Specimen"),
            def(ForestryBeeSpecies.INDUSTRIOUS, "bee_specimen_forestry_industrious", "Industrious Bee Specimen", "Industrious Bee Specimen"),
            def(ForestryBeeSpecies.UNWEARY, "bee_specimen_forestry_unweary", "Unweary Bee Specimen", "Unweary Bee Specimen"),
            def(ForestryBeeSpecies.DEMONIC, "bee_specimen_forestry_demonic", "Demonic Bee Specimen", "Demonic Bee Specimen"),
            def(ForestryBeeSpecies.FIENDISH, "bee_specimen_forestry_fiendish", "Fiendish Bee Specimen", "Fiendish Bee Specimen"),
            def(ForestryBeeSpecies.SINISTER, "bee_specimen_forestry_sinister", "Sinister Bee Specimen", "Sinister Bee Specimen"),
            def(ForestryBeeSpecies.AUTOTROPHIC, "bee_specimen_forestry_autotrophic", "Autotrophic Bee Specimen", "Autotrophic Bee Specimen"),
            def(ForestryBeeSpecies.KLEPTOPLASTIC, "bee_specimen_forestry_kleptoplastic", "Kleptoplastic Bee Specimen", "Kleptoplastic Bee Specimen"),
            def(ForestryBeeSpecies.PHOTOSYNTHETIC, "bee_specimen_forestry_photosynthetic", "Photosynthetic Bee Specimen", "Photosynthetic Bee Specimen"),
            def(ForestryBeeSpecies.LUSH, "bee_specimen_forestry_lush", "Lush Bee Specimen", "Lush Bee Specimen"),
            def(ForestryBeeSpecies.LUXURIANT, "bee_specimen_forestry_luxuriant", "Luxuriant Bee Specimen", "Luxuriant Bee Specimen"),
            def(ForestryBeeSpecies.VERDANT, "bee_specimen_forestry_verdant", "Verdant Bee Specimen", "Verdant Bee Specimen"),
            def(ForestryBeeSpecies.HERMITIC, "bee_specimen_forestry_hermitic", "Hermitic Bee Specimen", "Hermitic Bee Specimen"),
            def(ForestryBeeSpecies.MONASTIC, "bee_specimen_forestry_monastic", "Monastic Bee Specimen", "Monastic Bee Specimen"),
            def(ForestryBeeSpecies.SECLUDED, "bee_specimen_forestry_secluded", "Secluded Bee Specimen", "Secluded Bee Specimen"),
            def(ForestryBeeSpecies.IMPERIAL, "bee_specimen_forestry_imperial", "Imperial Bee Specimen", "Imperial Bee Specimen"),
            def(ForestryBeeSpecies.MAJESTIC, "bee_specimen_forestry_majestic", "Majestic Bee Specimen", "Majestic Bee Specimen"),
            def(ForestryBeeSpecies.NOBLE, "bee_specimen_forestry_noble", "Noble Bee Specimen", "Noble Bee Specimen"),
            def(ForestryBeeSpecies.ARGIL, "bee_specimen_forestry_argil", "Argil Bee Specimen", "Argil Bee Specimen"),
            def(ForestryBeeSpecies.SAVANNA, "bee_specimen_forestry_savanna", "Savanna Bee Specimen", "Savanna Bee Specimen"),
            def(ForestryBeeSpecies.LEPORINE, "bee_specimen_forestry_leporine", "Leporine Bee Specimen", "Leporine Bee Specimen"),
            def(ForestryBeeSpecies.MERRY, "bee_specimen_forestry_merry", "Merry Bee Specimen", "Merry Bee Specimen"),
            def(ForestryBeeSpecies.PATRIOTIC, "bee_specimen_forestry_patriotic", "Patriotic Bee Specimen", "Patriotic Bee Specimen"),
            def(ForestryBeeSpecies.PRIDE, "bee_specimen_forestry_pride", "Pride Bee Specimen", "Pride Bee Specimen"),
            def(ForestryBeeSpecies.TIPSY, "bee_specimen_forestry_tipsy", "Tipsy Bee Specimen", "Tipsy Bee Specimen"),
            def(ForestryBeeSpecies.TRICKY, "bee_specimen_forestry_tricky", "Tricky Bee Specimen", "Tricky Bee Specimen"),
            def(ForestryBeeSpecies.EDENIC, "bee_specimen_forestry_edenic", "Edenic Bee Specimen", "Edenic Bee Specimen"),
            def(ForestryBeeSpecies.EXOTIC, "bee_specimen_forestry_exotic", "Exotic Bee Specimen", "Exotic Bee Specimen"),
            def(ForestryBeeSpecies.TROPICAL, "bee_specimen_forestry_tropical", "Tropical Bee Specimen", "Tropical Bee Specimen"),
            def(ForestryBeeSpecies.VANILLA, "bee_specimen_forestry_vanilla", "Vanilla Bee Specimen", "Vanilla Bee Specimen"),
            def(ForestryBeeSpecies.AVENGING, "bee_specimen_forestry_avenging", "Avenging Bee Specimen", "Avenging Bee Specimen"),
            def(ForestryBeeSpecies.VENGEFUL, "bee_specimen_forestry_vengeful", "Vengeful Bee Specimen", "Vengeful Bee Specimen"),
            def(ForestryBeeSpecies.VINDICTIVE, "bee_specimen_forestry_vindictive", "Vindictive Bee Specimen", "Vindictive Bee Specimen"),
            def(ForestryBeeSpecies.EMBITTERED, "bee_specimen_forestry_embittered", "Embittered Bee Specimen", "Embittered Bee Specimen"),
            def(ForestryBeeSpecies.SEETHING, "bee_specimen_forestry_seething", "Seething Bee Specimen", "Seething Bee Specimen"),
            def(ForestryBeeSpecies.SPITEFUL, "bee_specimen_forestry_spiteful", "Spiteful Bee Specimen", "Spiteful Bee Specimen"),
            def(ForestryBeeSpecies.WARPED, "bee_specimen_forestry_warped", "Warped Bee Specimen", "Warped Bee Specimen"),
            def(ForestryBeeSpecies.ZOMBIFIED, "bee_specimen_forestry_zombified", "Zombified Bee Specimen", "Zombified Bee Specimen")
    );

    /**
     * Declared after FORESTRY_DEFINITIONS for the same textual-order reason; moved above it,
     * buildDefinitions would copy a null list and fail with NullPointerException.
     */
    public static final List<BeeSpecimenDefinition> DEFINITIONS = buildDefinitions();

    private BeeSpecimenCatalog() {
    }

    /**
     * Each definition yields one registration whose supplier captures that definition, so
     * BeeSpecimenItem is constructed only when the register invokes the supplier. The result is a
     * read-only view keyed by species ID that iterates in DEFINITIONS order.
     */
    public static Map<ResourceLocation, RegistryObject<Item>> registerItems(DeferredRegister<Item> items) {
        Map<ResourceLocation, RegistryObject<Item>> registeredItems = new LinkedHashMap<>();
        for (BeeSpecimenDefinition definition : DEFINITIONS) {
            RegistryObject<Item> item = items.register(
                    definition.itemPath(),
                    () -> new BeeSpecimenItem(definition.speciesId(), new Item.Properties()));
            // Species IDs were proven unique during validation, so this put never replaces an
            // earlier entry.
            registeredItems.put(definition.speciesId(), item);
        }
        return Collections.unmodifiableMap(registeredItems);
    }

    /**
     * Pure lookup in a map produced by registerItems; an unknown species ID yields
     * Optional.empty() rather than null.
     */
    public static Optional<RegistryObject<Item>> getSpecimenItem(
            ResourceLocation speciesId,
            Map<ResourceLocation, RegistryObject<Item>> registeredItems) {
        return Optional.ofNullable(registeredItems.get(speciesId));
    }

    // The display names are not stored in the definition.
    private static BeeSpecimenDefinition def(
            ResourceLocation speciesId,
            String itemPath,
            String englishName,
            String japaneseName) {
        // Every built-in definition is tagged with FORESTRY_PROVIDER_ID, so a duplicate-ID error
        // names it when an external provider collides with a built-in entry.
        return new BeeSpecimenDefinition(speciesId, itemPath, FORESTRY_PROVIDER_ID);
    }

    private static List<BeeSpecimenDefinition> buildDefinitions() {
        // Built-ins are copied first, so when an external entry clashes with a built-in one, the
        // built-in is reported as the earlier source.
        List<BeeSpecimenDefinition> definitions = new ArrayList<>(FORESTRY_DEFINITIONS);
        definitions.addAll(loadExternalDefinitions());
        // Validation runs on the full combined list, which catches clashes between two external
        // providers as well as clashes with built-ins.
        validateDefinitions(definitions);
        // List.copyOf makes the published DEFINITIONS unmodifiable.
        return List.copyOf(definitions);
    }

    private static List<BeeSpecimenDefinition> loadExternalDefinitions() {
        List<LoadedProvider> providers = loadProviders();
        // ServiceLoader order can depend on class path layout, so providers are sorted by the
        // string form of their ID. For example, IDs a:x and b:y always load a:x first, which keeps
        // registration order and duplicate messages stable. The sort is stable, so equal IDs keep
        // their discovery order.
        providers.sort(Comparator.comparing(provider -> provider.providerId().toString()));

        List<BeeSpecimenDefinition> definitions = new ArrayList<>();
        for (LoadedProvider loaded : providers) {
            // A fresh registrar per provider tags every definition it receives with that
            // provider's ID.
            ExternalRegistrar registrar = new ExternalRegistrar(loaded.providerId());
            try {
                loaded.provider().registerBeeSpecimens(registrar);
            } catch (RuntimeException exception) {
                // Runtime exceptions from a provider are wrapped with the provider's ID; Errors
                // are not caught and propagate unchanged.
                throw new IllegalStateException("Bee Specimens provider failed: " + loaded.providerId(), exception);
            }

            // The snapshot is taken right after the call, so later register calls through a
            // retained registrar reference are not included.
            List<BeeSpecimenDefinition> providerDefinitions = registrar.definitions();
            // A provider that registers nothing produces no log line.
            if (!providerDefinitions.isEmpty()) {
                BeeSpecimens.LOGGER.info(
                        "Loaded {} external bee specimen definitions from {}.",
                        providerDefinitions.size(),
                        loaded.providerId());
            }
            definitions.addAll(providerDefinitions);
        }
        return definitions;
    }

    /**
     * Pairs each provider instance with its ID, calling providerId exactly once per provider.
     */
    private static List<LoadedProvider> loadProviders() {
        List<LoadedProvider> providers = new ArrayList<>();
        try {
            // Iterating the loader instantiates providers lazily, so a bad service configuration
            // or failed instantiation surfaces as ServiceConfigurationError during this loop.
            for (BeeSpecimenProvider provider : ServiceLoader.load(BeeSpecimenProvider.class)) {
                ResourceLocation providerId;
                try {
                    // A null ID becomes a NullPointerException carrying the class name; the catch
                    // below wraps that and any other runtime exception from providerId.
                    providerId = Objects.requireNonNull(
                            provider.providerId(),
                            () -> "Bee Specimens provider returned null providerId: " + provider.getClass().getName());
                } catch (RuntimeException exception) {
                    throw new IllegalStateException(
                            "Bee Specimens provider returned an invalid providerId: " + provider.getClass().getName(),
                            exception);
                }
                providers.add(new LoadedProvider(providerId, provider));
            }
        } catch (ServiceConfigurationError error) {
            // Only ServiceConfigurationError is caught here; the IllegalStateException from the
            // inner catch passes through unwrapped.
            throw new IllegalStateException("Failed to load Bee Specimens providers.", error);
        }
        return providers;
    }

    /**
     * Checks definitions in list order and fails on the first problem. Two maps remember the first
     * definition seen for each species ID and each full item ID, so an error can name both
     * providers.
     */
    private static void validateDefinitions(List<BeeSpecimenDefinition> definitions) {
        Map<ResourceLocation, BeeSpecimenDefinition> bySpeciesId = new LinkedHashMap<>();
        Map<ResourceLocation, BeeSpecimenDefinition> byItemId = new LinkedHashMap<>();

        for (BeeSpecimenDefinition definition : definitions) {
            // Runs first so a null or malformed field fails with its specific message before the
            // map lookups or BeeSpecimens.id see it.
            validateDefinition(definition);

            // putIfAbsent returns the earlier definition when the ID is already present. For
            // example, an external provider registering a species ID that is already built in
            // fails here, naming the Forestry provider ID and then its own.
            BeeSpecimenDefinition previousSpecies = bySpeciesId.putIfAbsent(definition.speciesId(), definition);
            if (previousSpecies != null) {
                throw new IllegalStateException(
                        "Duplicate bee specimen species ID: "
                                + definition.speciesId()
                                + " from "
                                + previousSpecies.providerId()
                                + " and "
                                + definition.providerId());
            }

            // Item paths from all providers share this mod's namespace, so two providers using the
            // same path collide even for different species. validateDefinition has already
            // rejected any path for which this call would throw.
            ResourceLocation itemId = BeeSpecimens.id(definition.itemPath());
            BeeSpecimenDefinition previousItem = byItemId.putIfAbsent(itemId, definition);
            if (previousItem != null) {
                throw new IllegalStateException(
                        "Duplicate bee specimen item ID: "
                                + itemId
                                + " from "
                                + previousItem.providerId()
                                + " and "
                                + definition.providerId());
            }
        }
    }

    /**
     * The null checks come before isBlank, so a missing item path reports its own message instead
     * of failing on the method call.
     */
    private static void validateDefinition(BeeSpecimenDefinition definition) {
        Objects.requireNonNull(definition.speciesId(), () -> "Bee specimen species ID is null.");
        Objects.requireNonNull(
                definition.itemPath(),
                () -> "Bee specimen item path is null for " + definition.speciesId());
        Objects.requireNonNull(
                definition.providerId(),
                () -> "Bee specimen provider ID is null for " + definition.speciesId());
        // A path made only of whitespace, such as three spaces, is rejected here before the
        // resource location check.
        if (definition.itemPath().isBlank()) {
            throw new IllegalStateException("Bee specimen item path is blank for " + definition.speciesId());
        }

        // A null result from m_214293_ counts as an invalid path; checking it here gives an error
        // naming the provider instead of the generic message from BeeSpecimens.id.
        ResourceLocation itemId = ResourceLocation.m_214293_(BeeSpecimens.MODID, definition.itemPath());
        if (itemId == null) {
            throw new IllegalStateException(
                    "Invalid bee specimen item path from "
                            + definition.providerId()
                            + ": "
                            + definition.itemPath());
        }
    }

    /**
     * Pairs a provider with the ID read once at load time, so sorting and registrar tagging never
     * call providerId again.
     */
    private record LoadedProvider(ResourceLocation providerId, BeeSpecimenProvider provider) {
    }

    /**
     * Per-provider registrar that stores arguments unchecked; null or invalid values are kept as
     * given and rejected later by validateDefinitions.
     */
    private static final class ExternalRegistrar implements BeeSpecimenRegistrar {
        private final ResourceLocation providerId;
        private final List<BeeSpecimenDefinition> definitions = new ArrayList<>();

        private ExternalRegistrar(ResourceLocation providerId) {
            this.providerId = providerId;
        }

        @Override
        public void register(ResourceLocation speciesId, String itemPath) {
            definitions.add(new BeeSpecimenDefinition(speciesId, itemPath, providerId));
        }

        /**
         * Returns an immutable copy, so the caller's list cannot change through further register
         * calls.
         */
        private List<BeeSpecimenDefinition> definitions() {
            return List.copyOf(definitions);
        }
    }
}
