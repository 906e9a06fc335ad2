// Stand-in for Minecraft's LootContext: level and random.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public class LootContext {
	private final ServerLevel level;
	private final RandomSource random;
	// Stand-in constructor; the game builds it from loot parameters.
	public LootContext(ServerLevel level, RandomSource random) { this.level = level; this.random = random; }
	public ServerLevel getLevel() { return level; }
	public RandomSource getRandom() { return random; }
}
