// Stand-in for Minecraft's Minecraft: GL window, game, tick and frame.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.*;
import com.mojang.blaze3d.systems.*;
import com.mojang.blaze3d.vertex.*;
import dev.architectury.event.events.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.*;
import org.lwjgl.glfw.*;
import org.lwjgl.opengl.*;

public class Minecraft {
    public static final boolean ON_OSX = System.getProperty("os.name").startsWith("Mac");
    private static Minecraft instance;
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public HitResult hitResult;
    public MultiPlayerGameMode gameMode;
    public final Options options = new Options();
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final MouseHandler mouseHandler = new MouseHandler(this);
    private final RenderTarget mainRenderTarget = new TextureTarget(854, 480, true, ON_OSX);
    private final TextureManager textureManager = new TextureManager();
    private final ModelManager modelManager = new ModelManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher(modelManager);
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(this);
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private MinecraftServer server;
    private ClientPacketListener connection;
    private Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }

    public static Minecraft create() {
        if (instance != null) return instance;
        if (!GLFW.glfwInit()) throw new IllegalStateException("no display: use xvfb-run -a");
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        long window = GLFW.glfwCreateWindow(854, 480, "Minecraft 1.21.1 stand-in", 0, 0);
        GLFW.glfwMakeContextCurrent(window);
        GL.createCapabilities();
        return new Minecraft();
    }

    public void startIntegratedGame() {
        server = new MinecraftServer();
        level = server.clientLevel();
        player = server.localPlayer();
        gameMode = new MultiPlayerGameMode(this);
        connection = new ClientPacketListener();
    }

    public MinecraftServer getSingleplayerServer() { return server; }
    public ClientPacketListener getConnection() { return connection; }

    public void tick() {
        if (server == null) return;
        ServerPlayer twin = server.getPlayers().get(0); // what movement packets would tell the server
        twin.setPos(player.getX(), player.getY(), player.getZ());
        twin.setYRot(player.getYRot());
        twin.setXRot(player.getXRot());
        twin.setYHeadRot(player.getYHeadRot());
        twin.setShiftKeyDown(player.isShiftKeyDown());
        // The integrated server ticks here on the caller's thread, in step with the client,
        // whereas Minecraft runs it on a thread of its own.
        server.tickServer(() -> true);
        level.tick(() -> true);
        net.minecraft.core.BlockPos at = player.blockPosition();
        level.animateTick(at.getX(), at.getY(), at.getZ());
        particleEngine.tick();
        ClientTickEvent.CLIENT_POST.invoker().tick(this);
    }

    // the frame's vertices stay in renderBuffers() until the next frame
    public GuiGraphics renderFrame(float partialTick) {
        renderBuffers.bufferSource().endBatch();
        BufferUploader.DRAWS.clear();
        mainRenderTarget.bindWrite(true);
        RenderSystem.clearColor(0, 0, 0, 1);
        RenderSystem.clear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT, ON_OSX);
        DeltaTracker delta = runsNormally -> partialTick;
        gameRenderer.render(delta, true);
        GuiGraphics graphics = new GuiGraphics(this, renderBuffers.bufferSource());
        ClientGuiEvent.RENDER_HUD.invoker().renderHud(graphics, delta);
        return graphics;
    }

    public RenderTarget getMainRenderTarget() { return mainRenderTarget; }
    public TextureManager getTextureManager() { return textureManager; }
    public ModelManager getModelManager() { return modelManager; }
    public EntityModelSet getEntityModels() { return entityModels; }
    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderDispatcher; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
}
