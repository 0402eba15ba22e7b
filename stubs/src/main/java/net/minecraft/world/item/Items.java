// Stand-in for Minecraft's Items: the vanilla items the mod and the host use, each under its game id.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {

    public static final Item POTION = register("potion");
    public static final Item SPLASH_POTION = register("splash_potion");
    public static final Item LINGERING_POTION = register("lingering_potion");
    public static final Item GUNPOWDER = register("gunpowder");
    public static final Item DRAGON_BREATH = register("dragon_breath");
    public static final Item ARROW = register("arrow");
    public static final Item TIPPED_ARROW = register("tipped_arrow");
    public static final Item REDSTONE = register("redstone");
    public static final Item GLOWSTONE_DUST = register("glowstone_dust");
    public static final Item GOLDEN_PICKAXE = register("golden_pickaxe");
    public static final Item PRISMARINE_SHARD = register("prismarine_shard");
    public static final Item ROTTEN_FLESH = register("rotten_flesh");
    public static final Item SHULKER_SHELL = register("shulker_shell");
    public static final Item INK_SAC = register("ink_sac");
    public static final Item EMERALD = register("emerald");
    public static final Item IRON_BLOCK = register("iron_block");
    public static final Item GOLDEN_APPLE = register("golden_apple");
    public static final Item NAUTILUS_SHELL = register("nautilus_shell");
    public static final Item WITHER_ROSE = register("wither_rose");

    /**
     * Each item is a plain Item without properties, whereas Minecraft registers items such as
     * POTION, ARROW and TIPPED_ARROW as their own Item subclasses.
     */
    private static Item register(final String id) {
        return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(id), new Item());
    }
}
