// Stand-in for Minecraft's PotionContents: the potion an ItemStack carries.
package net.minecraft.world.item.alchemy;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Carries only the potion, not Minecraft's custom colour and effects.
 */
public record PotionContents(Optional<Holder<Potion>> potion) {

    public static final PotionContents EMPTY = new PotionContents(Optional.empty());

    public static ItemStack createItemStack(final Item item, final Holder<Potion> potion) {
        final ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.of(potion)));
        return stack;
    }
}
