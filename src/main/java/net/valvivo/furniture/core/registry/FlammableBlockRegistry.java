/*
 * Makes the mod's furniture blocks burnable by registering fire odds on the vanilla fire block.
 * Class initialization calls registerFlammables, which walks ObjectRegistry's block maps and
 * passes each block to FireBlock.setFlammable, either directly or through the two helpers.
 * setFlammable keeps one pair of odds per block, so a block that is set twice keeps the later
 * pair, and the order of calls decides the result.
 */
package net.valvivo.furniture.core.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;

public class FlammableBlockRegistry {

    static {
        // block.get() below resolves each supplier, so ObjectRegistry's blocks must be registered
        // before this class initializes.
        registerFlammables();
    }

    public static void registerFlammables() {
        ObjectRegistry.CLOCKS.forEach((type, block) -> addFlammable(5, 20, block.get()));
        ObjectRegistry.GRANDFATHER_CLOCKS.forEach((type, block) -> addFlammable(5, 20, block.get()));

        ObjectRegistry.BENCHES.forEach((type, block) -> addFlammable(5, 20, block.get()));

        ObjectRegistry.MIRRORS.forEach((type, block) -> addFlammable(5, 20, block.get()));

        ObjectRegistry.SHUTTERS.forEach((type, block) -> addFlammable(5, 20, block.get()));

        ObjectRegistry.LAMPS.forEach((type, block) -> addFlammable(5, 20, block.get()));
        ObjectRegistry.WALL_LAMPS.forEach((type, block) -> addFlammable(5, 20, block.get()));

        // Runs after the lamp loop, so lamps end with 5/5 here instead of 5/20.
        addFlammableSofas(5, 5);

        // Odds of 30/60, against 5/20 above, so these blocks catch fire and burn away more
        // readily.
        addFlammable(30, 60,
                ObjectRegistry.GRAMOPHONE.get(),
                ObjectRegistry.TELESCOPE.get(),
                ObjectRegistry.COFFER.get(),
                ObjectRegistry.EXPLORERS_BOX.get(),
                ObjectRegistry.BLUEPRINTS.get(),
                ObjectRegistry.SEWING_KIT.get(),
                ObjectRegistry.BIN.get(),
                ObjectRegistry.BOAT_IN_A_JAR.get()
        );
    }

    public static void addFlammable(int igniteOdds, int burnOdds, Block... blocks) {
        // Blocks.FIRE is typed as Block, so the cast is what exposes setFlammable; passing no
        // blocks changes nothing.
        FireBlock fireBlock = (FireBlock) Blocks.FIRE;
        for (Block block : blocks) {
            fireBlock.setFlammable(block, igniteOdds, burnOdds);
        }
    }

    public static void addFlammableSofas(int igniteOdds, int burnOdds) {
        FireBlock fireBlock = (FireBlock) Blocks.FIRE;
        ObjectRegistry.SOFAS.forEach((type, block) -> fireBlock.setFlammable(block.get(), igniteOdds, burnOdds));
        ObjectRegistry.POUFFE.forEach((type, block) -> fireBlock.setFlammable(block.get(), igniteOdds, burnOdds));
        ObjectRegistry.LAMPS.forEach((type, block) -> fireBlock.setFlammable(block.get(), igniteOdds, burnOdds));
        ObjectRegistry.CURTAINS.forEach((type, block) -> fireBlock.setFlammable(block.get(), igniteOdds, burnOdds));
        ObjectRegistry.CABINETS.forEach((type, block) -> fireBlock.setFlammable(block.get(), igniteOdds, burnOdds));
    }
}
