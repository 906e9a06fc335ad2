/*
 * Tests the steam vent and steam pipes on the server by counting the particles the client level
 * records after some ticks. Blocks are placed with a sneaking use, so the click places the held
 * block instead of using the block that was clicked. The tests cover the vent's use toggle and its
 * notice, how the clicked face and half decide INVERTED and WATERLOGGED, and which heat sources
 * give steam by range and line. They also cover a shared pipe network: how its ends join, its
 * shapes, and where it leaks, drips and smokes. Each test clears its own area before building.
 */
package net.valvivo.furniture;

import static net.minecraft.core.Direction.*;
import static net.valvivo.furniture.Play.*;
import static net.valvivo.furniture.core.block.SteamPipeBlock.End.*;
import static net.valvivo.furniture.core.block.SteamVentBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level.RecordedParticle;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.valvivo.foundation.registry.FoundationParticles;
import net.valvivo.furniture.core.block.SteamPipeBlock;
import net.valvivo.furniture.core.registry.ObjectRegistry;
import org.junit.jupiter.api.Test;

/** The steam vent and the steam pipes. */
class SteamTest {
    static final Block VENT = ObjectRegistry.STEAM_VENT.get(), TUBE = ObjectRegistry.STEAM_PIPE.get(), CHIMNEY = ObjectRegistry.COPPER_CHIMNEY.get();
    static final BlockState AIR = Blocks.AIR.defaultBlockState(), STONE = Blocks.STONE.defaultBlockState(), FIRE = Blocks.CAMPFIRE.defaultBlockState(),
            IDLE = VENT.defaultBlockState(), FORCED = IDLE.setValue(PARTICLES_ENABLED, true);
    static final ParticleType<?> STEAM = FoundationParticles.COLORED_STEAM.get(), SMOKE = ParticleTypes.CAMPFIRE_COSY_SMOKE;

    static void set(BlockPos pos, BlockState state) { server().setBlock(pos, state, 3); }

    /**
     * A fresh one-item stack is held for each face, because each placement uses up the item.
     */
    static void put(Block block, BlockPos against, Direction... faces) {
        for (Direction face : faces) {
            hold(new ItemStack(block));
            sneakUse(against, face);
        }
    }

    /**
     * The pipe's end value (such as PIPE, FLANGE or NONE) on each side asked for, in the same
     * order.
     */
    static List<?> ends(BlockPos pos, Direction... sides) {
        return Arrays.stream(sides).map(d -> server().getBlockState(pos).getValue(SteamPipeBlock.PROPERTY_BY_DIRECTION.get(d))).toList();
    }

    static AABB shape(BlockPos pos) { return server().getBlockState(pos).getShape(server(), pos).bounds(); }

    /**
     * Clears the recorded particles first, so only those from these ticks are counted. It keeps
     * those of the given type within r of the point.
     */
    static List<RecordedParticle> seen(int ticks, ParticleType<?> type, Vec3 at, double r) {
        client().particles.clear();
        tick(ticks);
        return client().particles.stream().filter(p -> p.options().getType() == type && at.distanceTo(new Vec3(p.x(), p.y(), p.z())) < r).toList();
    }

    /**
     * Searches a sphere of radius d centred d/2 below the vent's centre; for d=3 that centre is
     * 1.5 below it. Each steam particle found must be below the vent block and moving up.
     */
    static int steam(BlockPos vent, int d) {
        List<RecordedParticle> steam = seen(1, STEAM, Vec3.atCenterOf(vent).add(0, -d / 2.0, 0), d);
        steam.forEach(p -> assertTrue(p.y() < vent.getY() && p.dy() > 0));
        return steam.size();
    }

    @Test
    void ventUseForcesSteamAndSendsANotice() {
        BlockPos floor = new BlockPos(150, 64, 0), v = floor.above();
        clear(v, 3);
        set(floor, STONE);
        // A vent placed on a top face is not inverted.
        assertFalse(place(new ItemStack(VENT), floor, UP).getValue(INVERTED));
        lookAt(Vec3.atCenterOf(v));
        use(v, SOUTH);
        // Forced on, the vent gives two steam particles in one tick even with no heat source
        // nearby.
        assertEquals(2, steam(v, 2));
        // The frame's tooltip calls are expected to hold the notice line twice.
        assertEquals(2, Collections.frequency(tooltip(frame()), "Steam forced on"));
        // A second use sets the vent back to following heat.
        use(v, SOUTH);
        tick(1);
        assertTrue(tooltip(frame()).contains("Steam follows the heat source"));
    }

