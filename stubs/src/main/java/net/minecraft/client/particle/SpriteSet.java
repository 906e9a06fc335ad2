// Stand-in for Minecraft's SpriteSet: a particle type's sprites.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.*;

public interface SpriteSet {
    TextureAtlasSprite get(int age, int lifetime);
    TextureAtlasSprite get(net.minecraft.util.RandomSource random);
}
