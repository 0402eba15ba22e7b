// Stand-in for Minecraft's tipped-arrow recipe: eight arrows around a lingering potion make eight tipped arrows.
package net.minecraft.world.item.crafting;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;

public final class TippedArrowRecipe implements CraftingRecipe {

    @Override
    public boolean matches(final CraftingInput input, final ServerLevel level) {
        if (input.width() != 3 || input.height() != 3) {
            return false;
        }
        for (int slot = 0; slot < 9; slot++) {
            if (!input.items().get(slot).is(slot == 4 ? Items.LINGERING_POTION : Items.ARROW)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack assemble(final CraftingInput input) {
        // Does not check that the centre holds a lingering potion, which Minecraft's assemble
        // does, returning an empty stack otherwise.
        final ItemStack arrows = new ItemStack(Items.TIPPED_ARROW, 8);
        arrows.set(DataComponents.POTION_CONTENTS, input.items().get(4).getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
        return arrows;
    }
}