    @Test
    void ventPlacementFollowsClickedFaceHalfAndWater() {
        BlockPos s = new BlockPos(140, 70, 0);
        clear(s, 2);
        set(s, STONE);
        set(s.relative(EAST), Blocks.WATER.defaultBlockState());
        // Nine vents in one held stack cover all five placements.
        hold(new ItemStack(VENT, 9));
        use(s, UP);
        // Hit points are block-local: y .25 is the lower half of the north face (z 0), and y .75
        // on the next line is the upper half of the south face (z 1).
        use(s, NORTH, .5, .25, 0);
        use(s, SOUTH, .5, .75, 1);
        use(s, DOWN);
        use(s, EAST, 1, .75, .5);
        // Direction order without WEST is DOWN, UP, NORTH, SOUTH, EAST. A vent under the block or
        // clicked in a face's upper half is inverted, while the top face and lower half are not.
        // Only the vent placed into the water on the east side is waterlogged.
        List<BlockState> vents = Arrays.stream(Direction.values()).filter(d -> d != WEST).map(d -> server().getBlockState(s.relative(d))).toList();
        assertEquals(List.of(true, false, false, true, true), vents.stream().map(v -> v.getValue(INVERTED)).toList());
        assertEquals(List.of(false, false, false, false, true), vents.stream().map(v -> v.getValue(WATERLOGGED)).toList());
    }

    @Test
    void onlyALitSourceInRangeAndSightGivesSteam() {
        BlockPos v = new BlockPos(150, 74, 6), w = v.offset(5, -8, 0);
        clear(v.offset(0, -4, 0), 5);
        // A lit campfire three blocks under the vent.
        BlockPos f = v.offset(0, -3, 0);
        set(v, IDLE);
        set(f, FIRE);
        assertEquals(2, steam(v, 3));
        set(v.below(), STONE);
        // Stone directly under the vent blocks the line to the fire.
        assertEquals(0, steam(v, 3));
        set(v.below(), AIR);
        set(v.offset(0, -8, 0), FIRE);
        set(f, FIRE.setValue(CampfireBlock.LIT, false));
        // With an unlit campfire between them, a lit one 8 blocks down gives no steam.
        assertEquals(0, steam(v, 8));
        set(f, AIR);
        // Once the unlit campfire is gone, the lit one 8 blocks down gives steam, so 8 is within
        // range.
        assertEquals(2, steam(v, 8));
        set(v.offset(0, -8, 0), AIR);
        set(v.offset(0, -9, 0), FIRE);
        // A fire 9 blocks down is out of range.
        assertEquals(0, steam(v, 9));

        set(w, IDLE.setValue(INVERTED, true));
        set(w.offset(0, 2, 0), Blocks.MAGMA_BLOCK.defaultBlockState());
        // An inverted vent takes heat from the magma two blocks above it and sends two particles
        // above its block, moving down.
        List<RecordedParticle> up = seen(1, STEAM, Vec3.atCenterOf(w.above()), 1.5);
        assertEquals(2, up.size());
        up.forEach(p -> assertTrue(p.y() > w.getY() + 1 && p.dy() < 0));
    }

    /**
     * Builds stone at s, a vent on its north side at v, and pipes above, west of and below v. It
     * runs pipes east from the top one at p to q and r, and sets one chimney on q and one against
     * r's east side. It returns {v, p, q, r}.
     */
    static BlockPos[] network(BlockPos s) {
        BlockPos v = s.relative(NORTH), p = v.above(), q = p.relative(EAST), r = q.relative(EAST);
        clear(s, 3);
        set(s, STONE);
        place(new ItemStack(VENT), s, NORTH);
        put(TUBE, v, UP, WEST, DOWN);
        put(TUBE, p, EAST);
        put(TUBE, q, EAST);
        put(CHIMNEY, q, UP);
        put(CHIMNEY, r, EAST);
        return new BlockPos[] {v, p, q, r};
    }

