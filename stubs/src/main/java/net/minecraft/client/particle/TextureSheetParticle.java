// Stand-in for Minecraft's TextureSheetParticle: a sprite quad.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.*;

public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite sprite;
    protected float quadSize = 0.1f * (random.nextFloat() * 0.5f + 0.5f) * 2;
    protected TextureSheetParticle(net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z) { super(level, x, y, z); }
    public void pickSprite(SpriteSet sprites) { sprite = sprites.get(random); }
}
