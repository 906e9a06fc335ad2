// Stand-in for Minecraft's BooleanOp (OR only).
package net.minecraft.world.phys.shapes;
public interface BooleanOp {
    /**
     * Only OR exists here; Minecraft defines all sixteen two-input operations.
     */
    BooleanOp OR = (a, b) -> a || b;
    boolean apply(boolean first, boolean second);
}
