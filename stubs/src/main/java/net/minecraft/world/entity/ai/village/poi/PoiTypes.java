// Stand-in for Minecraft's PoiTypes: work stations.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;

public class PoiTypes {
    private static final Map<BlockState, Holder<PoiType>> TYPE_BY_STATE = new HashMap<>();
    /**
     * Only these four job sites; other blocks' states have no POI type here.
     */
    public static final ResourceKey<PoiType> ARMORER = register("armorer", Blocks.BLAST_FURNACE), BUTCHER = register("butcher", Blocks.SMOKER),
            FARMER = register("farmer", Blocks.COMPOSTER), LIBRARIAN = register("librarian", Blocks.LECTERN);
    private static ResourceKey<PoiType> register(String name, Block block) {
        ResourceKey<PoiType> key = ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.withDefaultNamespace(name));
        PoiType type = Registry.register(BuiltInRegistries.POINT_OF_INTEREST_TYPE, key.location(), new PoiType(Set.copyOf(block.getStateDefinition().getPossibleStates()), 1, 1));
        Holder<PoiType> holder = BuiltInRegistries.POINT_OF_INTEREST_TYPE.wrapAsHolder(type);
        // A state claimed twice is silently reassigned; Minecraft throws on such overlaps.
        type.matchingStates().forEach(state -> TYPE_BY_STATE.put(state, holder));
        return key;
    }
    public static Optional<Holder<PoiType>> forState(BlockState state) { return Optional.ofNullable(TYPE_BY_STATE.get(state)); }
}
