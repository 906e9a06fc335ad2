// Stand-in for Minecraft's Blocks: the vanilla blocks used.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import java.util.function.*;

public class Blocks {
    /**
     * Air, lectern, composter, flower pot, poppy, dandelion, oak sapling and oak leaves are plain
     * Block here. Minecraft gives each its own class, such as AirBlock, LecternBlock,
     * ComposterBlock or LeavesBlock. The blast furnace and smoker reuse FurnaceBlock instead of
     * BlastFurnaceBlock and SmokerBlock, so none of them has that class's behaviour.
     */
    public static final Block AIR = register("air", new Block(Properties.of().replaceable().noCollission().air())),
            STONE = register("stone", new Block(Properties.of())),
            WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().replaceable().noCollission())),
            LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().replaceable().noCollission().lightLevel(s -> 15))),
            FIRE = register("fire", new FireBlock(Properties.of().replaceable().noCollission().lightLevel(s -> 15))),
            SOUL_FIRE = register("soul_fire", new Block(Properties.of().replaceable().noCollission().lightLevel(s -> 10))),
            MAGMA_BLOCK = register("magma_block", new Block(Properties.of().lightLevel(s -> 3))),
            REDSTONE_BLOCK = register("redstone_block", new PoweredBlock(Properties.of().sound(SoundType.METAL))),
            CAMPFIRE = register("campfire", new CampfireBlock(Properties.of().sound(SoundType.WOOD).noOcclusion().lightLevel(lit(15)))),
            SOUL_CAMPFIRE = register("soul_campfire", new CampfireBlock(Properties.of().sound(SoundType.WOOD).noOcclusion().lightLevel(lit(10)))),
            FURNACE = register("furnace", new FurnaceBlock(Properties.of().lightLevel(lit(13)))),
            BLAST_FURNACE = register("blast_furnace", new FurnaceBlock(Properties.of().lightLevel(lit(13)))),
            SMOKER = register("smoker", new FurnaceBlock(Properties.of().lightLevel(lit(13)))),
            LECTERN = register("lectern", new Block(Properties.of().sound(SoundType.WOOD))),
            COMPOSTER = register("composter", new Block(Properties.of().sound(SoundType.WOOD))),
            FLOWER_POT = register("flower_pot", new Block(Properties.of().noOcclusion())),
            POPPY = register("poppy", plant()), DANDELION = register("dandelion", plant()), OAK_SAPLING = register("oak_sapling", plant()),
            OAK_LEAVES = register("oak_leaves", new Block(Properties.of().noOcclusion().sound(SoundType.GRASS)));
    private static Block plant() { return new Block(Properties.of().noCollission().sound(SoundType.GRASS)); }
    private static ToIntFunction<BlockState> lit(int light) { return state -> state.getValue(BlockStateProperties.LIT) ? light : 0; }
    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block); }
}
