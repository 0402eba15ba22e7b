// Stand-in for Minecraft's CraftingRecipe: a recipe that matches a crafting grid and makes its result.
package net.minecraft.world.item.crafting;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public interface CraftingRecipe {

    boolean matches(CraftingInput input, ServerLevel level);

    ItemStack assemble(CraftingInput input);
}
