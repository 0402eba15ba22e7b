// Stand-in for Minecraft's CraftingInput: a crafting grid, its stacks in row-major order.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record CraftingInput(int width, int height, List<ItemStack> items) {

    public static CraftingInput of(final int width, final int height, final List<ItemStack> items) {
        return new CraftingInput(width, height, List.copyOf(items));
    }
}
