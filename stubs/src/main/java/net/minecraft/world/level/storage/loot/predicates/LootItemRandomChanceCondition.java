// Stand-in for Minecraft's LootItemRandomChanceCondition: passes when the next random float is below the chance.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Random;

public record LootItemRandomChanceCondition(float chance) {

    public static LootItemRandomChanceCondition randomChance(final float chance) {
        return new LootItemRandomChanceCondition(chance);
    }

    public boolean test(final Random random) {
        return random.nextFloat() < chance;
    }
}
