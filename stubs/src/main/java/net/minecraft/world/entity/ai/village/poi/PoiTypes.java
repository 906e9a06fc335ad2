// Stand-in for Minecraft's PoiTypes: vanilla work stations (and the meeting bell) as points of interest.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class PoiTypes {
    private static final Map<BlockState, Holder<PoiType>> TYPE_BY_STATE = new HashMap<>();
    public static final ResourceKey<PoiType> ARMORER = register("armorer", Blocks.BLAST_FURNACE, 1);
    public static final ResourceKey<PoiType> BUTCHER = register("butcher", Blocks.SMOKER, 1);
    public static final ResourceKey<PoiType> FARMER = register("farmer", Blocks.COMPOSTER, 1);
    public static final ResourceKey<PoiType> FISHERMAN = register("fisherman", Blocks.BARREL, 1);
    public static final ResourceKey<PoiType> LIBRARIAN = register("librarian", Blocks.LECTERN, 1);
    public static final ResourceKey<PoiType> TOOLSMITH = register("toolsmith", Blocks.SMITHING_TABLE, 1);
    public static final ResourceKey<PoiType> MEETING = register("meeting", Blocks.BELL, 32);

    private static ResourceKey<PoiType> register(String name, Block block, int maxTickets) {
        ResourceKey<PoiType> key = ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.withDefaultNamespace(name));
        PoiType type = Registry.register(BuiltInRegistries.POINT_OF_INTEREST_TYPE, key.location(),
                new PoiType(Set.copyOf(block.getStateDefinition().getPossibleStates()), maxTickets, 1));
        Holder<PoiType> holder = BuiltInRegistries.POINT_OF_INTEREST_TYPE.wrapAsHolder(type);
        type.matchingStates().forEach(state -> TYPE_BY_STATE.put(state, holder));
        return key;
    }

    public static Optional<Holder<PoiType>> forState(BlockState state) { return Optional.ofNullable(TYPE_BY_STATE.get(state)); }
}
