/*
 * NeoForge entry point: registers the common config spec, initializes the shared library and then
 * the mod, and schedules common setup on the mod event bus. Client init and the client setup
 * listener are added only on the physical client, so client code never runs on a dedicated server.
 */
package net.valvivo.furniture.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.valvivo.foundation.Foundation;
import net.valvivo.furniture.Furniture;
import net.valvivo.furniture.client.FurnitureClient;
import net.valvivo.furniture.platform.neoforge.PlatformHelperImpl;

@Mod(Furniture.MOD_ID)
public final class FurnitureNeoForge {
    public FurnitureNeoForge(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, PlatformHelperImpl.SPEC);
        Foundation.init();
        Furniture.init();
        // enqueueWork moves Furniture::commonSetup out of the parallel setup event and onto the
        // main thread.
        modBus.addListener(FMLCommonSetupEvent.class, event -> event.enqueueWork(Furniture::commonSetup));
        if (FMLEnvironment.dist == Dist.CLIENT) {
            FurnitureClient.init();
            modBus.addListener(FMLClientSetupEvent.class, event -> FurnitureClient.setup());
        }
    }
}
