// Stand-in for Minecraft's TextureAtlasSprite: a sprite.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {}
