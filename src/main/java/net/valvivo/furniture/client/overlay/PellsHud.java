/*
 * Draws a tooltip near the crosshair while the player looks at a PellsEntity; init registers the
 * render method once on the HUD render event. Each frame, render builds a list of text lines and a
 * parallel list of sprites, with null wherever a line has no icon. It renders the lines through a
 * tooltip positioner that records where the tooltip landed, then draws the heart and armour
 * sprites at that recorded spot, offset by row. The two lists must keep the same length and order,
 * because the sprite at index i is drawn beside line i.
 */
package net.valvivo.furniture.client.overlay;

import dev.architectury.event.events.client.ClientGuiEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.EntityHitResult;
import net.valvivo.furniture.core.entity.PellsEntity;
import net.valvivo.furniture.platform.PlatformHelper;

import org.joml.Vector2i;
import org.joml.Vector2ic;

public final class PellsHud {
    private static final ResourceLocation HEART = ResourceLocation.withDefaultNamespace("hud/heart/full");
    private static final ResourceLocation ARMOR = ResourceLocation.withDefaultNamespace("hud/armor_full");
    /**
     * Pads lines so they stay clear of the position-dependent icons drawn over them.
     */
    private static final String ICON_SPACE = "   ";

    private PellsHud() {
    }

    public static void init() {
        ClientGuiEvent.RENDER_HUD.register(PellsHud::render);
    }

    private static void render(final GuiGraphics graphics, final DeltaTracker deltaTracker) {
        final Minecraft mc = Minecraft.getInstance();
        // Nothing is drawn when the info setting is off, the GUI is hidden, any screen is open, or
        // the crosshair target is not a pells entity.
        if (!PlatformHelper.showPellsInfo() || mc.options.hideGui || mc.screen != null
                || !(mc.hitResult instanceof EntityHitResult entityHit)
                || !(entityHit.getEntity() instanceof PellsEntity pells)) {
            return;
        }

        final float fraction = pells.getDurabilityFraction();
        final boolean damaged = fraction < 1.0F;

        final List<Component> lines = new ArrayList<>();
        final List<ResourceLocation> icons = new ArrayList<>();
        // Thresholds on the durability fraction: 0 or less is destroyed, up to 0.05 is broken, and
        // up to 0.1 is almost broken. For example, 0.07 gives almost_broken. Above 0.1 no status
        // line is added.
        if (fraction <= 0.1F) {
            final String state = fraction <= 0.0F ? "destroyed"
                    : fraction <= 0.05F ? "broken" : "almost_broken";
            lines.add(Component.translatable("hud.furniture.pells." + state).withStyle(ChatFormatting.RED));
            icons.add(null);
        }
        // Stats appear only while the main hand holds a sword, an axe, a trident or a mace.
        // Current and maximum health are both rounded up, and the armour row is added only for a
        // positive armour value.
        if (PlatformHelper.showPellsStats() && isWeapon(mc.player.getMainHandItem())) {
            lines.add(Component.literal(ICON_SPACE).append(Component.translatable("hud.furniture.pells.health",
                    Mth.ceil(pells.getDurability()), Mth.ceil(PellsEntity.maxDurability()))));
            icons.add(HEART);
            if (pells.getArmorValue() > 0) {
                lines.add(Component.literal(ICON_SPACE).append(Component.translatable("hud.furniture.pells.armor", pells.getArmorValue())));
                icons.add(ARMOR);
            }
        }

        // With neither a status line nor stats there is nothing to show, so the repair or remove
        // hint never appears on its own.
        if (lines.isEmpty()) {
            return;
        }
        // Exactly one of the two closing hints is added: repair when the fraction is below 1,
        // remove when durability is full.
        if (damaged) {
            lines.add(Component.translatable("hud.furniture.pells.repair").withStyle(ChatFormatting.GRAY));
            icons.add(null);
        }
        if (!damaged) {
            lines.add(Component.translatable("hud.furniture.pells.remove").withStyle(ChatFormatting.GRAY));
            icons.add(null);
        }

        // The anchor sits just right of and below the screen centre. position starts as a guess
        // and is overwritten by the positioner during renderTooltip, so it is only correct after
        // that call returns.
        final int x = graphics.guiWidth() / 2 + 8;
        final int y = graphics.guiHeight() / 2 + 4;
        final Vector2i position = new Vector2i(x + 12, y - 12);
        // Delegates to the default positioner and copies its result into position. position is a
        // mutable vector because a lambda cannot reassign a local variable.
        final ClientTooltipPositioner positioner = (screenWidth, screenHeight, mouseX, mouseY, width, height) -> {
            final Vector2ic placed = DefaultTooltipPositioner.INSTANCE.positionTooltip(screenWidth, screenHeight, mouseX, mouseY, width, height);
            position.set(placed);
            return placed;
        };

        graphics.renderTooltip(mc.font, lines.stream().map(Component::getVisualOrderText).toList(), positioner, x, y);

        graphics.pose().pushPose();
        // Lifts the sprites in depth so they draw over the tooltip that was just rendered.
        graphics.pose().translate(0.0F, 0.0F, 500.0F);
        for (int i = 0; i < icons.size(); i++) {
            final ResourceLocation icon = icons.get(i);
            if (icon == null) {
                continue;
            }
            // Each row sits 10 pixels below the previous one, plus 2 pixels after the first row to
            // match the tooltip's wider first gap, and everything is shifted up 1. For example,
            // i=0 draws at y-1 and i=2 at y+21.
            graphics.blitSprite(icon, position.x(), position.y() + i * 10 + (i > 0 ? 2 : 0) - 1, 9, 9);
        }
        graphics.pose().popPose();
    }

    private static boolean isWeapon(final ItemStack stack) {
        return stack.is(ItemTags.SWORDS) || stack.is(ItemTags.AXES)
                || stack.is(Items.TRIDENT) || stack.is(Items.MACE);
    }
}
