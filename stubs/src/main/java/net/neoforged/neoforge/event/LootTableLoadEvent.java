// Stand-in for NeoForge's LootTableLoadEvent: posted for each loot table as it loads, so mods can add pools.
package net.neoforged.neoforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.Event;

public class LootTableLoadEvent extends Event {

    private final ResourceKey<LootTable> key;
    private final LootTable table;

    public LootTableLoadEvent(final ResourceKey<LootTable> key, final LootTable table) {
        this.key = key;
        this.table = table;
    }

    public ResourceKey<LootTable> getKey() {
        return key;
    }

    public LootTable getTable() {
        return table;
    }
}
