// Stand-in for Minecraft's LocalPlayer: this client's player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import java.util.*;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, UUID uuid, Inventory inventory) { super(level, uuid, inventory); }
    public float getViewXRot(float partialTick) { return getXRot(); } // no vehicles here: the look is never lerped
    public float getViewYRot(float partialTick) { return getYRot(); }
    public void playSound(SoundEvent sound, float volume, float pitch) { level().playLocalSound(getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch, false); }
}
