// Stand-in for Minecraft's Abilities: game-mode abilities.
package net.minecraft.world.entity.player;

/**
 * Only two of vanilla's ability flags exist here.
 */
public class Abilities { public boolean flying, instabuild; }
