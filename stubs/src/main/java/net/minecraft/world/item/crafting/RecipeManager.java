// Stand-in for Minecraft's RecipeManager: holds the vanilla tipped-arrow crafting recipe.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;

public final class RecipeManager {

    private final List<RecipeHolder<CraftingRecipe>> crafting = List.of(new RecipeHolder<>(
        ResourceKey.create(Registries.RECIPE, Identifier.withDefaultNamespace("tipped_arrow")), new TippedArrowRecipe()));

    public Optional<RecipeHolder<CraftingRecipe>> getRecipeFor(
        final RecipeType<CraftingRecipe> type,
        final CraftingInput input,
        final ServerLevel level) {
        // Ignores the type, unlike Minecraft, which searches only recipes of that type.
        return crafting.stream().filter(recipe -> recipe.value().matches(input, level)).findFirst();
    }
}
