// Stand-in for Minecraft's DefaultTooltipPositioner.
package net.minecraft.client.gui.screens.inventory.tooltip;

import org.joml.Vector2i;
import org.joml.Vector2ic;

public class DefaultTooltipPositioner implements ClientTooltipPositioner {
    public static final ClientTooltipPositioner INSTANCE = new DefaultTooltipPositioner();

    public Vector2ic positionTooltip(int screenWidth, int screenHeight, int mouseX, int mouseY, int width, int height) {
        Vector2i p = new Vector2i(mouseX + 12, mouseY - 12);
        // Minecraft flips from the shifted mouseX + 12, so its tooltip lands 12 further right than
        // here.
        if (p.x + width > screenWidth) p.x = Math.max(mouseX - 24 - width, 4);
        if (p.y + height + 3 > screenHeight) p.y = screenHeight - height - 3;
        return p;
    }
}
