// Stand-in for Minecraft's ContextAwarePredicate (type only).
package net.minecraft.advancements.critereon;
public class ContextAwarePredicate {}
