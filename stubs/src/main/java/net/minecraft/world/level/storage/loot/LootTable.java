// Stand-in for Minecraft's LootTable: named pools that fill one chest each time it is rolled.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;

public final class LootTable {

    private final List<LootPool> pools = new ArrayList<>();

    public LootPool getPool(final String name) {
        return pools.stream().filter(pool -> name.equals(pool.name())).findFirst().orElse(null);
    }

    public void addPool(final LootPool pool) {
        pools.add(pool);
    }

    public List<ItemStack> getRandomItems(final Random random) {
        final List<ItemStack> items = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(items, random));
        return items;
    }
}
