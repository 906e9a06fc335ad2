// Stand-in for Minecraft's Items: the vanilla items this project and its data name, registered on load.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STONE = block(Blocks.STONE), OAK_PLANKS = block(Blocks.OAK_PLANKS), GLASS = block(Blocks.GLASS),
            REDSTONE_BLOCK = block(Blocks.REDSTONE_BLOCK), CAMPFIRE = block(Blocks.CAMPFIRE), SOUL_CAMPFIRE = block(Blocks.SOUL_CAMPFIRE),
            FURNACE = block(Blocks.FURNACE), BLAST_FURNACE = block(Blocks.BLAST_FURNACE), SMOKER = block(Blocks.SMOKER),
            MAGMA_BLOCK = block(Blocks.MAGMA_BLOCK), BEDROCK = block(Blocks.BEDROCK), BARRIER = block(Blocks.BARRIER),
            STRUCTURE_VOID = block(Blocks.STRUCTURE_VOID), FLOWER_POT = block(Blocks.FLOWER_POT), POPPY = block(Blocks.POPPY),
            DANDELION = block(Blocks.DANDELION), OAK_SAPLING = block(Blocks.OAK_SAPLING), SHORT_GRASS = block(Blocks.SHORT_GRASS),
            OAK_LEAVES = block(Blocks.OAK_LEAVES), LECTERN = block(Blocks.LECTERN), COMPOSTER = block(Blocks.COMPOSTER),
            BARREL = block(Blocks.BARREL), SMITHING_TABLE = block(Blocks.SMITHING_TABLE), BELL = block(Blocks.BELL);
    public static final Item STICK = item("stick"), EMERALD = item("emerald"), DIAMOND = item("diamond"), GOLD_NUGGET = item("gold_nugget"),
            GOLD_INGOT = item("gold_ingot"), IRON_NUGGET = item("iron_nugget"), IRON_INGOT = item("iron_ingot"),
            AMETHYST_SHARD = item("amethyst_shard"), NETHERITE_INGOT = item("netherite_ingot"), NETHER_STAR = item("nether_star"),
            KNOWLEDGE_BOOK = single("knowledge_book"), BREAD = item("bread"), WATER_BUCKET = single("water_bucket"),
            COD_BUCKET = single("cod_bucket"), SALMON_BUCKET = single("salmon_bucket"), PUFFERFISH_BUCKET = single("pufferfish_bucket"),
            IRON_SWORD = single("iron_sword"), DIAMOND_SWORD = single("diamond_sword"), IRON_AXE = single("iron_axe"),
            TRIDENT = single("trident"), MACE = single("mace");
    public static final Item IRON_HELMET = armor("iron_helmet", ArmorMaterials.IRON, ArmorItem.Type.HELMET),
            IRON_CHESTPLATE = armor("iron_chestplate", ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE),
            IRON_LEGGINGS = armor("iron_leggings", ArmorMaterials.IRON, ArmorItem.Type.LEGGINGS),
            IRON_BOOTS = armor("iron_boots", ArmorMaterials.IRON, ArmorItem.Type.BOOTS),
            DIAMOND_HELMET = armor("diamond_helmet", ArmorMaterials.DIAMOND, ArmorItem.Type.HELMET),
            DIAMOND_CHESTPLATE = armor("diamond_chestplate", ArmorMaterials.DIAMOND, ArmorItem.Type.CHESTPLATE);

    private static Item item(String id) { return register(id, new Item(new Item.Properties())); }

    private static Item single(String id) { return register(id, new Item(new Item.Properties().stacksTo(1))); }

    private static Item armor(String id, net.minecraft.core.Holder<ArmorMaterial> material, ArmorItem.Type type) {
        return register(id, new ArmorItem(material, type, new Item.Properties().stacksTo(1)));
    }

    private static Item block(Block block) { return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties())); }

    private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item); }
}
