// Stand-in for Minecraft's Registry: the ids of the entries registered in it.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class Registry<T> {

    private final Map<T, Identifier> keys = new HashMap<>();

    public <V extends T> V register(final Identifier id, final V value) {
        keys.put(value, id);
        return value;
    }

    public Identifier getKey(final T value) {
        return keys.get(value);
    }
}
