// Stand-in for Minecraft's Registries: the keys of the registries that the mod and the host use.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.storage.loot.LootTable;

public final class Registries {

    public static final ResourceKey<Registry<Potion>> POTION = key("potion");
    public static final ResourceKey<Registry<MobEffect>> MOB_EFFECT = key("mob_effect");
    public static final ResourceKey<Registry<LootTable>> LOOT_TABLE = key("loot_table");
    /**
     * Typed to CraftingRecipe here; in Minecraft this key covers recipes of every kind.
     */
    public static final ResourceKey<Registry<CraftingRecipe>> RECIPE = key("recipe");

    private static <T> ResourceKey<Registry<T>> key(final String path) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("root"), Identifier.withDefaultNamespace(path));
    }
}
