// Stand-in for Minecraft's FireBlock: keeps fire odds.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;

public class FireBlock extends Block {
    public static final MapCodec<FireBlock> CODEC = simpleCodec(FireBlock::new);
    private Map<Block, Integer> igniteOdds = new HashMap<>(), burnOdds = new HashMap<>();
    public FireBlock(Properties properties) { super(properties); }
    protected MapCodec<? extends FireBlock> codec() { return CODEC; }
    public void setFlammable(Block block, int encouragement, int flammability) {
        igniteOdds.put(block, encouragement);
        burnOdds.put(block, flammability);
    }
    /**
     * This stub looks only at the block, whereas Minecraft returns 0 for waterlogged states.
     */
    public int getBurnOdds(BlockState state) { return burnOdds.getOrDefault(state.getBlock(), 0); }
    public int getIgniteOdds(BlockState state) { return igniteOdds.getOrDefault(state.getBlock(), 0); }
}
