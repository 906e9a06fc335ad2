/*
 * Checks the cash register end to end on server and client. It covers sneak-use opening and
 * closing, deposits and withdrawals picked by the horizontal hit position, and comparator output.
 * It also covers redstone opening and timed auto-close with the block state trailing the block
 * entity, trading with a villager through an adjacent work station, save and load, drops, drawer
 * and item rendering, and the look-at overlay. Each test builds its own register with setUp at a
 * distinct x, with an empty hand and no emeralds in the inventory, so counts taken later come only
 * from the register.
 */
package net.valvivo.furniture;

import static net.minecraft.core.Direction.SOUTH;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.valvivo.furniture.core.block.CashRegisterBlock;
import net.valvivo.furniture.core.block.entity.CashRegisterBlockEntity;
import net.valvivo.furniture.core.registry.ObjectRegistry;
import net.valvivo.furniture.core.registry.TriggerRegistry;
import net.valvivo.furniture.platform.neoforge.PlatformHelperImpl;

import org.junit.jupiter.api.Test;

/** The cash register (block, block entity, renderer, overlay). */
class CashRegisterTest {
    /**
     * Clears the spot, puts stone below, aims at the block and places the register on the stone's
     * top face; the first test shows that it then faces SOUTH. Emptying the hand and removing
     * emeralds makes held() and takeEmeralds() measure only what each test moves.
     */
    private static BlockPos setUp(int x) {
        BlockPos p = new BlockPos(x, 64, 0);
        Play.clear(p, 2);
        Play.server().setBlock(p.below(), Blocks.STONE.defaultBlockState(), 3);
        Play.lookAt(Vec3.atCenterOf(p));
        Play.place(new ItemStack(ObjectRegistry.CASH_REGISTER.get()), p.below(), Direction.UP);
        Play.hold(ItemStack.EMPTY);
        takeEmeralds();
        return p;
    }

    private static CashRegisterBlockEntity be(BlockPos p) {
        return (CashRegisterBlockEntity) Play.server().getBlockEntity(p);
    }

    private static boolean openState(BlockPos p) {
        return Play.server().getBlockState(p).getValue(CashRegisterBlock.OPEN);
    }

    /**
     * The hit's x coordinate picks the compartment: in the asserted results, 0.3, 0.5 and 0.75
     * reach slots 0, 1 and 2.
     */
    private static void put(BlockPos p, Item item, int n, double x) {
        Play.hold(new ItemStack(item, n));
        Play.use(p, SOUTH, x, 0.3, 0.9);
    }

    /**
     * Formats stacks as "[3 diamond, 64 emerald, -]": count and item id without the minecraft:
     * prefix, and "-" for an empty stack.
     */
    private static String str(List<ItemStack> stacks) {
        return stacks.stream().map(s -> s.isEmpty() ? "-" : s.getCount() + " " + s.getItem()).toList().toString().replace("minecraft:", "");
    }

    private static String slots(BlockPos p) {
        return str(be(p).getItems());
    }

    /**
     * Counts and removes every emerald in the main inventory, so a second call returns 0 until the
     * register hands out more.
     */
    private static int takeEmeralds() {
        List<ItemStack> inv = Play.player().getInventory().items;
        int n = inv.stream().filter(s -> s.is(Items.EMERALD)).mapToInt(ItemStack::getCount).sum();
        inv.replaceAll(s -> s.is(Items.EMERALD) ? ItemStack.EMPTY : s);
        return n;
    }

    /**
     * Comparator output read from the block state; the tests expect 0 when empty, 5 for 60 of 64
     * in one of three slots, and 15 when all three slots hold 64.
     */
    private static int signal(BlockPos p) {
        return Play.server().getBlockState(p).getAnalogOutputSignal(Play.server(), p);
    }

    private static int held() {
        return Play.player().getMainHandItem().getCount();
    }

