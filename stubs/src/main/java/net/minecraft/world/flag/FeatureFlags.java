// Stand-in for Minecraft's FeatureFlags (vanilla only).
package net.minecraft.world.flag;
public final class FeatureFlags { public static final FeatureFlagSet VANILLA_SET = new FeatureFlagSet(1), DEFAULT_FLAGS = VANILLA_SET; }
