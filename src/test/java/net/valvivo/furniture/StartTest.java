/*
 * Confirms that booting the game leaves a loaded level and puts the mod's content into the vanilla
 * registries. It also checks that the launcher recorded client renderer and packet registrations
 * and that fire odds are set for a lamp and the telescope. The second test shows PlatformHelper
 * reading config values and the loaded-mod list, which is taken from a system property. It changes
 * that property and several config values, then puts them all back in a finally block so other
 * test classes see the start state.
 */
package net.valvivo.furniture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.StandInLauncher;
import net.valvivo.furniture.core.registry.ObjectRegistry;
import net.valvivo.furniture.platform.PlatformHelper;
import net.valvivo.furniture.platform.neoforge.PlatformHelperImpl;

import org.junit.jupiter.api.Test;

/** The start fills the registries and setup; the config drives PlatformHelper and compat. */
class StartTest {
    /**
     * Reading Play.MC boots the one shared game the first time it is used; every test class uses
     * that same instance.
     */
    private static final Minecraft MC = Play.MC;

    @Test
    void startRegistersContentAndSetsFlammability() {
        // A non-null client level shows the boot reached a world.
        assertNotNull(MC.level);
        assertNotNull(BuiltInRegistries.BLOCK.get(Furniture.identifier("cash_register")));
        assertNotNull(BuiltInRegistries.ITEM.get(Furniture.identifier("telescope")));
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(Furniture.identifier("mirror")));
        assertNotNull(BuiltInRegistries.ENTITY_TYPE.get(Furniture.identifier("pells")));
        assertNotNull(BuiltInRegistries.PARTICLE_TYPE.get(Furniture.identifier("gramophone_note")));
        assertNotNull(BuiltInRegistries.TRIGGER_TYPES.get(Furniture.identifier("stargazer")));
        assertNotNull(BuiltInRegistries.LOOT_FUNCTION_TYPE.get(Furniture.identifier("random_item")));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.get(Furniture.identifier("cash_register")));
        // The mod's creative tab must list the cash register among its display items.
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.get(Furniture.identifier("furniture")).getDisplayItems().stream()
                .anyMatch(stack -> stack.is(ObjectRegistry.CASH_REGISTER.get().asItem())));
        // REGISTERED groups the ids it recorded by kind, such as block entity renderers and
        // client-to-server packets.
        assertTrue(StandInLauncher.REGISTERED.get("block entity renderer").contains("furniture:mirror"));
        assertTrue(StandInLauncher.REGISTERED.get("packet C2S").contains("furniture:telescope_use"));

        FireBlock fire = (FireBlock) Blocks.FIRE;
        BlockState lamp = ObjectRegistry.LAMPS.get("red").get().defaultBlockState();
        // Lamps burn at 5/5, while the telescope is far more flammable at 60 burn and 30 ignite.
        assertEquals(5, fire.getBurnOdds(lamp));
        assertEquals(5, fire.getIgniteOdds(lamp));
        BlockState telescope = ObjectRegistry.TELESCOPE.get().defaultBlockState();
        assertEquals(60, fire.getBurnOdds(telescope));
        assertEquals(30, fire.getIgniteOdds(telescope));
    }

    @Test
    void configValuesDriveGettersAndCompatNeedsLoadedModAndSwitches() {
        // The default auto-close time is 10 seconds.
        assertEquals(10, PlatformHelper.getCashRegisterAutoCloseSeconds());
        // Compat is refused while the mod is not reported as loaded.
        assertFalse(PlatformHelper.isCompatAllowed("biomesoplenty", "lamps"));
        // With biomesoplenty listed in this property, the asserts below expect compat for it to be
        // allowed.
        System.setProperty("standin.mods", "biomesoplenty");
        try {
            PlatformHelperImpl.value("auto_close_seconds").set(3);
            assertEquals(3, PlatformHelper.getCashRegisterAutoCloseSeconds());
            assertTrue(PlatformHelper.isCompatAllowed("biomesoplenty", "lamps"));
            // A feature with no switch of its own is allowed as well.
            assertTrue(PlatformHelper.isCompatAllowed("biomesoplenty", "anything_new"));
            PlatformHelperImpl.value("lamps").set(false);
            // Turning the feature switch off blocks compat for that feature.
            assertFalse(PlatformHelper.isCompatAllowed("biomesoplenty", "lamps"));
            PlatformHelperImpl.value("lamps").set(true);
            PlatformHelperImpl.value("biomesoplenty").set(false);
            // The mod-wide switch blocks compat even while the lamps switch is on.
            assertFalse(PlatformHelper.isCompatAllowed("biomesoplenty", "lamps"));
        } finally {
            // Restores the defaults and clears the property, even if an assert above fails.
            PlatformHelperImpl.value("auto_close_seconds").set(10);
            PlatformHelperImpl.value("lamps").set(true);
            PlatformHelperImpl.value("biomesoplenty").set(true);
            System.clearProperty("standin.mods");
        }
    }
}
