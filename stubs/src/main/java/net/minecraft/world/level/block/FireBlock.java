// Stand-in for Minecraft's FireBlock: keeps per-block fire odds (how readily a block catches and burns).
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;

public class FireBlock extends Block {
    public static final MapCodec<FireBlock> CODEC = simpleCodec(FireBlock::new);
    private final Map<Block, Integer> igniteOdds = new HashMap<>(), burnOdds = new HashMap<>();

    public FireBlock(Properties properties) { super(properties); }

    @Override
    protected MapCodec<? extends FireBlock> codec() { return CODEC; }

    // Later calls for the same block replace the earlier odds.
    public void setFlammable(Block block, int encouragement, int flammability) {
        igniteOdds.put(block, encouragement);
        burnOdds.put(block, flammability);
    }

    public int getBurnOdds(BlockState state) { return burnOdds.getOrDefault(state.getBlock(), 0); }

    public int getIgniteOdds(BlockState state) { return igniteOdds.getOrDefault(state.getBlock(), 0); }
}
