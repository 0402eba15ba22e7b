// Stand-in for Minecraft's MobEffects: the vanilla effects the mod uses, each under its minecraft: key.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class MobEffects {

    public static final Holder<MobEffect> HASTE = register("haste");
    public static final Holder<MobEffect> MINING_FATIGUE = register("mining_fatigue");
    public static final Holder<MobEffect> HUNGER = register("hunger");
    public static final Holder<MobEffect> LEVITATION = register("levitation");
    public static final Holder<MobEffect> BLINDNESS = register("blindness");
    public static final Holder<MobEffect> GLOWING = register("glowing");
    public static final Holder<MobEffect> LUCK = register("luck");
    public static final Holder<MobEffect> RESISTANCE = register("resistance");
    public static final Holder<MobEffect> ABSORPTION = register("absorption");
    public static final Holder<MobEffect> DOLPHINS_GRACE = register("dolphins_grace");
    public static final Holder<MobEffect> WITHER = register("wither");

    /**
     * Builds a bare holder that is never registered, unlike Minecraft, which registers each effect
     * in BuiltInRegistries.MOB_EFFECT.
     */
    private static Holder<MobEffect> register(final String id) {
        return new Holder.Reference<>(ResourceKey.create(Registries.MOB_EFFECT, Identifier.withDefaultNamespace(id)), new MobEffect());
    }
}
