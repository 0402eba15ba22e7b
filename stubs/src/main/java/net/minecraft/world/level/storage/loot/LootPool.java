// Stand-in for Minecraft's LootPool: when its conditions pass, each roll picks one entry evenly.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public record LootPool(String name, ConstantValue rolls, List<LootItemRandomChanceCondition> conditions, List<LootItem> entries) {

    public static Builder lootPool() {
        return new Builder();
    }

    void addRandomItems(final List<ItemStack> items, final Random random) {
        if (conditions.stream().allMatch(condition -> condition.test(random))) {
            for (int roll = 0; roll < rolls.value(); roll++) {
                // Picks uniformly by index, ignoring weights, which matches Minecraft only when
                // all weights are equal; an empty pool throws from nextInt(0) here, where
                // Minecraft adds nothing.
                items.add(entries.get(random.nextInt(entries.size())).createItemStack());
            }
        }
    }

    public static final class Builder {

        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
        private final List<LootItem> entries = new ArrayList<>();
        private String name;
        private ConstantValue rolls = ConstantValue.exactly(1.0F);

        public Builder name(final String name) {
            this.name = name;
            return this;
        }

        public Builder setRolls(final ConstantValue rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder when(final LootItemRandomChanceCondition condition) {
            conditions.add(condition);
            return this;
        }

        public Builder add(final LootItem entry) {
            entries.add(entry);
            return this;
        }

        public LootPool build() {
            return new LootPool(name, rolls, List.copyOf(conditions), List.copyOf(entries));
        }
    }
}
