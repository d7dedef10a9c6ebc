/*
 * Tests how the bee specimen catalog merges entries from BeeSpecimenProvider implementations. load
 * writes a services file listing the chosen nested provider classes, reloads the mod's classes
 * child-first, and returns by reflection the definitions and specimen ids added after the built-in
 * ones. Every provider class reads its data from the PROVIDERS table under its simple name, so
 * cases differ only in which classes they list. Failing cases expect static initialisation to
 * throw an ExceptionInInitializerError that wraps an IllegalStateException with an exact message.
 */
package com.valvoza.beespecimens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valvoza.beespecimens.api.BeeSpecimenProvider;
import com.valvoza.beespecimens.api.BeeSpecimenRegistrar;
import com.valvoza.beespecimens.forestry.BeeSpecimenCatalog;
import com.valvoza.beespecimens.registry.ModItems;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each case initializes the catalog afresh, in a class loader of its own that sees the case's providers in a
 * services file, as another mod's jar lists them.
 */
public class CatalogProvidersTest {
    /**
     * One folder is shared by all cases. Each load overwrites the same services file, so only the
     * current call's providers are listed.
     */
    @TempDir
    static Path folder;

    /** The catalog's definitions and the specimens that ModItems queues, as text, with these providers installed. */
    private static String load(Class<?>... providers) throws Exception {
        // Files.write puts one binary class name per line, the format ServiceLoader reads. Nested
        // classes come out as CatalogProvidersTest$BX and so on.
        Path services = folder.resolve("META-INF/services/" + BeeSpecimenProvider.class.getName());
        Files.createDirectories(services.getParent());
        Files.write(services, Arrays.stream(providers).map(Class::getName).toList());
        // The folder comes first so that its services file is found. The mod's and the test's code
        // locations let this loader define its own copies of both.
        URL[] path = {folder.toUri().toURL(), BeeSpecimens.class.getProtectionDomain().getCodeSource().getLocation(),
            CatalogProvidersTest.class.getProtectionDomain().getCodeSource().getLocation()};
        ClassLoader loader = new URLClassLoader(path, CatalogProvidersTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only com.valvoza classes are loaded child-first, which gives the catalog,
                // ModItems, the provider interface and PROVIDERS fresh static state per case.
                // Everything else comes from the parent, so Minecraft and Forge types stay shared.
                if (!name.startsWith("com.valvoza.")) {
                    return super.loadClass(name, resolve);
                }
                // The lock and the findLoadedClass check stop the loader from defining the same
                // class twice, which would throw a LinkageError.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    return loaded != null ? loaded : findClass(name);
                }
            }
        };
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        // Code that looks up services through the thread's context class loader sees this loader.
        // The old loader is restored in finally, even when initialisation throws.
        thread.setContextClassLoader(loader);
        try {
            // Class.forName with initialize set runs the static setup in the new loader. A
            // provider error escapes here as the ExceptionInInitializerError that failure expects.
            Map<?, ?> specimens = (Map<?, ?>) Class.forName(ModItems.class.getName(), true, loader).getField("BEE_SPECIMENS").get(null);
            List<?> definitions = (List<?>) Class.forName(BeeSpecimenCatalog.class.getName(), true, loader).getField("DEFINITIONS").get(null);
            // The count comes from the catalog in the test's own loader, where the services file
            // is not on the path (69 definitions per LoadingTest). The assertion proves that
            // provider entries only ever come after the built-in ones.
            int builtIn = BeeSpecimenCatalog.DEFINITIONS.size();
            assertEquals(BeeSpecimenCatalog.DEFINITIONS.toString(), definitions.subList(0, builtIn).toString());
            // The output relies on the specimen map keeping insertion order. Example: with BX, AY
            // and Empty there are 71 definitions, and entries 69 and 70 give the text that the
            // order case expects.
            return definitions.subList(builtIn, definitions.size()) + " " + List.copyOf(specimens.keySet()).subList(builtIn, specimens.size());
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    private static String failure(Class<?>... providers) {
        // Only the cause is checked, so the message asserted is the catalog's own
        // IllegalStateException text.
        Throwable cause = assertThrows(ExceptionInInitializerError.class, () -> load(providers)).getCause();
        return assertInstanceOf(IllegalStateException.class, cause).getMessage();
    }

    @Test
    void providersJoinAfterTheBuiltInSpeciesInProviderIdOrder() throws Exception {
        // BX is listed first, but AY's entry comes first because a:y sorts before b:x. Empty
        // registers nothing and adds no entry.
        assertEquals("[BeeSpecimenDefinition[speciesId=a:bee, itemPath=specimen_a, providerId=a:y], "
                + "BeeSpecimenDefinition[speciesId=b:bee, itemPath=specimen_b, providerId=b:x]] [a:bee, b:bee]",
                load(BX.class, AY.class, Empty.class));
    }

    @Test
    void badEntriesStopTheLoad() {
        // Each call reloads from scratch, so the failures do not affect one another. In the
        // SamePath case both providers use specimen_a under the beespecimens namespace, and a:y is
        // named first because it registers before e:clash. In the Throws case the message names
        // h:boom, so the providerId is read before registration fails.
        assertEquals("Duplicate bee specimen species ID: forestry:meadows from beespecimens:forestry and d:meadows",
                failure(BuiltInSpecies.class));
        assertEquals("Duplicate bee specimen item ID: beespecimens:specimen_a from a:y and e:clash", failure(SamePath.class, AY.class));
        assertEquals("Bee specimen item path is blank for f:bee", failure(BlankPath.class));
        assertEquals("Invalid bee specimen item path from g:bad: Bad Path", failure(BadPath.class));
        assertEquals("Bee Specimens provider returned an invalid providerId: " + NullId.class.getName(), failure(NullId.class));
        assertEquals("Bee Specimens provider failed: h:boom", failure(Throws.class));
    }

    /** By provider class: its providerId, then species ids each with an item path. */
    private static final Map<String, String[]> PROVIDERS = Map.of(
            "BX", new String[] {"b:x", "b:bee", "specimen_b"},
            "AY", new String[] {"a:y", "a:bee", "specimen_a"},
            "Empty", new String[] {"c:empty"},
            "BuiltInSpecies", new String[] {"d:meadows", "forestry:meadows", "specimen_d"},
            "SamePath", new String[] {"e:clash", "e:bee", "specimen_a"},
            "BlankPath", new String[] {"f:blank", "f:bee", " "},
            "BadPath", new String[] {"g:bad", "g:bee", "Bad Path"},
            "NullId", new String[] {null},
            "Throws", new String[] {"h:boom"});

    public static class Provider implements BeeSpecimenProvider {
        /**
         * The row is chosen by the runtime class's simple name, so each subclass gets its own data
         * without overriding anything.
         */
        private final String[] registrations = PROVIDERS.get(getClass().getSimpleName());

        @Override
        public ResourceLocation providerId() {
            // A null id is returned as null rather than passed to ResourceLocation, so the
            // catalog's own check produces the "invalid providerId" message.
            return registrations[0] == null ? null : new ResourceLocation(registrations[0]);
        }

        @Override
        public void registerBeeSpecimens(BeeSpecimenRegistrar registrar) {
            // The loop steps two at a time from index 1. For {"b:x", "b:bee", "specimen_b"} it
            // registers b:bee once, with the path specimen_b.
            for (int i = 1; i < registrations.length; i += 2) {
                registrar.register(new ResourceLocation(registrations[i]), registrations[i + 1]);
            }
        }
    }

    public static class BX extends Provider {
    }

    public static class AY extends Provider {
    }

    public static class Empty extends Provider {
    }

    public static class BuiltInSpecies extends Provider {
    }

    public static class SamePath extends Provider {
    }

    public static class BlankPath extends Provider {
    }

    public static class BadPath extends Provider {
    }

    public static class NullId extends Provider {
    }

    public static class Throws extends Provider {
        @Override
        public void registerBeeSpecimens(BeeSpecimenRegistrar registrar) {
            // The catalog is expected to turn this UnsupportedOperationException into an
            // IllegalStateException naming h:boom.
            throw new UnsupportedOperationException("boom");
        }
    }
}
