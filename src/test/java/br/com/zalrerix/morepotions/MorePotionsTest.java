/*
 * Checks the mod's potions, brewing mixes, chest loot and start-up self-check against one server
 * that is loaded once and shared by all tests. Tests read potion effects, run mixes through that
 * server's PotionBrewing, roll a village temple chest many times, and post ServerStartedEvent with
 * and without the morepotions.validate property. Listeners live on the static NeoForge.EVENT_BUS,
 * so a test that adds one removes it in a finally block before other tests run.
 */
package br.com.zalrerix.morepotions;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Brings the mod up once, as the start does: its registers and listeners are static.
 */
class MorePotionsTest {

    /**
     * Set once in load and never changed; a test that needs extra mixes builds its own server
     * instead.
     */
    private static MinecraftServer server;

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        server = ModLoader.load(MorePotions.class);
    }

    @Test
    void potionsAreBoundWithTheirEffects() {
        // Durations are in ticks at 20 per second, so 180 * 20 = 3600 ticks is three minutes;
        // amplifier 1 is level II.
        assertEffect(MorePotions.HASTE, MobEffects.HASTE, 180 * 20, 0);
        assertEffect(MorePotions.LONG_MINING_FATIGUE, MobEffects.MINING_FATIGUE, 240 * 20, 0);
        assertEffect(MorePotions.STRONG_WITHERING, MobEffects.WITHER, 10 * 20, 1);
    }

    @Test
    void brewingStandBrewsTheMixesAndNoStrongLevitation() {
        final PotionBrewing brewing = server.potionBrewing();
        // mix takes the ingredient first and the potion second, so a golden pickaxe on an awkward
        // potion must give haste.
        final ItemStack haste = brewing.mix(new ItemStack(Items.GOLDEN_PICKAXE), PotionContents.createItemStack(Items.POTION, Potions.AWKWARD));
        assertTrue(potionOf(haste).is(MorePotions.HASTE));
        assertTrue(potionOf(brewing.mix(new ItemStack(Items.REDSTONE), haste)).is(MorePotions.LONG_HASTE));
        // hasMix takes the potion first, the reverse of mix; glowstone on levitation must find no
        // mix.
        assertFalse(brewing.hasMix(PotionContents.createItemStack(Items.POTION, MorePotions.LEVITATION), new ItemStack(Items.GLOWSTONE_DUST)));
    }

    @Test
    void listedChestsGetTheirPotionsOnceAtTheirChance() {
        // getPool returns null when no pool has that name, so the dungeon table must be left
        // without the mod's pool.
        assertNull(server.getLootTable(BuiltInLootTables.SIMPLE_DUNGEON).getPool("morepotions_injection"));

        final LootTable temple = server.getLootTable(BuiltInLootTables.VILLAGE_TEMPLE);
        // The server has already loaded this table, so posting the event again lets the size check
        // below catch a pool that is added on every load.
        NeoForge.EVENT_BUS.post(new LootTableLoadEvent(BuiltInLootTables.VILLAGE_TEMPLE, temple));
        final List<Holder<Potion>> villagePotions = List.of(Potions.LUCK, MorePotions.HASTE, MorePotions.RESISTANCE, MorePotions.ABSORPTION);
        // A fixed seed keeps the count the same on every run.
        final Random random = new Random(42);
        final int chests = 20000;
        int filled = 0;
        for (int chest = 0; chest < chests; chest++) {
            final List<ItemStack> items = temple.getRandomItems(random);
            assertTrue(items.size() <= 1, "the pool was added twice");
            for (final ItemStack item : items) {
                assertTrue(item.is(Items.POTION));
                assertTrue(villagePotions.stream().anyMatch(potionOf(item)::is));
                filled++;
            }
        }
        // Expects 6% of chests to hold a potion, within one point: out of 20000 chests, 1000 to
        // 1400 filled ones pass.
        assertEquals(0.06, (double) filled / chests, 0.01);
    }

    @Test
    void selfCheckCatchesAForeignStrongMixOnlyWhenSwitchedOn() {
        final Consumer<RegisterBrewingRecipesEvent> strongLevitation = event ->
            event.getBuilder().addMix(MorePotions.LEVITATION, Items.GLOWSTONE_DUST, MorePotions.LONG_LEVITATION);
        NeoForge.EVENT_BUS.addListener(strongLevitation);
        final MinecraftServer tampered;
        try {
            // The constructor posts RegisterBrewingRecipesEvent, so only this server gets the
            // extra mix; the finally removes the listener even if construction fails.
            tampered = new MinecraftServer();
        } finally {
            NeoForge.EVENT_BUS.unregister(strongLevitation);
        }

        // Cleared in finally so later tests start without the self-check switched on.
        System.setProperty("morepotions.validate", "true");
        try {
            assertDoesNotThrow(() -> NeoForge.EVENT_BUS.post(new ServerStartedEvent(server)));
            final IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> NeoForge.EVENT_BUS.post(new ServerStartedEvent(tampered)));
            assertEquals("Unexpected strong recipe for morepotions:levitation", error.getMessage());
        } finally {
            System.clearProperty("morepotions.validate");
        }
        // With the property cleared, the tampered server must start without error.
        assertDoesNotThrow(() -> NeoForge.EVENT_BUS.post(new ServerStartedEvent(tampered)));
    }

    private static void assertEffect(final Holder<Potion> potion, final Holder<MobEffect> effect, final int ticks, final int amplifier) {
        // Looks only at the first effect; getFirst throws NoSuchElementException when the potion
        // has none.
        final MobEffectInstance instance = potion.value().getEffects().getFirst();
        assertTrue(instance.getEffect().is(effect));
        assertEquals(ticks, instance.getDuration());
        assertEquals(amplifier, instance.getAmplifier());
    }

    private static Holder<Potion> potionOf(final ItemStack stack) {
        // A stack without POTION_CONTENTS falls back to EMPTY, so orElseThrow fails the test.
        return stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).potion().orElseThrow();
    }
}