    @Test
    void pipesFromAForcedVentLeakAtTheOpenEndAndSmokeAtTheChimney() {
        BlockPos[] n = network(new BlockPos(130, 65, 0));
        // The point 1.5 above q's centre is the top of the chimney on q.
        Vec3 smoke = Vec3.atCenterOf(n[2]).add(0, 1.5, 0);
        // An idle vent with no heat makes no smoke over 30 ticks.
        assertTrue(seen(30, SMOKE, smoke, .3).isEmpty());
        // Forcing the vent pressurises the network: the chimney smokes, and r's east end leaks two
        // particles moving east.
        use(n[0], SOUTH);
        assertFalse(seen(30, SMOKE, smoke, .3).isEmpty());
        List<RecordedParticle> leaked = seen(1, STEAM, Vec3.atCenterOf(n[3]).add(.5, 0, 0), .5);
        assertEquals(2, leaked.size());
        leaked.forEach(l -> assertTrue(l.dx() > 0));
    }

    @Test
    void pipesJoinPipesVentPipeSidesAndChimneysAboveWithFlangesAndShapes() {
        BlockPos[] n = network(new BlockPos(130, 70, 8));
        // p joins the vent below it and q to the east with flanges, and its top stays open.
        assertEquals(List.of(FLANGE, FLANGE, NONE), ends(n[1], DOWN, EAST, UP));
        assertEquals(List.of(PIPE, FLANGE, FLANGE), ends(n[2], WEST, EAST, UP));
        assertEquals(List.of(PIPE, NONE), ends(n[3], WEST, EAST));
        // The pipe west of the vent does not join toward it.
        assertEquals(List.of(NONE), ends(n[0].relative(WEST), EAST));
        // A vertical pipe is a centred .5-wide column of full height; r on the next line lies
        // along x.
        assertEquals(new AABB(.25, 0, .25, .75, 1, .75), shape(n[0].below()));
        assertEquals(new AABB(0, .25, .25, 1, .75, .75), shape(n[3]));
        // p's box reaches its lower and eastern faces and stops at 13/16 on the other sides.
        assertEquals(new AABB(3 / 16.0, 0, 3 / 16.0, 1, 13 / 16.0, 13 / 16.0), shape(n[1]));
    }

    @Test
    void onlyAPressurisedOpenEndLeaksDripsAndBursts() {
        // Makes every nextInt return 0, so the random choices in animateTick are fixed and the
        // particle count and order can be checked.
        Random zeros = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        // Networks 4 blocks apart: i=0 has a forced vent, i=1 an idle vent with a lit campfire two
        // blocks under it, and i=2 an idle vent with no heat.
        for (int i = 0; i < 3; i++) {
            BlockPos[] n = network(new BlockPos(120, 80, 16 + 4 * i));
            BlockPos r = n[3];
            set(n[0], i == 0 ? FORCED : IDLE);
            set(n[0].offset(0, -2, 0), i == 1 ? FIRE : AIR);
            List<RecordedParticle> all = client().particles;
            all.clear();
            TUBE.animateTick(server().getBlockState(n[1]), client(), n[1], () -> zeros);
            // p has no open end, so it gives nothing.
            assertTrue(all.isEmpty());
            TUBE.animateTick(server().getBlockState(r), client(), r, () -> zeros);
            // r's open end gives 15 particles while pressurised (i=0 and i=1) and none otherwise.
            assertEquals(i < 2 ? 15 : 0, all.size());
            // Only the forced case checks the layout: two steam puffs out east past x+.8, one drip
            // at y+.24, and twelve particles at y+.2 falling.
            if (i > 0) continue;
            assertTrue(all.subList(0, 2).stream().allMatch(l -> l.x() > r.getX() + .8 && l.dx() > 0));
            assertEquals(FoundationParticles.COLORED_DRIP.get(), all.get(2).options().getType());
            assertEquals(r.getY() + .24, all.get(2).y(), 1e-9);
            assertTrue(all.subList(3, 15).stream().allMatch(l -> l.y() == r.getY() + .2 && l.dy() < 0));
        }
    }
}
