// Stand-in for Minecraft's DataComponents (custom data only).
package net.minecraft.core.component;
import net.minecraft.world.item.component.*;
public class DataComponents { public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>() {}; }
