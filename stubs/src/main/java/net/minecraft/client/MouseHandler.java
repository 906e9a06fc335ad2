// Stand-in for Minecraft's MouseHandler: wheel scrolls to MOUSE_SCROLLED.
package net.minecraft.client;

public class MouseHandler {
    private final Minecraft minecraft;
    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }
    public void onScroll(double x, double y) { dev.architectury.event.events.client.ClientRawInputEvent.MOUSE_SCROLLED.invoker().mouseScrolled(minecraft, x, y); }
}
