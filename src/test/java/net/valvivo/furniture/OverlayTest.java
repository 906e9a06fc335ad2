/*
 * Sets up bins, fish tanks, lamps and a wardrobe at P, points the camera at a block, renders a
 * frame, and compares the tooltip lines read from the recorded `GuiGraphics`. `placed` builds a
 * block the way a player would, and `set` swaps the block state directly. For each overlay, `off`
 * turns its config key off, expects no lines, and then turns it back on.
 */
package net.valvivo.furniture;

import static java.util.List.of;
import static net.valvivo.furniture.Play.*;
import static net.valvivo.furniture.core.registry.ObjectRegistry.*;
import static net.valvivo.furniture.platform.neoforge.PlatformHelperImpl.value;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.valvivo.foundation.block.WardrobeBlockEntity;
import net.valvivo.furniture.core.block.*;
import org.junit.jupiter.api.Test;

/** Bin, fish tank, lamp and wardrobe overlays from block states and contents. */
class OverlayTest {
    static final BlockPos P = new BlockPos(450, 64, 0);
    /**
     * The expected lines for unlit and lit lamps.
     */
    static final List<String> ON = of("On", "Use to switch off"), OFF = of("Off", "Use to switch on");

    static GuiGraphics look(BlockPos pos) { lookAt(Vec3.atCenterOf(pos)); return frame(); }

    static List<String> at(BlockPos pos) { return tooltip(look(pos)); }

    static List<String> set(BlockState s) { server().setBlock(P, s, 3); return at(P); }

    /**
     * Clears a radius of 2 and lays stone under P, then places the item so the returned state is
     * the one placement produced.
     */
    static BlockState placed(Block block) {
        clear(P, 2);
        server().setBlock(P.below(), Blocks.STONE.defaultBlockState(), 3);
        return place(new ItemStack(block), P.below(), Direction.UP);
    }

    /**
     * The key is switched back on in `finally`, so later checks in the same test see the overlay
     * enabled even if this one fails.
     */
    static void off(String key) {
        value(key).set(false);
        try {
            assertEquals(of(), at(P), key);
        } finally {
            value(key).set(true);
        }
    }

    @Test
    void placedBinShowsFill() {
        placed(BIN.get());
        assertEquals(of("Filled 0/11", "Throw items in to get rid of them", "Can be made decorative"), at(P));
    }

    @Test
    void statesContentsAndSwitches() {
        // A fill stage of 11 shows "Filled 11/11" and the full message, against 0/11 for a freshly
        // placed bin.
        BlockState s = placed(BIN.get()).setValue(BinBlock.FILL_STAGE, 11);
        assertEquals(of("Filled 11/11", "Full: empty it to use it again", "Can be made decorative"), set(s));
        // The decorative flag replaces every other line with a single one.
        assertEquals(of("Decorative: can be made usable again"), set(s.setValue(BinBlock.DECORATIVE, true)));
        off("bin");
        s = FISH_TANK.get().defaultBlockState().setValue(FishTankBlock.HAS_SALMON, true);
        server().setBlock(P, s, 3);
        GuiGraphics g = look(P);
        assertEquals("Fish to add", tooltip(g).get(0));
        // With only salmon in the tank, the overlay draws the two missing fish buckets in the
        // order cod, then pufferfish.
        assertEquals(of(Items.COD_BUCKET, Items.PUFFERFISH_BUCKET), g.calls.stream().filter(c -> c.name().equals("renderItem"))
                .map(c -> ((ItemStack) c.args().get(0)).getItem()).toList());
        off("fish_tank");
        // The key is back on here, so an empty result means a tank holding all three fish shows
        // nothing.
        assertEquals(of(), set(s.setValue(FishTankBlock.HAS_COD, true).setValue(FishTankBlock.HAS_PUFFERFISH, true)));
        s = placed(LAMPS.get("red").get());
        assertEquals(OFF, at(P));
        // Placing a second lamp on the first makes it two tall: the lower block shows nothing and
        // the upper block shows the switch text.
        place(new ItemStack(s.getBlock()), P, Direction.UP);
        assertEquals(of(), at(P));
        assertEquals(OFF, at(P.above()));
        assertEquals(ON, set(WALL_LAMPS.get("red").get().defaultBlockState().setValue(LampWallBlock.LIT, true)));
        off("lamp");
        s = placed(WARDROBE.get());
        assertEquals(of("Use to open"), at(P));
        var d = new ItemStack(Items.DIAMOND, 3);
        ((WardrobeBlockEntity) server().getBlockEntity(P)).getInventory().set(4, d);
        // The block update sends the changed inventory to the client before the overlay is read.
        server().sendBlockUpdated(P, s, s, 3);
        // The stored item's name is listed with a three-space indent between the heading and the
        // use hint.
        assertEquals(of("In the wardrobe", "   " + d.getHoverName().getString(), "Use to open"), at(P.above()));
        off("wardrobe");
    }
}
