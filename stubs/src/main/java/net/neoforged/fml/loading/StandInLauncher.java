// Stand-in for NeoForge's launcher (the host's part only): boots the game, constructs the @Mod class named on the
// command line, runs common and client setup, opens the integrated game and prints what the mod registered.
package net.neoforged.fml.loading;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.CommonHooks;

import java.lang.reflect.Constructor;
import java.util.*;

public final class StandInLauncher {
    // Mod ids Platform.isModLoaded answers true for: the host's own and every constructed @Mod.
    public static final Set<String> MODS = new LinkedHashSet<>(List.of("minecraft", "neoforge", "architectury"));
    // What the loader stand-ins saw registered, by kind (packets, renderers, providers, layers, configs).
    public static final Map<String, List<String>> REGISTERED = new LinkedHashMap<>();
    private static Minecraft minecraft;
    private static String modId;

    public static void note(String kind, Object entry) { REGISTERED.computeIfAbsent(kind, k -> new ArrayList<>()).add(String.valueOf(entry)); }

    public static synchronized Minecraft boot(String modClassName) {
        if (minecraft != null) return minecraft;
        try {
            Bootstrap.bootStrap();
            Minecraft mc = Minecraft.create();
            Class<?> modClass = Class.forName(modClassName);
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null) throw new IllegalArgumentException(modClassName + " has no @Mod");
            IEventBus modBus = new EventBus();
            ModContainer container = new ModContainer(mod.value());
            MODS.add(mod.value());
            // As FML does: the one public constructor, taking any of the mod bus, the container and the dist.
            Constructor<?> ctor = modClass.getConstructors()[0];
            Object[] args = Arrays.stream(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? modBus
                    : t == ModContainer.class ? container : t == Dist.class ? FMLEnvironment.dist
                    : fail("Unsupported constructor argument " + t)).toArray();
            ctor.newInstance(args);
            List<Runnable> work = new ArrayList<>();
            modBus.post(new FMLCommonSetupEvent(work::add));
            runAll(work);
            modBus.post(new FMLClientSetupEvent(work::add));
            runAll(work);
            mc.startIntegratedGame();
            modId = mod.value();
            return minecraft = mc;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClassName, e instanceof java.lang.reflect.InvocationTargetException i ? i.getCause() : e);
        }
    }

    private static void runAll(List<Runnable> work) { while (!work.isEmpty()) work.remove(0).run(); }

    private static Object fail(String message) { throw new IllegalArgumentException(message); }

    public static void main(String[] args) {
        boot(args[0]);
        System.out.println("Mod " + modId + " loaded; mods: " + MODS + "; non-vanilla entries per registry:");
        for (ResourceLocation key : BuiltInRegistries.REGISTRY.keySet()) {
            Registry<?> registry = BuiltInRegistries.REGISTRY.get(key);
            List<String> ids = registry.keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).map(String::valueOf).toList();
            System.out.println("registry " + key + " (" + ids.size() + ")" + (ids.isEmpty() ? "" : ": " + String.join(", ", ids)));
        }
        CommonHooks.getAttributesView().keySet().forEach(type -> note("entity attributes", BuiltInRegistries.ENTITY_TYPE.getKey(type)));
        REGISTERED.forEach((kind, entries) -> System.out.println(kind + " (" + entries.size() + "): " + String.join(", ", entries)));
    }
}
