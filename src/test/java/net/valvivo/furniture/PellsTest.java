/*
 * Before each test, spawns a fresh pells entity centred on P and points the camera at it. After
 * each test, discards it and turns both pells config keys back on. `hud` sets durability through
 * the entity's save data, puts an item in the player's hand, ticks once and renders a frame, whose
 * tooltip lines are then compared. `armour` reads the vertex positions buffered for the armour
 * render type whose texture path is built from an item's key.
 */
package net.valvivo.furniture;

import static java.util.List.of;
import static net.minecraft.world.item.Items.*;
import static net.valvivo.furniture.Play.*;
import static net.valvivo.furniture.platform.neoforge.PlatformHelperImpl.value;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.valvivo.furniture.client.render.entity.PellsRenderer;
import net.valvivo.furniture.core.entity.PellsEntity;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;
import org.junit.jupiter.api.*;

/** Pells HUD by durability, weapon and armour; armour layer on the dummy's parts. */
class PellsTest {
    static final BlockPos P = new BlockPos(460, 64, 0);
    static final String R = "Use wool to repair";
    PellsEntity pells;

    @BeforeEach
    void spawn() {
        clear(P, 2);
        pells = EntityTypeRegistry.PELLS.get().create(server());
        pells.moveTo(P.getX() + .5, P.getY(), P.getZ() + .5, 0, 0);
        server().addFreshEntity(pells);
        lookAt(Vec3.atCenterOf(P));
    }

    @AfterEach
    void remove() {
        pells.discard();
        value("pells_stats").set(true);
        value("pells").set(true);
        tick(1);
    }

    GuiGraphics hud(float durability, Item held) {
        CompoundTag tag = new CompoundTag();
        // The "Durability" key is what `readAdditionalSaveData` reads; setting it this way avoids
        // any damage logic.
        tag.putFloat("Durability", durability);
        pells.readAdditionalSaveData(tag);
        hold(new ItemStack(held));
        tick(1);
        return frame();
    }

    List<String> lines(float durability, Item held) { return tooltip(hud(durability, held)); }

    /**
     * Casts to `ArmorItem` to find the slot, so only armour items may be passed.
     */
    void wear(Item i) { pells.setItemSlot(((ArmorItem) i).getEquipmentSlot(), new ItemStack(i)); }

    static List<String> armour(Item item) {
        // The iron helmet gives the texture `minecraft:textures/models/armor/iron_helmet`;
        // positions are rounded to three decimals so that whole lists compare as strings.
        return MC.renderBuffers().bufferSource().vertices(RenderType.armorCutoutNoCull(BuiltInRegistries.ITEM.getKey(item)
                .withPrefix("textures/models/armor/"))).stream().map(v -> String.format("%.3f %.3f %.3f", v.x, v.y, v.z)).toList();
    }

    @Test
    void swordShowsHealth() {
        assertEquals(of("   100 / 100", "Sneak-use to pick it up"), lines(100, IRON_SWORD));
    }

    @Test
    void warningsAndStats() {
        assertEquals(of(), lines(100, AIR));
        // At 10 of 100 an empty hand gets the warning and the repair hint, but no numbers.
        assertEquals(of("Almost broken", R), lines(10, AIR));
        // Durability 4.2 is shown as 5, so the display rounds up.
        assertEquals(of("Broken", "   5 / 100", R), lines(4.2F, IRON_AXE));
        // Below full durability the pickup line gives way to the repair hint.
        assertEquals(of("   99 / 100", R), lines(99, IRON_SWORD));
        wear(IRON_CHESTPLATE);
        GuiGraphics g = hud(100, IRON_SWORD);
        assertEquals(of("   100 / 100", "   " + pells.getArmorValue(), "Sneak-use to pick it up"), tooltip(g));
        // The armour value line comes after health, and the full armour sprite is drawn next to
        // it.
        assertTrue(g.calls.toString().contains("blitSprite, args=[minecraft:hud/armor_full"));
        value("pells_stats").set(false);
        // With stats off, zero durability shows "Destroyed" without the numbers.
        assertEquals(of("Destroyed", R), lines(0, IRON_SWORD));
        value("pells").set(false);
        assertEquals(of(), lines(0, IRON_SWORD));
    }

    @Test
    void armourLayer() {
        List<Item> worn = of(IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS);
        worn.forEach(this::wear);
        hud(100, AIR);
        // Vertex counts for helmet, chestplate, leggings and boots, in that order.
        assertEquals(of(48, 72, 24, 48), worn.stream().map(i -> armour(i).size()).toList());
        List<String> helmet = armour(IRON_HELMET), boots = armour(IRON_BOOTS);
        var upper = ((PellsRenderer) MC.getEntityRenderDispatcher().getRenderer(pells)).getModel().getUpper();
        // The model belongs to the shared renderer, so the tilt is reset in `finally`; tilting the
        // upper part moves the helmet but leaves the boots unchanged.
        upper.xRot = .5F;
        try {
            hud(100, AIR);
            assertNotEquals(helmet, armour(IRON_HELMET));
            assertEquals(boots, armour(IRON_BOOTS));
        } finally {
            upper.xRot = 0;
        }
    }
}
