/*
 * Reads `furniture.mixins.json` from the classpath and checks its package and its common and
 * client mixin lists. It then calls each mixin's handler directly through reflection instead of
 * through weaving, passing a `CallbackInfo` as the last argument and reading back whether it was
 * cancelled.
 */
package net.valvivo.furniture;

import static net.valvivo.furniture.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.lang.reflect.Method;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.valvivo.furniture.client.handler.TelescopeViewHandler;
import net.valvivo.furniture.core.mixin.*;
import net.valvivo.furniture.core.registry.ObjectRegistry;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.*;

/** The mixin config, and the handlers called as if woven. */
class MixinTest {
    private static final BlockPos POS = new BlockPos(570, 64, 0);

    private static boolean cancels(Class<?> mixin, Object self, Object... args) throws Exception {
        // Takes the first declared method, so each mixin passed in must declare exactly one
        // method; `getDeclaredMethods` gives no defined order.
        Method handler = mixin.getDeclaredMethods()[0];
        handler.setAccessible(true);
        handler.invoke(self, args);
        // The callback must be the last argument for this cast to work.
        return ((CallbackInfo) args[args.length - 1]).isCancelled();
    }

    @Test
    void configAndHandlers() throws Exception {
        JsonObject config = JsonParser.parseString(new String(getClass().getResourceAsStream("/furniture.mixins.json").readAllBytes())).getAsJsonObject();
        assertEquals(JukeboxSongPlayerMixin.class.getPackageName(), config.get("package").getAsString());
        // Joining the two JSON arrays as text checks with one comparison that the common list and
        // the client list each hold exactly one entry.
        assertEquals("[\"JukeboxSongPlayerMixin\"][\"AbstractClientPlayerMixin\"]", config.get("mixins") + "" + config.get("client"));

        clear(POS, 1);
        server().setBlock(POS, ObjectRegistry.GRAMOPHONE.get().defaultBlockState(), 3);
        // The handler is static, so `self` is null; with a gramophone at POS it cancels the music
        // particles, and with stone it does not.
        assertTrue(cancels(JukeboxSongPlayerMixin.class, null, server(), POS, new CallbackInfo("spawnMusicParticles", true)));
        server().setBlock(POS, Blocks.STONE.defaultBlockState(), 3);
        assertFalse(cancels(JukeboxSongPlayerMixin.class, null, server(), POS, new CallbackInfo("spawnMusicParticles", true)));

        TelescopeViewHandler.toggle(POS, ObjectRegistry.TELESCOPE.get().defaultBlockState());
        try {
            assertTrue(TelescopeViewHandler.isActive());
            // The empty anonymous subclass only serves as the receiver; while the telescope view
            // is active this handler does not cancel.
            assertFalse(cancels(AbstractClientPlayerMixin.class, new AbstractClientPlayerMixin() {}, new CallbackInfoReturnable<Float>("getFieldOfViewModifier", true)));
        } finally {
            // Stopped in `finally` so that a failed assertion does not leave the view active for
            // other tests.
            TelescopeViewHandler.stop();
        }
    }
}
