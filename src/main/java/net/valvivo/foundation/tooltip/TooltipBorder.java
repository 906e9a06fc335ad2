package net.valvivo.foundation.tooltip;

// ARGB border colours for the next overlay tooltip only.
public final class TooltipBorder {
    private static int[] marked;

    public static void mark(int top, int bottom) {
        marked = new int[]{top, bottom};
    }

    /**
     * Returns the marked colours once and clears them; null when none were marked.
     */
    public static int[] take() {
        final int[] colours = marked;
        marked = null;
        return colours;
    }
}
