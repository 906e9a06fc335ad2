package net.valvivo.foundation.tooltip;

// Border colours (ARGB) for the next overlay tooltip only.
public final class TooltipBorder {
    private static int[] marked;

    public static void mark(int top, int bottom) {
        marked = new int[]{top, bottom};
    }

    // {top, bottom} or null; clears the mark.
    public static int[] take() {
        final int[] colours = marked;
        marked = null;
        return colours;
    }
}
