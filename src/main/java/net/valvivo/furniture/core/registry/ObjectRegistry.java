/*
 * Declares every block of the mod and, for most of them, a matching block item, and collects each
 * item supplier in BLOCK_ITEMS for the creative tab. Static fields initialize top to bottom: the
 * wood and color lists feed variants, which calls block once per name, which queues a block and an
 * item on the two deferred registers. Single blocks go through block directly, and the street
 * lantern pot is queued on the block register alone. Only after every field is set does the static
 * block call register() on both registers, and since all suppliers are lazy, no Block object is
 * built while the fields are being set.
 */
package net.valvivo.furniture.core.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.valvivo.foundation.block.WardrobeBlock;
import net.valvivo.furniture.Furniture;
import net.valvivo.furniture.core.block.BinBlock;
import net.valvivo.furniture.core.block.BoatInAJarBlock;
import net.valvivo.furniture.core.block.CashRegisterBlock;
import net.valvivo.furniture.core.block.ClockBlock;
import net.valvivo.furniture.core.block.CopperChimneyBlock;
import net.valvivo.furniture.core.block.DisplayBlock;
import net.valvivo.furniture.core.block.FishTankBlock;
import net.valvivo.furniture.core.block.GramophoneBlock;
import net.valvivo.furniture.core.block.GrandfatherClockBlock;
import net.valvivo.furniture.core.block.IronStreetLanternBlock;
import net.valvivo.furniture.core.block.LampBlock;
import net.valvivo.furniture.core.block.LampWallBlock;
import net.valvivo.furniture.core.block.MirrorBlock;
import net.valvivo.furniture.core.block.SteamPipeBlock;
import net.valvivo.furniture.core.block.SteamVentBlock;
import net.valvivo.furniture.core.block.StreetLanternPotBlock;
import net.valvivo.furniture.core.block.TelescopeBlock;

/**
 * Blocks and their items. Variant maps are keyed by variant name; ids are <variant>_<kind>,
 * e.g. dark_oak_bench.
 */
