// Stand-in for Minecraft's LootItem: a loot entry that makes one item, then applies its functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.SetPotionFunction;

public final class LootItem {

    private final Item item;
    private final List<SetPotionFunction> functions = new ArrayList<>();

    private LootItem(final Item item) {
        this.item = item;
    }

    /**
     * Returns the entry itself rather than Minecraft's builder, so apply changes this entry in
     * place.
     */
    public static LootItem lootTableItem(final Item item) {
        return new LootItem(item);
    }

    public LootItem apply(final SetPotionFunction function) {
        functions.add(function);
        return this;
    }

    public ItemStack createItemStack() {
        final ItemStack stack = new ItemStack(item);
        functions.forEach(function -> function.apply(stack));
        return stack;
    }
}
