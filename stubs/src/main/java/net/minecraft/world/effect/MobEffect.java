// Stand-in for Minecraft's MobEffect: an effect type, known by its holder's key.
package net.minecraft.world.effect;

public class MobEffect {
}
