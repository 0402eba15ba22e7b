// Stand-in for NeoForge's DeferredHolder: a holder whose key is known at once and whose value is bound at registration.
package net.neoforged.neoforge.registries;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R> {

    private final ResourceKey<R> key;
    private T value;

    DeferredHolder(final ResourceKey<R> key) {
        this.key = key;
    }

    void bind(final T value) {
        this.value = value;
    }

    @Override
    public T value() {
        if (value == null) {
            throw new IllegalStateException("Not registered yet: " + key.identifier());
        }
        return value;
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }
}
