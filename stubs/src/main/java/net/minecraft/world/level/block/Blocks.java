// Stand-in for Minecraft's Blocks: the vanilla blocks this project and its data name, registered on load.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;

import java.util.function.ToIntFunction;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable().noCollission().air()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6F)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().strength(2F, 3F).sound(SoundType.WOOD)));
    public static final Block GLASS = register("glass", new Block(Properties.of().strength(0.3F).noOcclusion().sound(SoundType.GLASS)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().replaceable().noCollission()));
    public static final Block FIRE = register("fire", new FireBlock(Properties.of().replaceable().noCollission().instabreak().lightLevel(state -> 15).sound(SoundType.WOOL)));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new PoweredBlock(Properties.of().strength(5F, 6F).sound(SoundType.METAL)));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Properties.of().strength(2F).sound(SoundType.WOOD).lightLevel(litBlockEmission(15)).noOcclusion()));
    public static final Block SOUL_CAMPFIRE = register("soul_campfire", new CampfireBlock(Properties.of().strength(2F).sound(SoundType.WOOD).lightLevel(litBlockEmission(10)).noOcclusion()));
    public static final Block FURNACE = register("furnace", new FurnaceBlock(Properties.of().strength(3.5F).lightLevel(litBlockEmission(13))));
    public static final Block BLAST_FURNACE = register("blast_furnace", new FurnaceBlock(Properties.of().strength(3.5F).lightLevel(litBlockEmission(13))));
    public static final Block SMOKER = register("smoker", new FurnaceBlock(Properties.of().strength(3.5F).lightLevel(litBlockEmission(13))));
    public static final Block SOUL_FIRE = register("soul_fire", new Block(Properties.of().replaceable().noCollission().instabreak().lightLevel(state -> 10).sound(SoundType.WOOL)));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().replaceable().noCollission().lightLevel(state -> 15)));
    public static final Block MAGMA_BLOCK = register("magma_block", new Block(Properties.of().strength(0.5F).lightLevel(state -> 3)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1F, 3600000F)));
    public static final Block BARRIER = register("barrier", new Block(Properties.of().strength(-1F, 3600001F).noOcclusion()));
    public static final Block STRUCTURE_VOID = register("structure_void", new Block(Properties.of().replaceable().noCollission()));
    public static final Block FLOWER_POT = register("flower_pot", new Block(Properties.of().instabreak().noOcclusion()));
    public static final Block POPPY = register("poppy", plant());
    public static final Block DANDELION = register("dandelion", plant());
    public static final Block OAK_SAPLING = register("oak_sapling", plant());
    public static final Block SHORT_GRASS = register("short_grass", new Block(Properties.of().replaceable().noCollission().instabreak().sound(SoundType.GRASS)));
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.of().strength(0.2F).noOcclusion().sound(SoundType.GRASS)));
    public static final Block LECTERN = register("lectern", new Block(Properties.of().strength(2.5F).sound(SoundType.WOOD)));
    public static final Block COMPOSTER = register("composter", new Block(Properties.of().strength(0.6F).sound(SoundType.WOOD)));
    public static final Block BARREL = register("barrel", new Block(Properties.of().strength(2.5F).sound(SoundType.WOOD)));
    public static final Block SMITHING_TABLE = register("smithing_table", new Block(Properties.of().strength(2.5F).sound(SoundType.WOOD)));
    public static final Block BELL = register("bell", new Block(Properties.of().strength(5F).sound(SoundType.METAL)));

    private static Block plant() { return new Block(Properties.of().noCollission().instabreak().sound(SoundType.GRASS)); }

    private static ToIntFunction<BlockState> litBlockEmission(int light) { return state -> state.getValue(BlockStateProperties.LIT) ? light : 0; }

    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block); }
}
