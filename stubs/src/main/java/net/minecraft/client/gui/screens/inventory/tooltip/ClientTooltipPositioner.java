// Stand-in for Minecraft's ClientTooltipPositioner: places a tooltip.
package net.minecraft.client.gui.screens.inventory.tooltip;

public interface ClientTooltipPositioner {
    org.joml.Vector2ic positionTooltip(int screenWidth, int screenHeight, int mouseX, int mouseY, int tooltipWidth, int tooltipHeight);
}
