// Stand-in for Minecraft's ItemStack: an item, a count and the data components it carries.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public final class ItemStack {

    private final Item item;
    /**
     * Fixed once the stack is built; Minecraft's stack changes its count through setCount, grow
     * and shrink.
     */
    private final int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(final Item item) {
        this(item, 1);
    }

    public ItemStack(final Item item, final int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(final Item other) {
        return item == other;
    }

    public int getCount() {
        return count;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(final DataComponentType<T> type, final T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    public <T> void set(final DataComponentType<T> type, final T value) {
        components.put(type, value);
    }

    public ItemStack copy() {
        final ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }
}
