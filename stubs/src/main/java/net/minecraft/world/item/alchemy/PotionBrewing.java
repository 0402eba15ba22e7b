// Stand-in for Minecraft's PotionBrewing: the Brewing Stand's container recipes and potion mixes.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class PotionBrewing {

    private final List<Mix<Item>> containerMixes;
    private final List<Mix<Holder<Potion>>> potionMixes;

    private PotionBrewing(final List<Mix<Item>> containerMixes, final List<Mix<Holder<Potion>>> potionMixes) {
        this.containerMixes = containerMixes;
        this.potionMixes = potionMixes;
    }

    /**
     * Runs mix and checks whether another stack came back; Minecraft looks the mix lists up
     * directly and first requires an allowed potion container.
     */
    public boolean hasMix(final ItemStack input, final ItemStack ingredient) {
        return mix(ingredient, input) != input;
    }

    /**
     * A container recipe moves the potion into another item; a potion mix changes the potion in
     * the same item. Returns the given potion stack itself when neither applies.
     */
    public ItemStack mix(final ItemStack ingredient, final ItemStack potion) {
        final Optional<Holder<Potion>> contents = potion.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).potion();
        if (contents.isEmpty()) {
            return potion;
        }
        for (final Mix<Item> mix : containerMixes) {
            // The ingredient must be exactly this item; Minecraft's mixes test an Ingredient.
            if (potion.is(mix.from()) && ingredient.is(mix.ingredient())) {
                return PotionContents.createItemStack(mix.to(), contents.get());
            }
        }
        for (final Mix<Holder<Potion>> mix : potionMixes) {
            if (contents.get().is(mix.from()) && ingredient.is(mix.ingredient())) {
                return PotionContents.createItemStack(potion.getItem(), mix.to());
            }
        }
        return potion;
    }

    private record Mix<T>(T from, Item ingredient, T to) {
    }

    public static final class Builder {

        private final List<Mix<Item>> containerMixes = new ArrayList<>();
        private final List<Mix<Holder<Potion>>> potionMixes = new ArrayList<>();

        public void addContainerRecipe(final Item from, final Item ingredient, final Item to) {
            containerMixes.add(new Mix<>(from, ingredient, to));
        }

        /**
         * Accepts any potions, without the feature-flag check that Minecraft's builder applies.
         */
        public void addMix(final Holder<Potion> from, final Item ingredient, final Holder<Potion> to) {
            potionMixes.add(new Mix<>(from, ingredient, to));
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(containerMixes), List.copyOf(potionMixes));
        }
    }
}
