// Stand-in for Minecraft's ConstantValue: a fixed number, such as a pool's rolls.
package net.minecraft.world.level.storage.loot.providers.number;

public record ConstantValue(float value) {

    public static ConstantValue exactly(final float value) {
        return new ConstantValue(value);
    }
}
