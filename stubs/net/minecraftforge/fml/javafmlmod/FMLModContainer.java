// Stand-in for Forge's mod loading: builds a @Mod class on a new mod event bus, registers the mod bus subscribers of
// the side, fires the registrations in Forge's order and, on the client, the client setup. One mod a JVM, each side once.
package net.minecraftforge.fml.javafmlmod;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class FMLModContainer {
    private static final Set<Dist> LOADED = EnumSet.noneOf(Dist.class);
    private static IEventBus bus;

    public static synchronized void load(Class<?> modClass, Dist dist) throws Exception {
        if (!LOADED.add(dist)) {
            return;
        }
        boolean construct = bus == null;
        if (construct) {
            bus = new IEventBus();
            FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(bus);
            modClass.getConstructor().newInstance();
        }
        // As Forge scans the mod's classes; a subscriber of both sides is registered once.
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                        && Stream.of(subscriber.value()).filter(LOADED::contains).toList().equals(List.of(dist))) {
                    bus.register(type);
                }
            }
        }
        if (construct) {
            for (IForgeRegistry<?> registry : List.<IForgeRegistry<?>>of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                    ForgeRegistries.MENU_TYPES, Registries.f_279569_, ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)) {
                bus.post(new RegisterEvent(registry));
            }
        }
        if (dist == Dist.CLIENT) {
            FMLClientSetupEvent event = new FMLClientSetupEvent();
            bus.post(event);
            event.runWork();
        }
    }
}
