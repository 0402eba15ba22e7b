// Stand-in for Minecraft's Potions: the vanilla potions the mod brews from.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class Potions {

    public static final Holder<Potion> AWKWARD = register("awkward", new Potion("awkward"));
    public static final Holder<Potion> LUCK = register("luck", new Potion("luck", new MobEffectInstance(MobEffects.LUCK, 6000, 0)));

    /**
     * Not entered in any registry, unlike Minecraft, which registers each potion in
     * BuiltInRegistries.POTION.
     */
    private static Holder<Potion> register(final String id, final Potion potion) {
        return new Holder.Reference<>(ResourceKey.create(Registries.POTION, Identifier.withDefaultNamespace(id)), potion);
    }
}
