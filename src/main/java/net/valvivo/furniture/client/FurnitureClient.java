/*
 * Client start-up for the furniture content. init runs the shared foundation client setup, then
 * registers the model layer, entity renderers, note particle factory and block-info providers,
 * starts the telescope view handler and adds two event listeners: one scales the field of view
 * while the telescope is active, the other draws mirror reflections after solid blocks. setup
 * registers the block-entity renderers, reading each registered type with get().
 */
package net.valvivo.furniture.client;

import dev.architectury.registry.client.level.entity.EntityModelLayerRegistry;
import dev.architectury.registry.client.level.entity.EntityRendererRegistry;
import dev.architectury.registry.client.particle.ParticleProviderRegistry;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import java.util.List;

import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.valvivo.foundation.client.FoundationClient;
import net.valvivo.foundation.overlay.BlockInfoOverlay;
import net.valvivo.furniture.client.handler.TelescopeViewHandler;
import net.valvivo.furniture.client.model.PellsModel;
import net.valvivo.furniture.client.overlay.BinInfoProvider;
import net.valvivo.furniture.client.overlay.BoatInAJarInfoProvider;
import net.valvivo.furniture.client.overlay.CashRegisterInfoProvider;
import net.valvivo.furniture.client.overlay.FishTankInfoProvider;
import net.valvivo.furniture.client.overlay.LampInfoProvider;
import net.valvivo.furniture.client.overlay.PellsHud;
import net.valvivo.furniture.client.overlay.SteamVentInfoProvider;
import net.valvivo.furniture.client.overlay.TelescopeInfoProvider;
import net.valvivo.furniture.client.overlay.WardrobeInfoProvider;
import net.valvivo.furniture.client.particle.GramophoneNoteParticle;
import net.valvivo.furniture.client.render.block.BoatInAJarRenderer;
import net.valvivo.furniture.client.render.block.CanvasRenderer;
import net.valvivo.furniture.client.render.block.CashRegisterRenderer;
import net.valvivo.furniture.client.render.block.DisplayRenderer;
import net.valvivo.furniture.client.render.block.MirrorRenderer;
import net.valvivo.furniture.client.render.block.StreetLanternRenderer;
import net.valvivo.furniture.client.render.block.TelescopeRenderer;
import net.valvivo.furniture.client.render.entity.PellsRenderer;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;
import net.valvivo.furniture.core.registry.ParticleRegistry;

public final class FurnitureClient {
    private FurnitureClient() {
    }

    public static void init() {
        // Its own flag makes any repeated call return at once.
        FoundationClient.init();
        EntityModelLayerRegistry.register(PellsModel.LAYER_LOCATION, PellsModel::createBodyLayer);
        EntityRendererRegistry.register(EntityTypeRegistry.PELLS, PellsRenderer::new);
        EntityRendererRegistry.register(EntityTypeRegistry.CANVAS, CanvasRenderer::new);
        ParticleProviderRegistry.register(ParticleRegistry.GRAMOPHONE_NOTE, GramophoneNoteParticle.Provider::new);
        // The order in this list is the order their sections appear in the tooltip.
        List.of(new BinInfoProvider(), new BoatInAJarInfoProvider(), new CashRegisterInfoProvider(), new FishTankInfoProvider(),
                new LampInfoProvider(), new SteamVentInfoProvider(), new TelescopeInfoProvider(), new WardrobeInfoProvider())
                .forEach(BlockInfoOverlay::register);
        TelescopeViewHandler.init();
        // The telescope's zoom narrows the view while it is in use.
        NeoForge.EVENT_BUS.addListener(ViewportEvent.ComputeFov.class, event -> {
            if (TelescopeViewHandler.isActive()) {
                // Multiplies the computed field of view; e.g. 70 degrees times a zoom of 0.25
                // gives 17.5.
                event.setFOV(event.getFOV() * TelescopeViewHandler.getZoom((float) event.getPartialTick()));
            }
        });
        PellsHud.init();
        // Before block entities, whose mirror glass samples the reflections.
        NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.class, event -> {
            // The event fires for every render stage, so the stage test limits the call to the one
            // after solid blocks.
            if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS) {
                MirrorRenderer.renderReflections();
            }
        });
    }

    // At client setup, once the block-entity types exist.
    public static void setup() {
        // These renderers ignore the context; only the mirror renderer's constructor receives it.
        BlockEntityRendererRegistry.register(EntityTypeRegistry.CASH_REGISTER_BLOCK_ENTITY.get(), context -> new CashRegisterRenderer());
        BlockEntityRendererRegistry.register(EntityTypeRegistry.TELESCOPE_BLOCK_ENTITY.get(), context -> new TelescopeRenderer());
        BlockEntityRendererRegistry.register(EntityTypeRegistry.BOAT_IN_A_JAR_BLOCK_ENTITY.get(), context -> new BoatInAJarRenderer());
        BlockEntityRendererRegistry.register(EntityTypeRegistry.STREET_LANTERN_BLOCK_ENTITY.get(), context -> new StreetLanternRenderer());
        BlockEntityRendererRegistry.register(EntityTypeRegistry.DISPLAY_BLOCK_ENTITY.get(), context -> new DisplayRenderer());
        BlockEntityRendererRegistry.register(EntityTypeRegistry.MIRROR_BLOCK_ENTITY.get(), MirrorRenderer::new);
    }
}
