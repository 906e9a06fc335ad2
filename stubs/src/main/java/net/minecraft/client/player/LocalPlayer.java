// Stand-in for Minecraft's LocalPlayer: the player this client controls; its own sounds play locally.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Inventory;

import java.util.UUID;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, UUID uuid, Inventory inventory) { super(level, uuid, inventory); }

    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) {
        level().playLocalSound(getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch, false);
    }
}
