// Stand-in for Minecraft's SetPotionFunction: a loot function that gives the item its potion.
package net.minecraft.world.level.storage.loot.functions;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;

public record SetPotionFunction(Holder<Potion> potion) {

    public static SetPotionFunction setPotion(final Holder<Potion> potion) {
        return new SetPotionFunction(potion);
    }

    /**
     * Replaces all contents; Minecraft swaps only the potion and keeps the rest.
     */
    public void apply(final ItemStack stack) {
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.of(potion)));
    }
}