public class ObjectRegistry {
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Furniture.MOD_ID, Registries.BLOCK);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Furniture.MOD_ID, Registries.ITEM);

    // For the creative tab.
    public static final List<RegistrySupplier<Item>> BLOCK_ITEMS = new ArrayList<>();

    /**
     * List order sets both the iteration order of each variant map and the registration order,
     * which is also the order of items in the creative tab.
     */
    private static final List<String> WOODS = List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak",
            "mangrove", "cherry", "bamboo", "crimson", "warped");
    private static final List<String> COLORS = List.of("white", "orange", "magenta", "light_blue", "yellow", "lime",
            "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black");

    /**
     * Keys are the bare variant names, so CLOCKS.get("dark_oak") is the block registered as
     * dark_oak_clock.
     */
    public static final Map<String, RegistrySupplier<Block>> CLOCKS = variants(WOODS, "clock", ClockBlock::new);
    public static final Map<String, RegistrySupplier<Block>> GRANDFATHER_CLOCKS = variants(WOODS, "grandfather_clock", GrandfatherClockBlock::new);
    public static final Map<String, RegistrySupplier<Block>> BENCHES = variants(WOODS, "bench", Block::new);
    public static final Map<String, RegistrySupplier<Block>> MIRRORS = variants(WOODS, "mirror", MirrorBlock::new);
    public static final Map<String, RegistrySupplier<Block>> SHUTTERS = variants(WOODS, "shutter", Block::new);
    public static final Map<String, RegistrySupplier<Block>> CABINETS = variants(WOODS, "cabinet", Block::new);
    public static final Map<String, RegistrySupplier<Block>> LAMPS = variants(COLORS, "lamp", LampBlock::new);
    public static final Map<String, RegistrySupplier<Block>> WALL_LAMPS = variants(COLORS, "wall_lamp", LampWallBlock::new);
    public static final Map<String, RegistrySupplier<Block>> SOFAS = variants(COLORS, "sofa", Block::new);
    public static final Map<String, RegistrySupplier<Block>> POUFFE = variants(COLORS, "pouffe", Block::new);
    public static final Map<String, RegistrySupplier<Block>> CURTAINS = variants(COLORS, "curtain", Block::new);

    public static final RegistrySupplier<Block> GRAMOPHONE = block("gramophone", GramophoneBlock::new);
    public static final RegistrySupplier<Block> TELESCOPE = block("telescope", TelescopeBlock::new);
    public static final RegistrySupplier<Block> COFFER = block("coffer", Block::new);
    public static final RegistrySupplier<Block> EXPLORERS_BOX = block("explorers_box", Block::new);
    public static final RegistrySupplier<Block> BLUEPRINTS = block("blueprints", Block::new);
    public static final RegistrySupplier<Block> SEWING_KIT = block("sewing_kit", Block::new);
    public static final RegistrySupplier<Block> BIN = block("bin", BinBlock::new);
    public static final RegistrySupplier<Block> BOAT_IN_A_JAR = block("boat_in_a_jar", BoatInAJarBlock::new);
    public static final RegistrySupplier<Block> CASH_REGISTER = block("cash_register", CashRegisterBlock::new);
    public static final RegistrySupplier<Block> STEAM_VENT = block("steam_vent", SteamVentBlock::new);
    public static final RegistrySupplier<Block> STEAM_PIPE = block("steam_pipe", SteamPipeBlock::new);
    public static final RegistrySupplier<Block> COPPER_CHIMNEY = block("copper_chimney", CopperChimneyBlock::new);
    // No item: a flower pot used on the lantern places it.
    public static final RegistrySupplier<Block> STREET_LANTERN_POT = BLOCKS.register("street_lantern_pot",
            () -> new StreetLanternPotBlock(BlockBehaviour.Properties.of()));
    /**
     * Must follow STREET_LANTERN_POT because its factory captures that field; the lantern receives
     * the supplier, not a built block.
     */
    public static final RegistrySupplier<Block> IRON_STREET_LANTERN = block("iron_street_lantern",
            properties -> new IronStreetLanternBlock(properties, STREET_LANTERN_POT));
    public static final RegistrySupplier<Block> FISH_TANK = block("fish_tank", FishTankBlock::new);
    public static final RegistrySupplier<Block> DISPLAY = block("display", DisplayBlock::new);
    // Read lazily: EntityTypeRegistry needs these blocks first.
    public static final RegistrySupplier<Block> WARDROBE = block("wardrobe",
            properties -> new WardrobeBlock(properties, () -> EntityTypeRegistry.WARDROBE_BLOCK_ENTITY.get()));

    static {
        // Runs after every field initializer above, so all entries are already queued when both
        // registers are hooked up.
        BLOCKS.register();
        ITEMS.register();
    }

    /**
     * Queues the block under name with fresh default properties, then an item of the same name
     * whose supplier calls block.get() only when the item is built, and records that item supplier
     * in BLOCK_ITEMS.
     */
    private static RegistrySupplier<Block> block(String name, Function<BlockBehaviour.Properties, Block> factory) {
        RegistrySupplier<Block> block = BLOCKS.register(name, () -> factory.apply(BlockBehaviour.Properties.of()));
        BLOCK_ITEMS.add(ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties())));
        return block;
    }

    /**
     * Registers one block per entry of names under the id <name>_<kind>; for example "cherry" with
     * "bench" gives cherry_bench. The result is keyed by the bare name, and LinkedHashMap keeps
     * the list's order.
     */
    private static Map<String, RegistrySupplier<Block>> variants(List<String> names, String kind,
                                                                 Function<BlockBehaviour.Properties, Block> factory) {
        Map<String, RegistrySupplier<Block>> blocks = new LinkedHashMap<>();
        names.forEach(name -> blocks.put(name, block(name + "_" + kind, factory)));
        return blocks;
    }
}
