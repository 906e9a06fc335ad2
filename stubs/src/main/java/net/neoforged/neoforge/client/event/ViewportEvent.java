// Stand-in for NeoForge's ViewportEvent: ComputeFov lets listeners change the field of view of the frame.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ViewportEvent extends Event {
    /**
     * No renderer or camera, unlike NeoForge's.
     */
    public static class ComputeFov extends ViewportEvent {
        private final double partialTick;
        private double fov;

        public ComputeFov(double partialTick, double fov) { this.partialTick = partialTick; this.fov = fov; }

        public double getPartialTick() { return partialTick; }

        public double getFOV() { return fov; }

        public void setFOV(double fov) { this.fov = fov; }
    }
}