    @Test
    void placedRegisterOpensStoresAndGivesBack() {
        BlockPos p = setUp(210);
        assertEquals(SOUTH, Play.server().getBlockState(p).getValue(CashRegisterBlock.FACING));
        Play.sneakUse(p, SOUTH);
        // Sneak-use on a closed register opens it, setting both the block entity flag and the OPEN
        // property.
        assertTrue(be(p).isOpen() && openState(p));
        put(p, Items.EMERALD, 5, 0.5);
        assertEquals(5, be(p).getItem(1).getCount());
        assertEquals(0, held());
        Play.sneakUse(p, SOUTH);
        assertFalse(be(p).isOpen());
        assertEquals(5, be(p).getItem(1).getCount());
        Play.sneakUse(p, SOUTH);
        // A plain use with no hit offset and an empty hand takes the middle compartment's 5
        // emeralds, and the drawer stays open.
        Play.use(p, SOUTH);
        assertTrue(be(p).isOpen() && be(p).getItem(1).isEmpty());
        assertEquals(5, takeEmeralds());
    }

    @Test
    void depositsByCompartmentAndTakesFromAimedOne() {
        BlockPos p = setUp(220);
        // A first use on a closed register only opens it: there is no signal and all 3 emeralds
        // stay in hand.
        put(p, Items.EMERALD, 3, 0.5);
        assertTrue(be(p).isOpen());
        assertEquals(0, signal(p));
        assertEquals(3, held());
        put(p, Items.EMERALD, 60, 0.5);
        // 60 emeralds fill slot 1 to 60 of 64, which is 0.3125 of three slots' worth (60/64/3); 1
        // + floor(14 × 0.3125) = 5, the asserted signal.
        assertEquals(5, signal(p));
        put(p, Items.DIAMOND, 3, 0.3);
        // Slot 0 holds diamonds, so these emeralds top up slot 1 from 60 to 64 and 6 stay in hand;
        // the next use at 0.3 puts those 6 into the empty slot 2.
        put(p, Items.EMERALD, 10, 0.3);
        assertEquals(6, held());
        Play.use(p, SOUTH, 0.3, 0.3, 0.9);
        assertEquals("[3 diamond, 64 emerald, 6 emerald]", slots(p));
        assertEquals(0, held());
        // Every compartment now holds some other item, and both the gold ingots and the stick are
        // refused, so hand counts and signal stay as they were. Signal 6 fits the same sum: (3 +
        // 64 + 6)/64/3 ≈ 0.38, and 1 + floor(5.32) = 6.
        put(p, Items.GOLD_INGOT, 2, 0.75);
        assertEquals(2, held());
        assertEquals(6, signal(p));
        put(p, Items.STICK, 1, 0.75);
        assertEquals("[3 diamond, 64 emerald, 6 emerald]", slots(p));
        assertEquals(1, held());
        Play.hold(ItemStack.EMPTY);
        Play.use(p, SOUTH, 0.75, 0.3, 0.9);
        assertEquals("[3 diamond, 64 emerald, -]", slots(p));
        assertEquals(6, takeEmeralds());
        // An empty-handed use on an empty compartment closes the drawer, yet OPEN is still set
        // right afterwards, because the block state trails the block entity.
        Play.use(p, SOUTH, 0.75, 0.3, 0.9);
        assertFalse(be(p).isOpen());
        assertTrue(openState(p));
        assertEquals("[3 diamond, 64 emerald, -]", slots(p));
    }

