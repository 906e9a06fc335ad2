/*
 * Maps the two same-kind neighbour checks to a stack position and serializes it in lower case for
 * block-state names.
 */
package net.valvivo.foundation.block;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

// Place in a vertical stack of the same kind.
public enum VerticalConnectingType implements StringRepresentable {
    NONE, BOTTOM, MIDDLE, TOP;

    public static VerticalConnectingType of(boolean sameAbove, boolean sameBelow) {
        // E.g. same above only gives BOTTOM, same below only gives TOP, both give MIDDLE.
        return sameAbove ? (sameBelow ? MIDDLE : BOTTOM) : (sameBelow ? TOP : NONE);
    }

    @Override
    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
