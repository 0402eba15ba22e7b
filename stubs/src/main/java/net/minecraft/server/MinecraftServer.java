// Stand-in for Minecraft's MinecraftServer: builds brewing, loads the chest tables and holds the recipes, posting NeoForge's events on the way.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

public class MinecraftServer {

    private final ServerLevel overworld = new ServerLevel();
    private final RecipeManager recipeManager = new RecipeManager();
    private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();
    private final PotionBrewing potionBrewing;

    /**
     * Unlike Minecraft's abstract server, constructing one posts the brewing and loot events at
     * once, so listeners must already be on the bus.
     */
    public MinecraftServer() {
        final PotionBrewing.Builder brewing = new PotionBrewing.Builder();
        brewing.addContainerRecipe(Items.POTION, Items.GUNPOWDER, Items.SPLASH_POTION);
        brewing.addContainerRecipe(Items.SPLASH_POTION, Items.DRAGON_BREATH, Items.LINGERING_POTION);
        NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(brewing));
        potionBrewing = brewing.build();
        // Tables start without vanilla pools and hold only what listeners add.
        for (final ResourceKey<LootTable> key : BuiltInLootTables.all()) {
            final LootTable table = new LootTable();
            NeoForge.EVENT_BUS.post(new LootTableLoadEvent(key, table));
            lootTables.put(key, table);
        }
    }

    public PotionBrewing potionBrewing() {
        return potionBrewing;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public LootTable getLootTable(final ResourceKey<LootTable> key) {
        return lootTables.get(key);
    }
}