    @Test
    void redstoneEdgeOpensAndIdleRegisterClosesWithLaggingState() {
        BlockPos p = setUp(230);
        // One second here means 20 ticks; the setting is restored to its default of 10 in finally.
        PlatformHelperImpl.value("auto_close_seconds").set(1);
        try {
            Play.server().setBlock(p.relative(Direction.EAST), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
            // A redstone block beside the register opens the drawer and sets POWERED; while
            // powered, it stays open for more than two seconds.
            assertTrue(be(p).isOpen() && Play.server().getBlockState(p).getValue(CashRegisterBlock.POWERED));
            Play.tick(40);
            assertTrue(be(p).isOpen());
            Play.sneakUse(p, SOUTH);
            Play.tick(10);
            // After sneak-use closes the drawer, 10 ticks are enough for the OPEN property to
            // clear as well.
            assertFalse(be(p).isOpen() || openState(p));
            Play.server().setBlock(p.relative(Direction.EAST), Blocks.AIR.defaultBlockState(), 3);
            // Removing and restoring the power gives a new rising edge, which opens the drawer
            // again; losing power does not close it.
            Play.server().setBlock(p.relative(Direction.EAST), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
            assertTrue(be(p).isOpen());
            Play.server().setBlock(p.relative(Direction.EAST), Blocks.AIR.defaultBlockState(), 3);
            assertTrue(be(p).isOpen());
            // Counted from the power removal: the drawer is still open after 19 ticks, the 20th
            // tick closes it, and OPEN clears only on the sixth tick after that.
            Play.tick(19);
            assertTrue(be(p).isOpen());
            Play.tick(1);
            assertFalse(be(p).isOpen());
            Play.tick(5);
            assertTrue(openState(p));
            Play.tick(1);
            assertFalse(openState(p));
        } finally {
            PlatformHelperImpl.value("auto_close_seconds").set(10);
        }
    }

    @Test
    void villagerAtAdjacentStationTradesAndTriggers() {
        BlockPos p = setUp(240);
        BlockPos station = p.relative(Direction.EAST);
        Play.server().setBlock(station, Blocks.LECTERN.defaultBlockState(), 3);
        Villager v = new Villager(EntityType.VILLAGER, Play.server()), w = new Villager(EntityType.VILLAGER, Play.server());
        v.setPos(station.getX() + 0.5, 64, station.getZ() + 1.5);
        // v's job site is one block past the lectern, so it is not the adjacent station, and the
        // first use only opens the drawer.
        v.getBrain().setMemory(MemoryModuleType.JOB_SITE, GlobalPos.of(Play.server().dimension(), station.relative(Direction.EAST)));
        v.getOffers().add(new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.STICK), 1, 1, 0));
        Play.server().addFreshEntity(v);
        int before = TriggerRegistry.CASH_REGISTER_TRADE.get().timesTriggered(Play.serverPlayer());
        try {
            Play.use(p, SOUTH);
            assertTrue(be(p).isOpen());
            assertFalse(v.isTrading());
            Play.sneakUse(p, SOUTH);
            v.getBrain().setMemory(MemoryModuleType.JOB_SITE, GlobalPos.of(Play.server().dimension(), station));
            // A second eligible villager, at a station diagonally below: the same-level station is searched first.
            BlockPos low = p.relative(Direction.NORTH).below();
            Play.server().setBlock(low, Blocks.LECTERN.defaultBlockState(), 3);
            w.setPos(low.getX() + 0.5, 63, low.getZ() - 0.5);
            w.getBrain().setMemory(MemoryModuleType.JOB_SITE, GlobalPos.of(Play.server().dimension(), low));
            w.getOffers().add(v.getOffers().get(0));
            Play.server().addFreshEntity(w);
            // Now v's job site is the adjacent lectern, so the use starts a trade with the player
            // instead of opening the drawer; w at the lower station is left alone, and the trade
            // trigger fires once.
            Play.use(p, SOUTH);
            assertFalse(be(p).isOpen());
            assertEquals(Play.serverPlayer(), v.getTradingPlayer());
            assertNull(w.getTradingPlayer());
            assertEquals(before + 1, TriggerRegistry.CASH_REGISTER_TRADE.get().timesTriggered(Play.serverPlayer()));
        } finally {
            // Discarding both villagers keeps them out of later tests even when an assertion
            // fails.
            v.discard();
            w.discard();
        }
    }

    @Test
    void fullRegisterSignalsSavesLoadsAndDropsContents() {
        BlockPos p = setUp(250);
        Play.sneakUse(p, SOUTH);
        for (double x : new double[] {0.3, 0.5, 0.75}) {
            put(p, Items.DIAMOND, 64, x);
        }
        // All three compartments full gives the maximum signal, 15.
        assertEquals(15, signal(p));
        BlockState state = Play.server().getBlockState(p);
        CashRegisterBlockEntity copy = new CashRegisterBlockEntity(p, state);
        // A round trip through save and load into a second block entity keeps the contents and the
        // open flag.
        copy.loadWithComponents(be(p).saveWithoutMetadata(Play.server().registryAccess()), Play.server().registryAccess());
        assertEquals(slots(p), str(copy.getItems()));
        assertTrue(copy.isOpen());
        // Loading an empty register's save over a filled one empties it and clears the open flag,
        // so loading replaces state rather than merging it.
        copy.loadWithComponents(new CashRegisterBlockEntity(p, state).saveWithoutMetadata(Play.server().registryAccess()), Play.server().registryAccess());
        assertTrue(copy.getItems().stream().allMatch(ItemStack::isEmpty));
        assertFalse(copy.isOpen());
        // Replacing the block with air drops the three stacks as item entities within a block of
        // p; they are discarded before the check so none linger.
        Play.server().setBlock(p, Blocks.AIR.defaultBlockState(), 3);
        List<ItemEntity> drops = Play.server().getEntitiesOfClass(ItemEntity.class, new AABB(p).inflate(1), e -> true);
        drops.forEach(ItemEntity::discard);
        assertEquals("[64 diamond, 64 diamond, 64 diamond]", str(drops.stream().map(ItemEntity::getItem).toList()));
    }

