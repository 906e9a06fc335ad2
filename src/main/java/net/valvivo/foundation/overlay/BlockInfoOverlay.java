/*
 * Client HUD overlay: each frame it asks every registered provider for sections about the targeted
 * block, flattens them into tooltip text lines, draws the vanilla tooltip near the crosshair, then
 * paints an optional two-colour border and the item icons on top at positions worked out during
 * layout. A notice set by showNotice and counted down by tick comes first while aiming at its
 * block. Providers' beforeBackground runs just before drawing and can mark the border through
 * TooltipBorder, which render takes each frame.
 */
package net.valvivo.foundation.overlay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.valvivo.foundation.tooltip.TooltipBorder;

import org.joml.Vector2ic;

// The providers' sections for the block under the crosshair, as one tooltip beside it.
public final class BlockInfoOverlay {
    /**
     * Kept in registration order, which fixes the order of sections in the tooltip.
     */
    private static final List<BlockInfoProvider> PROVIDERS = new ArrayList<>();
    private static BlockPos noticePos;
    private static Component notice;
    private static int noticeTicks;

    public static void register(BlockInfoProvider provider) {
        PROVIDERS.add(provider);
    }

    // Shown for about three seconds of client ticks.
    public static void showNotice(BlockPos pos, Component text) {
        // Copied so a mutable position the caller later changes does not move the notice.
        noticePos = pos.immutable();
        notice = text;
        noticeTicks = 60;
    }

    public static void tick(Minecraft minecraft) {
        // Clears only on reaching zero; at zero nothing changes, so a new notice lasts a full 60
        // ticks.
        if (noticeTicks > 0 && --noticeTicks == 0) {
            notice = null;
        }
    }

    public static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        Level level = mc.level;
        // Nothing is drawn while a screen is open, the HUD is hidden, or the crosshair is not on a
        // block.
        if (level == null || mc.options.hideGui || mc.screen != null
                || !(mc.hitResult instanceof BlockHitResult hit) || hit.getType() != HitResult.Type.BLOCK) {
            return;
        }
        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        List<InfoSection> sections = new ArrayList<>();
        // The notice shows only while aiming at its exact position, but its timer runs regardless.
        if (notice != null && pos.equals(noticePos)) {
            sections.add(InfoSection.title(notice));
        }
        PROVIDERS.forEach(provider -> sections.addAll(provider.describe(level, pos, state, hit)));
        if (sections.isEmpty()) {
            return;
        }
        // Called only when there is something to show, so a border marked here is taken later in
        // this same frame.
        PROVIDERS.forEach(provider -> provider.beforeBackground(level, pos, state));

        // An icon row takes two lines, reserved with 4-pixel spaces; a row's item is half size.
        List<Component> lines = new ArrayList<>();
        List<Icon> icons = new ArrayList<>();
        for (InfoSection section : sections) {
            lines.add(section.title());
            lines.addAll(section.lines());
            for (int i = 0; i < section.icons().size(); i++) {
                int column = i % section.perRow();
                if (column == 0) {
                    // A row of n icons reserves n*9/2+1 spaces; e.g. 3 icons: 27/2+1 = 14 spaces,
                    // 56 pixels for 54 pixels of icons. The last row uses only the icons left.
                    lines.add(Component.literal(" ".repeat(Math.min(section.perRow(), section.icons().size() - i) * 9 / 2 + 1)));
                    // An empty second line so the row spans two 10-pixel lines, room for a
                    // 16-pixel item.
                    lines.add(Component.literal(""));
                }
                // line points at the first of the two reserved lines; columns sit 18 pixels apart.
                icons.add(new Icon(section.icons().get(i), lines.size() - 2, column * 18, section.decorations() ? 1 : 0));
            }
            for (InfoSection.Row row : section.rows()) {
                // Recorded before the text line is added, so line is that row's own index; the
                // three leading spaces leave room for the half-size item.
                icons.add(new Icon(row.stack(), lines.size(), 0, -1));
                lines.add(Component.literal("   ").append(row.text()));
            }
        }

        // Beside the crosshair; the positioner reports where the tooltip lands.
        int[] box = {graphics.guiWidth() / 2 + 20, graphics.guiHeight() / 2 - 8, 0, 0};
        // box starts as the wanted point; the callback overwrites it with the final x, y, width
        // and height. The mouse position passed is shifted 12 left and 12 down to cancel the
        // default positioner's offset, so the tooltip lands on the box point unless pushed in from
        // a screen edge.
        graphics.renderTooltip(mc.font, lines.stream().map(Component::getVisualOrderText).toList(), (sw, sh, mx, my, w, h) -> {
            Vector2ic placed = DefaultTooltipPositioner.INSTANCE.positionTooltip(sw, sh, mx, my, w, h);
            box[0] = placed.x();
            box[1] = placed.y();
            box[2] = w;
            box[3] = h;
            return placed;
        }, box[0] - 12, box[1] + 12);

        // take also clears the mark, so a border applies to this frame's tooltip only.
        int[] border = TooltipBorder.take();
        if (border != null) {
            // Three pixels outside the content box; z 400 draws it over the tooltip background,
            // and the sides blend from the top colour to the bottom colour.
            int l = box[0] - 3, t = box[1] - 3, r = box[0] + box[2] + 3, b = box[1] + box[3] + 3;
            graphics.fillGradient(l, t, r, t + 1, 400, border[0], border[0]);
            graphics.fillGradient(l, b - 1, r, b, 400, border[1], border[1]);
            graphics.fillGradient(l, t + 1, l + 1, b - 1, 400, border[0], border[1]);
            graphics.fillGradient(r - 1, t + 1, r, b - 1, 400, border[0], border[1]);
        }

        // Raised over the tooltip; lines step 10 pixels, 2 more after the first.
        for (Icon icon : icons) {
            graphics.pose().pushPose();
            graphics.pose().translate(box[0] + icon.x(), box[1] + icon.line() * 10 + (icon.line() > 0 ? 2 : 0) + (icon.kind() < 0 ? 0 : 1), 500.0F);
            if (icon.kind() < 0) {
                // Row items are drawn at half size beside their text.
                graphics.pose().scale(0.5F, 0.5F, 1.0F);
            }
            graphics.renderItem(icon.stack(), 0, 0);
            if (icon.kind() > 0) {
                // Only decorated sections draw count and durability overlays.
                graphics.renderItemDecorations(mc.font, icon.stack(), 0, 0);
            }
            graphics.pose().popPose();
        }
    }

    // kind: -1 a row's item, 0 an icon, 1 an icon with its count.
    private record Icon(ItemStack stack, int line, int x, int kind) {
    }
}
