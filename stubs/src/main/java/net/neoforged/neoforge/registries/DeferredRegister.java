// Stand-in for NeoForge's DeferredRegister: hands out holders at once and binds them when RegisterEvent is posted on the mod bus.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

/**
 * Binds every holder on any RegisterEvent post and adds nothing to a registry, unlike NeoForge,
 * which registers each entry into its matching registry.
 */
public final class DeferredRegister<T> {

    private final ResourceKey<? extends Registry<T>> registry;
    private final String namespace;
    private final List<Runnable> bindings = new ArrayList<>();

    private DeferredRegister(final ResourceKey<? extends Registry<T>> registry, final String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(final ResourceKey<? extends Registry<T>> registry, final String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(final String name, final Supplier<? extends I> supplier) {
        final DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceKey.create(registry, new Identifier(namespace, name)));
        bindings.add(() -> holder.bind(supplier.get()));
        return holder;
    }

    public void register(final IEventBus modBus) {
        modBus.addListener((final RegisterEvent event) -> bindings.forEach(Runnable::run));
    }
}