    private static Vec3 cam() {
        return Play.MC.gameRenderer.getMainCamera().getPosition();
    }

    /**
     * Vertex positions are relative to the camera: adding the camera's x gives world x, and only
     * vertices within one block of p's centre are kept.
     */
    private static List<BufferBuilder.Vertex> verts(RenderType type, BlockPos p) {
        return Play.MC.renderBuffers().bufferSource().vertices(type).stream()
                .filter(v -> Math.abs(v.x + cam().x - p.getX() - 0.5) < 1).toList();
    }

    /**
     * Furthest world z, relative to p, of any cutout vertex near p; it is 1 at the south face when
     * the drawer is closed, and -1 when nothing is drawn.
     */
    private static double drawerFront(BlockPos p) {
        return verts(Sheets.cutoutBlockSheet(), p).stream().mapToDouble(v -> v.z + cam().z - p.getZ()).max().orElse(-1);
    }

    /**
     * Each drawn copy of the item contributes 24 vertices, so count checks how many copies the
     * renderer drew; the result is their mean x within the block.
     */
    private static double itemX(BlockPos p, String item, int count) {
        List<BufferBuilder.Vertex> vs = verts(RenderType.itemEntityTranslucentCull(ResourceLocation.withDefaultNamespace("textures/item/" + item)), p);
        assertEquals(24 * count, vs.size());
        return vs.stream().mapToDouble(v -> v.x + cam().x - p.getX()).average().orElse(-1);
    }

    @Test
    void rendererSlidesDrawerAndDrawsItems() throws InterruptedException {
        BlockPos p = setUp(260);
        Play.sneakUse(p, SOUTH);
        put(p, Items.EMERALD, 32, 0.3);
        put(p, Items.DIAMOND, 8, 0.75);
        Play.hold(ItemStack.EMPTY);
        Play.sneakUse(p, SOUTH);
        Play.frame();
        // When closed, the drawer front is flush at z = 1 and the contents are still drawn: 3
        // emerald copies centred at x 1/3 and 2 diamond copies centred at x 2/3.
        assertEquals(1, drawerFront(p), 1e-4);
        assertEquals(1 / 3.0, itemX(p, "emerald", 3), 1e-3);
        assertEquals(2 / 3.0, itemX(p, "diamond", 2), 1e-3);
        // Sleeping between frames lets render time advance. One frame after opening, the front is
        // 5/9 of the way along its 0.375 travel; after three more frames it is fully out at 1.375.
        Thread.sleep(150);
        Play.sneakUse(p, SOUTH);
        Play.frame();
        assertEquals(1 + 0.375 * 5 / 9, drawerFront(p), 1e-3);
        for (int i = 0; i < 3; i++) {
            Thread.sleep(150);
            Play.frame();
        }
        assertEquals(1.375, drawerFront(p), 1e-4);
    }

    @Test
    void overlayShowsMergedContentsAndHints() {
        BlockPos p = setUp(270);
        Play.lookAt(Vec3.atCenterOf(p));
        // The closed register's tooltip holds only the trading hint and the opening hint.
        assertEquals(List.of("Use beside a villager's work station to trade", "Sneak-use to open the drawer"), Play.tooltip(Play.frame()));
        Play.sneakUse(p, SOUTH);
        put(p, Items.EMERALD, 10, 0.3);
        put(p, Items.EMERALD, 5, 0.75);
        var graphics = Play.frame();
        assertEquals(List.of("In the drawer", "Use with coins or gems to store them", "Use with an empty hand to take a compartment",
                "Sneak-use to close the drawer"), Play.tooltip(graphics).stream().filter(s -> !s.isBlank()).toList());
        // 10 emeralds in slot 0 and 5 in slot 2 appear as one merged stack of 15 in the overlay's
        // item calls.
        assertEquals("[15 emerald]", str(graphics.calls.stream().filter(c -> c.name().equals("renderItem"))
                .map(c -> (ItemStack) c.args().get(0)).toList()));
    }
}
