/*
 * Declares deferred registers for block-entity types and entity types. It adds one block-entity
 * entry per furniture block-entity class, plus the dummy and a separate painting type. The static
 * block then hands both registers to the platform and binds the dummy's attributes. Static fields
 * initialise in source order before the static block, so every entry exists before register()
 * runs. Each block-entity type resolves its ObjectRegistry block suppliers only when the type
 * itself is built.
 */
package net.valvivo.furniture.core.registry;

import dev.architectury.registry.level.entity.EntityAttributeRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.Collection;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.decoration.Painting;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.valvivo.foundation.block.WardrobeBlockEntity;
import net.valvivo.furniture.Furniture;
import net.valvivo.furniture.core.block.entity.BoatInAJarBlockEntity;
import net.valvivo.furniture.core.block.entity.CashRegisterBlockEntity;
import net.valvivo.furniture.core.block.entity.ClockBlockEntity;
import net.valvivo.furniture.core.block.entity.DisplayBlockEntity;
import net.valvivo.furniture.core.block.entity.GrandfatherClockBlockEntity;
import net.valvivo.furniture.core.block.entity.MirrorBlockEntity;
import net.valvivo.furniture.core.block.entity.StreetLanternBlockEntity;
import net.valvivo.furniture.core.block.entity.TelescopeBlockEntity;
import net.valvivo.furniture.core.entity.PellsEntity;

/**
 * Loaded after ObjectRegistry, whose blocks the block-entity types are valid for.
 */
public class EntityTypeRegistry {
    /**
     * Both registers are keyed by the mod id. Entries added to them take effect only after
     * register() in the static block.
     */
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Furniture.MOD_ID, Registries.BLOCK_ENTITY_TYPE);
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Furniture.MOD_ID, Registries.ENTITY_TYPE);

    /**
     * The block list becomes the type's set of valid blocks, so only the boat-in-a-jar block can
     * host this entity.
     */
    public static final RegistrySupplier<BlockEntityType<BoatInAJarBlockEntity>> BOAT_IN_A_JAR_BLOCK_ENTITY =
            blockEntity("boat_in_a_jar", BoatInAJarBlockEntity::new, List.of(ObjectRegistry.BOAT_IN_A_JAR));
    public static final RegistrySupplier<BlockEntityType<CashRegisterBlockEntity>> CASH_REGISTER_BLOCK_ENTITY =
            blockEntity("cash_register", CashRegisterBlockEntity::new, List.of(ObjectRegistry.CASH_REGISTER));
    /**
     * Uses every value of the clocks map, so all clock variants share one block-entity type.
     */
    public static final RegistrySupplier<BlockEntityType<ClockBlockEntity>> CLOCK_BLOCK_ENTITY =
            blockEntity("clock", ClockBlockEntity::new, ObjectRegistry.CLOCKS.values());
    /**
     * All grandfather clock variants share this one type.
     */
    public static final RegistrySupplier<BlockEntityType<GrandfatherClockBlockEntity>> GRANDFATHER_CLOCK_BLOCK_ENTITY =
            blockEntity("grandfather_clock", GrandfatherClockBlockEntity::new, ObjectRegistry.GRANDFATHER_CLOCKS.values());
    /**
     * All mirror variants share this one type.
     */
    public static final RegistrySupplier<BlockEntityType<MirrorBlockEntity>> MIRROR_BLOCK_ENTITY =
            blockEntity("mirror", MirrorBlockEntity::new, ObjectRegistry.MIRRORS.values());
    /**
     * Valid only for the iron street lantern block.
     */
    public static final RegistrySupplier<BlockEntityType<StreetLanternBlockEntity>> STREET_LANTERN_BLOCK_ENTITY =
            blockEntity("street_lantern", StreetLanternBlockEntity::new, List.of(ObjectRegistry.IRON_STREET_LANTERN));
    /**
     * Valid for the telescope block, which makes the entity only on its upper half.
     */
    public static final RegistrySupplier<BlockEntityType<TelescopeBlockEntity>> TELESCOPE_BLOCK_ENTITY =
            blockEntity("telescope", TelescopeBlockEntity::new, List.of(ObjectRegistry.TELESCOPE));
    /**
     * Valid for the single display block.
     */
    public static final RegistrySupplier<BlockEntityType<DisplayBlockEntity>> DISPLAY_BLOCK_ENTITY =
            blockEntity("display", DisplayBlockEntity::new, List.of(ObjectRegistry.DISPLAY));
    /**
     * The factory reads WARDROBE_BLOCK_ENTITY through the class name because it refers to the
     * field inside its own initializer. It works because the lambda runs only when an entity is
     * created, after the field is assigned.
     */
    public static final RegistrySupplier<BlockEntityType<WardrobeBlockEntity>> WARDROBE_BLOCK_ENTITY =
            blockEntity("wardrobe", (pos, state) -> new WardrobeBlockEntity(EntityTypeRegistry.WARDROBE_BLOCK_ENTITY.get(), pos, state),
                    List.of(ObjectRegistry.WARDROBE));

    /**
     * MISC category, a hitbox 0.6 wide and 1.9 high, and built with the id pells.
     */
    public static final RegistrySupplier<EntityType<PellsEntity>> PELLS = ENTITIES.register("pells",
            () -> EntityType.Builder.of(PellsEntity::new, MobCategory.MISC).sized(0.6F, 1.9F).build("pells"));
    // Vanilla paintings under their own type.
    public static final RegistrySupplier<EntityType<Painting>> CANVAS = ENTITIES.register("canvas",
            () -> EntityType.Builder.<Painting>of(Painting::new, MobCategory.MISC).sized(0.5F, 0.5F).build("canvas"));

    static {
        // Submits both registers. Every field above has already added its entry, because static
        // initialisers run in source order.
        BLOCK_ENTITIES.register();
        ENTITIES.register();
        // Gives the dummy type the attribute set from createAttributes.
        EntityAttributeRegistry.register(PELLS, PellsEntity::createAttributes);
    }

    /**
     * Registers a lazily built type: the block suppliers are resolved only when that type's
     * supplier runs.
     */
    private static <T extends BlockEntity> RegistrySupplier<BlockEntityType<T>> blockEntity(
            String name, BlockEntityType.BlockEntitySupplier<T> factory, Collection<RegistrySupplier<Block>> blocks) {
        // The blocks are turned into the array the builder needs; an empty collection would give a
        // type valid for no block. build(null) passes no data-fixer type.
        return BLOCK_ENTITIES.register(name, () -> BlockEntityType.Builder.of(factory,
                blocks.stream().map(RegistrySupplier::get).toArray(Block[]::new)).build(null));
    }
}
