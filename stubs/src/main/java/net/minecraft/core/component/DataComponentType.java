// Stand-in for Minecraft's DataComponentType: the type of one piece of data an ItemStack carries.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
