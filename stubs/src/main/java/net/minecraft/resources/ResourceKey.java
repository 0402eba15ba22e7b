// Stand-in for Minecraft's ResourceKey: the id of an entry in the registry it belongs to, equal by value.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {

    public static <T> ResourceKey<T> create(final ResourceKey<? extends Registry<T>> registry, final Identifier identifier) {
        return new ResourceKey<>(registry.identifier(), identifier);
    }
}
