/*
 * Tests the flower pots that hang from an iron street lantern. Using a flower pot on the lantern's
 * underside sets its POTS state, and the two pot positions come from potPos for the lantern's
 * facing. Using a flower on a pot plants it in the lantern's block entity, where the renderer
 * draws it; using the pot again gives the flower back. The tests also cover when hanging is
 * refused, saving and loading of the block entity, and what drops and disappears when the lantern
 * goes. Each test starts from lantern(), which resets the area, nearby drops and the inventory.
 */
package net.valvivo.furniture;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.item.Items.*;
import static net.valvivo.furniture.Play.*;
import static net.valvivo.furniture.core.block.IronStreetLanternBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.valvivo.furniture.core.block.entity.StreetLanternBlockEntity;
import net.valvivo.furniture.core.registry.ObjectRegistry;
import org.junit.jupiter.api.Test;

/** Flower pots on the iron street lantern. */
class StreetLanternTest {
    static final BlockState AIR = net.minecraft.world.level.block.Blocks.AIR.defaultBlockState();

    static BlockPos[] lantern(BlockPos l) {
        clear(l, 3);
        // Discarding old item entities lets the drop check see only this test's drops.
        drops(l).forEach(ItemEntity::discard);
        // An empty inventory means any returned flower is the one just taken from a pot.
        player().getInventory().items.replaceAll(s -> ItemStack.EMPTY);
        // The stone fills the air at l.below(), so the lantern placed on its top sits at l.
        place(new ItemStack(STONE), l.below(), DOWN);
        place(new ItemStack(ObjectRegistry.IRON_STREET_LANTERN.get()), l.below(), UP);
        hold(new ItemStack(FLOWER_POT, 4));
        // Slots 0 and 1 of potPos for the lantern's current facing.
        return new BlockPos[] {potPos(l, facing(l), 0), potPos(l, facing(l), 1)};
    }

    static net.minecraft.core.Direction facing(BlockPos l) { return get(l).getValue(FACING); }

    static List<ItemEntity> drops(BlockPos l) { return server().getEntitiesOfClass(ItemEntity.class, new AABB(l).inflate(3), e -> true); }

    static StreetLanternBlockEntity be(Level level, BlockPos l) { return (StreetLanternBlockEntity) level.getBlockEntity(l); }

    /**
     * Read from the client so the asserts see what was synced.
     */
    static boolean pots(BlockPos l) { return client().getBlockState(l).getValue(POTS); }

    static void set(BlockPos pos, BlockState state) { server().setBlock(pos, state, 3); }

    static BlockState get(BlockPos pos) { return server().getBlockState(pos); }

    @Test
    void aFlowerPotHangsPotsThatTakeAndDrawFlowers() {
        BlockPos l = new BlockPos(185, 66, 0);
        BlockPos[] pot = lantern(l);
        // Hanging the pots uses one flower pot from the stack of four.
        use(l, DOWN);
        assertEquals(3, player().getMainHandItem().getCount());
        assertTrue(pots(l));
        hold(new ItemStack(POPPY));
        // The poppy leaves the hand and shows up in slot 0 of the client's block entity.
        use(pot[0], UP);
        assertTrue(player().getMainHandItem().isEmpty());
        assertTrue(be(client(), l).getFlower(0).is(POPPY));

        frame();
        Vec3 cam = MC.gameRenderer.getMainCamera().getPosition();
        List<Vec3> drawn = MC.renderBuffers().bufferSource().vertices(Sheets.cutoutBlockSheet()).stream()
                .map(v -> cam.add(v.x, v.y, v.z)).filter(v -> v.distanceTo(Vec3.atCenterOf(l)) < 2).toList();
        assertFalse(drawn.isEmpty());
        // The cutout vertices near the lantern average to a point inside pot[0], so the flower is
        // drawn at its own pot.
        assertEquals(pot[0], BlockPos.containing(drawn.stream().reduce(Vec3.ZERO, Vec3::add).scale(1.0 / drawn.size())));

        // Using the planted pot again hands the poppy back and empties the slot.
        use(pot[0], UP);
        assertTrue(player().getMainHandItem().is(POPPY));
        assertTrue(be(client(), l).getFlower(0).isEmpty());
    }

    @Test
    void potsNeedBothSpotsFreeOnALoneOrTopSingleBulbLantern() {
        BlockPos l = new BlockPos(185, 66, 8), t = l.above();
        BlockPos[] pot = lantern(l);
        set(pot[1], get(l.below()));
        // With pot[1] taken by a copy of the block under the lantern, hanging is refused and
        // nothing is put at pot[0].
        use(l, DOWN);
        assertFalse(pots(l));
        assertTrue(get(pot[0]).isAir());
        set(pot[1], AIR);
        set(l, get(l).setValue(BULBS, 2));
        // A lantern with two bulbs refuses pots.
        use(l, DOWN);
        assertFalse(pots(l));
        set(l, get(l).setValue(BULBS, 1));
        place(new ItemStack(ObjectRegistry.IRON_STREET_LANTERN.get()), l, UP);
        hold(new ItemStack(FLOWER_POT, 4));
        // With a second lantern stacked on top, the lower one refuses and the top one takes pots,
        // using one from the fresh stack of four.
        use(l, DOWN);
        assertFalse(pots(l));
        use(t, DOWN);
        assertTrue(pots(t));
        assertEquals(3, player().getMainHandItem().getCount());
    }

    @Test
    void plantsSurviveSaveAndLoadAndDropWithTheLanternWhoseHelpersGo() {
        BlockPos l = new BlockPos(185, 66, 16);
        BlockPos[] pot = lantern(l);
        use(l, DOWN);
        hold(new ItemStack(STICK));
        // The stick is expected not to be planted, as slot 0 loads back empty below.
        use(pot[0], UP);
        hold(new ItemStack(OAK_SAPLING));
        use(pot[1], UP);
        StreetLanternBlockEntity copy = new StreetLanternBlockEntity(l, get(l));
        copy.setFlower(0, new ItemStack(POPPY));
        // The copy's poppy is overwritten by the saved empty slot 0, and slot 1 loads the sapling.
        copy.loadWithComponents(be(server(), l).saveWithoutMetadata(server().registryAccess()), server().registryAccess());
        assertTrue(copy.getFlower(0).isEmpty());
        assertTrue(copy.getFlower(1).is(OAK_SAPLING));

        set(l, AIR);
        // Removing the lantern removes both pot blocks as well.
        assertTrue(get(pot[0]).isAir() && get(pot[1]).isAir());
        // The drops are the sapling and one flower pot, in that order.
        assertEquals(List.of(OAK_SAPLING, FLOWER_POT), drops(l).stream().map(e -> e.getItem().getItem()).toList());
        set(pot[0], ObjectRegistry.STREET_LANTERN_POT.get().defaultBlockState());
        set(pot[0].below(), get(l.below()));
        // Setting the block under a lone pot sends it a neighbour update, and without a lantern
        // the pot does not stay.
        assertTrue(get(pot[0]).isAir());
    }
}
