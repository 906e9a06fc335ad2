// Stand-in for Minecraft's GuiGraphics: records each call and the pose offset.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.tooltip.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import org.joml.*;

public class GuiGraphics {
    public final List<Call> calls = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final int width, height;

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        width = minecraft.getMainRenderTarget().width / 2; // gui scale 2
        height = minecraft.getMainRenderTarget().height / 2;
    }

    /**
     * Nothing is drawn in this stub; each call is only recorded, where Minecraft draws through the
     * buffer source.
     */
    private void record(String name, Object... args) { calls.add(new Call(name, List.of(args), pose.last().pose().getTranslation(new Vector3f()))); }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public PoseStack pose() { return pose; }
    public void blit(ResourceLocation texture, int x, int y, int z, float u, float v, int w, int h, int texW, int texH) { record("blit", texture, x, y, z, u, v, w, h, texW, texH); }
    public void blitSprite(ResourceLocation sprite, int x, int y, int w, int h) { record("blitSprite", sprite, x, y, w, h); }
    public void fill(int x0, int y0, int x1, int y1, int z, int color) { record("fill", x0, y0, x1, y1, z, color); }
    public void fillGradient(int x0, int y0, int x1, int y1, int z, int from, int to) { record("fillGradient", x0, y0, x1, y1, z, from, to); }
    public void renderItem(ItemStack stack, int x, int y) { record("renderItem", stack.copy(), x, y); }
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) { record("renderItemDecorations", stack.copy(), x, y); }

    public void renderTooltip(Font font, List<? extends FormattedCharSequence> lines, ClientTooltipPositioner positioner, int mouseX, int mouseY) {
        if (lines.isEmpty()) return;
        List<String> text = lines.stream().map(Font::plain).toList();
        int w = text.stream().mapToInt(font::width).max().orElse(0), h = lines.size() == 1 ? 8 : 10 * lines.size();
        Vector2ic at = positioner.positionTooltip(width, height, mouseX, mouseY, w, h);
        record("renderTooltip", text, at.x(), at.y(), w, h);
    }

    public record Call(String name, List<Object> args, Vector3f offset) {}
}
