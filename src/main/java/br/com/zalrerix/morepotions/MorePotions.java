/*
 * Adds potions made from single vanilla status effects, makes them brewable from awkward potions
 * and from their own lower tiers, and puts some of them into structure chest loot. The potion
 * holders are static fields created through one deferred register, which the constructor attaches
 * to the mod bus. The constructor then hooks brewing registration, loot-table loading and server
 * start on the game bus. The mix list is built once and shared by recipe registration and the
 * optional runtime check. When the system property morepotions.validate is true, server start
 * checks brewing, splash, lingering and tipped-arrow results for every variant and throws on the
 * first mismatch.
 */
package br.com.zalrerix.morepotions;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetPotionFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(MorePotions.MOD_ID)
public final class MorePotions {

    public static final String MOD_ID = "morepotions";

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Must stay declared above the potion fields: static fields initialize in source order, and
     * potion() calls POTIONS.register, which would meet a null register if these declarations were
     * reordered.
     */
    private static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(Registries.POTION, MOD_ID);

    public static final DeferredHolder<Potion, Potion> HASTE = potion("haste", "haste", MobEffects.HASTE, 180, 0);
    public static final DeferredHolder<Potion, Potion> LONG_HASTE = potion("long_haste", "haste", MobEffects.HASTE, 480, 0);
    public static final DeferredHolder<Potion, Potion> STRONG_HASTE = potion("strong_haste", "haste", MobEffects.HASTE, 90, 1);

    public static final DeferredHolder<Potion, Potion> MINING_FATIGUE = potion("mining_fatigue", "mining_fatigue", MobEffects.MINING_FATIGUE, 90, 0);
    public static final DeferredHolder<Potion, Potion> LONG_MINING_FATIGUE = potion("long_mining_fatigue", "mining_fatigue", MobEffects.MINING_FATIGUE, 240, 0);
    public static final DeferredHolder<Potion, Potion> STRONG_MINING_FATIGUE = potion("strong_mining_fatigue", "mining_fatigue", MobEffects.MINING_FATIGUE, 45, 1);

    public static final DeferredHolder<Potion, Potion> HUNGER = potion("hunger", "hunger", MobEffects.HUNGER, 90, 0);
    public static final DeferredHolder<Potion, Potion> LONG_HUNGER = potion("long_hunger", "hunger", MobEffects.HUNGER, 240, 0);
    public static final DeferredHolder<Potion, Potion> STRONG_HUNGER = potion("strong_hunger", "hunger", MobEffects.HUNGER, 45, 1);

    /**
     * Levitation, blindness, glowing and dolphin's grace have only base and long tiers;
     * validateRuntime asserts that glowstone dust does not brew from their base potions.
     */
    public static final DeferredHolder<Potion, Potion> LEVITATION = potion("levitation", "levitation", MobEffects.LEVITATION, 10, 0);
    public static final DeferredHolder<Potion, Potion> LONG_LEVITATION = potion("long_levitation", "levitation", MobEffects.LEVITATION, 20, 0);

    public static final DeferredHolder<Potion, Potion> BLINDNESS = potion("blindness", "blindness", MobEffects.BLINDNESS, 30, 0);
    public static final DeferredHolder<Potion, Potion> LONG_BLINDNESS = potion("long_blindness", "blindness", MobEffects.BLINDNESS, 60, 0);

    public static final DeferredHolder<Potion, Potion> GLOWING = potion("glowing", "glowing", MobEffects.GLOWING, 180, 0);
    public static final DeferredHolder<Potion, Potion> LONG_GLOWING = potion("long_glowing", "glowing", MobEffects.GLOWING, 480, 0);

    /**
     * No base luck potion is registered here: the vanilla Potions.LUCK serves as the base tier,
     * and only its long and strong forms are added.
     */
    public static final DeferredHolder<Potion, Potion> LONG_LUCK = potion("long_luck", "luck", MobEffects.LUCK, 600, 0);
    public static final DeferredHolder<Potion, Potion> STRONG_LUCK = potion("strong_luck", "luck", MobEffects.LUCK, 150, 1);

    public static final DeferredHolder<Potion, Potion> RESISTANCE = potion("resistance", "resistance", MobEffects.RESISTANCE, 90, 0);
    public static final DeferredHolder<Potion, Potion> LONG_RESISTANCE = potion("long_resistance", "resistance", MobEffects.RESISTANCE, 240, 0);
    public static final DeferredHolder<Potion, Potion> STRONG_RESISTANCE = potion("strong_resistance", "resistance", MobEffects.RESISTANCE, 45, 1);

    public static final DeferredHolder<Potion, Potion> ABSORPTION = potion("absorption", "absorption", MobEffects.ABSORPTION, 120, 0);
    public static final DeferredHolder<Potion, Potion> LONG_ABSORPTION = potion("long_absorption", "absorption", MobEffects.ABSORPTION, 300, 0);
    public static final DeferredHolder<Potion, Potion> STRONG_ABSORPTION = potion("strong_absorption", "absorption", MobEffects.ABSORPTION, 60, 1);

    public static final DeferredHolder<Potion, Potion> DOLPHINS_GRACE = potion("dolphins_grace", "dolphins_grace", MobEffects.DOLPHINS_GRACE, 180, 0);
    public static final DeferredHolder<Potion, Potion> LONG_DOLPHINS_GRACE = potion("long_dolphins_grace", "dolphins_grace", MobEffects.DOLPHINS_GRACE, 480, 0);

    public static final DeferredHolder<Potion, Potion> WITHERING = potion("withering", "withering", MobEffects.WITHER, 20, 0);
    public static final DeferredHolder<Potion, Potion> LONG_WITHERING = potion("long_withering", "withering", MobEffects.WITHER, 40, 0);
    public static final DeferredHolder<Potion, Potion> STRONG_WITHERING = potion("strong_withering", "withering", MobEffects.WITHER, 10, 1);

    /**
     * Holds every base, long and strong variant covered by the runtime check, including the
     * vanilla luck potion, for 29 entries in all. validateMixMatrix requires exactly that size, so
     * adding a potion means updating the count there as well.
     */
    private static final List<Holder<Potion>> ALL_VARIANTS = List.of(
        HASTE, LONG_HASTE, STRONG_HASTE,
        MINING_FATIGUE, LONG_MINING_FATIGUE, STRONG_MINING_FATIGUE,
        HUNGER, LONG_HUNGER, STRONG_HUNGER,
        LEVITATION, LONG_LEVITATION,
        BLINDNESS, LONG_BLINDNESS,
        GLOWING, LONG_GLOWING,
        Potions.LUCK, LONG_LUCK, STRONG_LUCK,
        RESISTANCE, LONG_RESISTANCE, STRONG_RESISTANCE,
        ABSORPTION, LONG_ABSORPTION, STRONG_ABSORPTION,
        DOLPHINS_GRACE, LONG_DOLPHINS_GRACE,
        WITHERING, LONG_WITHERING, STRONG_WITHERING
    );

    public MorePotions(final IEventBus modBus) {
        // Attaches the deferred register to the mod bus so the holders declared above are filled
        // during registry setup.
        POTIONS.register(modBus);
        // Built and checked once here, so a broken recipe table stops mod loading instead of
        // surfacing later; the same list object feeds both the brewing listener and the runtime
        // check.
        final List<BrewingMix> mixes = brewingMixes();
        validateMixMatrix(mixes);

        // These listeners go on the game bus, not the mod bus. Each time the brewing event fires,
        // every mix in the captured list is added again in list order, one addMix per entry.
        NeoForge.EVENT_BUS.addListener((final RegisterBrewingRecipesEvent event) ->
            mixes.forEach(mix -> event.getBuilder().addMix(mix.from(), mix.ingredient(), mix.to())));
        NeoForge.EVENT_BUS.addListener(MorePotions::onLootTableLoad);
        NeoForge.EVENT_BUS.addListener((final ServerStartedEvent event) -> {
            // Boolean.getBoolean is true only when the JVM system property exists and equals true,
            // ignoring case, so the runtime check is skipped by default.
            if (Boolean.getBoolean("morepotions.validate")) {
                validateRuntime(event.getServer(), mixes);
            }
        });
        // The vanilla luck potion is part of ALL_VARIANTS but not registered by this mod
        LOGGER.info("Registered {} custom potion variants and {} Brewing Stand recipes", ALL_VARIANTS.size() - 1, mixes.size());
    }

    private static DeferredHolder<Potion, Potion> potion(
        final String id,
        final String name,
        final Holder<MobEffect> effect,
        final int seconds,
        final int amplifier) {
        // The supplier defers building the Potion until the register fires. The id is the unique
        // registry path, while name is shared by all tiers of one effect: haste, long_haste and
        // strong_haste all pass haste. Seconds are multiplied by 20 ticks per second.
        return POTIONS.register(id, () -> new Potion(
            name,
            new MobEffectInstance(effect, seconds * 20, amplifier)));
    }

    /**
     * Each effect starts from an awkward potion plus its own ingredient; redstone then yields the
     * long tier and glowstone dust the strong tier. Glowstone dust is also the awkward-potion
     * ingredient for glowing, which causes no clash because the source potion differs.
     */
    private static List<BrewingMix> brewingMixes() {
        return List.of(
            mix(Potions.AWKWARD, Items.GOLDEN_PICKAXE, HASTE),
            mix(HASTE, Items.REDSTONE, LONG_HASTE),
            mix(HASTE, Items.GLOWSTONE_DUST, STRONG_HASTE),
            mix(Potions.AWKWARD, Items.PRISMARINE_SHARD, MINING_FATIGUE),
            mix(MINING_FATIGUE, Items.REDSTONE, LONG_MINING_FATIGUE),
            mix(MINING_FATIGUE, Items.GLOWSTONE_DUST, STRONG_MINING_FATIGUE),
            mix(Potions.AWKWARD, Items.ROTTEN_FLESH, HUNGER),
            mix(HUNGER, Items.REDSTONE, LONG_HUNGER),
            mix(HUNGER, Items.GLOWSTONE_DUST, STRONG_HUNGER),
            mix(Potions.AWKWARD, Items.SHULKER_SHELL, LEVITATION),
            mix(LEVITATION, Items.REDSTONE, LONG_LEVITATION),
            mix(Potions.AWKWARD, Items.INK_SAC, BLINDNESS),
            mix(BLINDNESS, Items.REDSTONE, LONG_BLINDNESS),
            mix(Potions.AWKWARD, Items.GLOWSTONE_DUST, GLOWING),
            mix(GLOWING, Items.REDSTONE, LONG_GLOWING),
            mix(Potions.AWKWARD, Items.EMERALD, Potions.LUCK),
            mix(Potions.LUCK, Items.REDSTONE, LONG_LUCK),
            mix(Potions.LUCK, Items.GLOWSTONE_DUST, STRONG_LUCK),
            mix(Potions.AWKWARD, Items.IRON_BLOCK, RESISTANCE),
            mix(RESISTANCE, Items.REDSTONE, LONG_RESISTANCE),
            mix(RESISTANCE, Items.GLOWSTONE_DUST, STRONG_RESISTANCE),
            mix(Potions.AWKWARD, Items.GOLDEN_APPLE, ABSORPTION),
            mix(ABSORPTION, Items.REDSTONE, LONG_ABSORPTION),
            mix(ABSORPTION, Items.GLOWSTONE_DUST, STRONG_ABSORPTION),
            mix(Potions.AWKWARD, Items.NAUTILUS_SHELL, DOLPHINS_GRACE),
            mix(DOLPHINS_GRACE, Items.REDSTONE, LONG_DOLPHINS_GRACE),
            mix(Potions.AWKWARD, Items.WITHER_ROSE, WITHERING),
            mix(WITHERING, Items.REDSTONE, LONG_WITHERING),
            mix(WITHERING, Items.GLOWSTONE_DUST, STRONG_WITHERING)
        );
    }

    private static BrewingMix mix(final Holder<Potion> from, final Item ingredient, final Holder<Potion> to) {
        return new BrewingMix(from, ingredient, to);
    }

    private static void validateMixMatrix(final List<BrewingMix> mixes) {
        // Both counts are fixed at 29, so adding or removing any recipe or variant requires
        // updating this number; otherwise construction throws.
        if (mixes.size() != 29 || ALL_VARIANTS.size() != 29) {
            throw new IllegalStateException("More Potions matrix is incomplete");
        }

        // Keyed on source potion id plus ingredient id, for example
        // minecraft:awkward+minecraft:glowstone_dust, because two mixes sharing source and
        // ingredient would compete for the same brewing input. The first repeated key throws, and
        // a source holder without a registry key also throws through orElseThrow.
        final Set<String> inputs = new LinkedHashSet<>();
        for (final BrewingMix mix : mixes) {
            final String source = mix.from().unwrapKey().orElseThrow().identifier().toString();
            final String ingredient = BuiltInRegistries.ITEM.getKey(mix.ingredient()).toString();
            if (!inputs.add(source + "+" + ingredient)) {
                throw new IllegalStateException("Duplicate brewing input: " + source + "+" + ingredient);
            }
        }
    }

    private static void onLootTableLoad(final LootTableLoadEvent event) {
        // The spec map is rebuilt on every table load, and tables without an entry pass through
        // untouched. The named-pool check stops a table that already carries the injected pool
        // from receiving a second one.
        final LootSpec spec = lootSpecs().get(event.getKey());
        if (spec == null || event.getTable().getPool("morepotions_injection") != null) {
            return;
        }

        // One roll, gated by the spec chance, then one entry picked among equally weighted
        // potions. For village houses, 0.06 split over four potions gives each about 1.5 percent
        // per roll of the table.
        LootPool.Builder pool = LootPool.lootPool()
            .name("morepotions_injection")
            .setRolls(ConstantValue.exactly(1.0F))
            .when(LootItemRandomChanceCondition.randomChance(spec.chance()));

        // Each entry is a plain drinkable potion item with its contents set to that holder, so
        // splash and lingering forms never come from this pool.
        for (final Holder<Potion> potion : spec.potions()) {
            pool = pool.add(LootItem.lootTableItem(Items.POTION)
                .apply(SetPotionFunction.setPotion(potion)));
        }

        event.getTable().addPool(pool.build());
    }

    private static Map<ResourceKey<LootTable>, LootSpec> lootSpecs() {
        final Map<ResourceKey<LootTable>, LootSpec> loot = new LinkedHashMap<>();
        // One spec object is shared by all six village keys, so changing it changes every village
        // table at once.
        final LootSpec villageLoot = new LootSpec(0.06F, List.of(Potions.LUCK, HASTE, RESISTANCE, ABSORPTION));
        List.of(
            BuiltInLootTables.VILLAGE_TEMPLE,
            BuiltInLootTables.VILLAGE_DESERT_HOUSE,
            BuiltInLootTables.VILLAGE_PLAINS_HOUSE,
            BuiltInLootTables.VILLAGE_TAIGA_HOUSE,
            BuiltInLootTables.VILLAGE_SNOWY_HOUSE,
            BuiltInLootTables.VILLAGE_SAVANNA_HOUSE
        ).forEach(key -> loot.put(key, villageLoot));
        // Chances are probabilities between 0 and 1 per table roll: 5 percent here, 7 percent for
        // big ocean ruins and 3 percent for the nether fortress.
        loot.put(BuiltInLootTables.ABANDONED_MINESHAFT, new LootSpec(0.05F, List.of(HASTE, MINING_FATIGUE, HUNGER)));
        loot.put(BuiltInLootTables.END_CITY_TREASURE, new LootSpec(0.05F, List.of(LEVITATION, ABSORPTION)));
        loot.put(BuiltInLootTables.STRONGHOLD_LIBRARY, new LootSpec(0.05F, List.of(BLINDNESS, GLOWING, Potions.LUCK)));
        loot.put(BuiltInLootTables.UNDERWATER_RUIN_BIG, new LootSpec(0.07F, List.of(DOLPHINS_GRACE, MINING_FATIGUE)));
        loot.put(BuiltInLootTables.SHIPWRECK_TREASURE, new LootSpec(0.06F, List.of(DOLPHINS_GRACE)));
        loot.put(BuiltInLootTables.NETHER_BRIDGE, new LootSpec(0.03F, List.of(WITHERING, RESISTANCE)));
        return loot;
    }

    private static void validateRuntime(final MinecraftServer server, final List<BrewingMix> mixes) {
        // Uses the server's live brewing table, so the check sees the recipes as actually
        // registered rather than the local list alone.
        final PotionBrewing brewing = server.potionBrewing();
        // Effect values are checked before any conversion, so a wrong duration is reported as an
        // effect error rather than as a brewing failure.
        validateEffectMatrix();

        for (final BrewingMix mix : mixes) {
            // Builds a plain potion of the source type and a single ingredient stack;
            // PotionBrewing.mix takes the ingredient first and the potion second.
            final ItemStack input = PotionContents.createItemStack(Items.POTION, mix.from());
            final ItemStack ingredient = new ItemStack(mix.ingredient());
            if (!brewing.hasMix(input, ingredient)) {
                throw new IllegalStateException("Missing runtime brewing mix for " + mix.to().unwrapKey().orElseThrow().identifier());
            }
            assertPotion(brewing.mix(ingredient, input), mix.to(), "brewing output");
        }

        for (final Holder<Potion> potion : ALL_VARIANTS) {
            // Each variant goes through gunpowder to splash, then dragon's breath to lingering.
            // Every step checks both the item type and that the potion contents carried over.
            final ItemStack normal = PotionContents.createItemStack(Items.POTION, potion);
            final ItemStack splash = brewing.mix(new ItemStack(Items.GUNPOWDER), normal);
            if (!splash.is(Items.SPLASH_POTION)) {
                throw new IllegalStateException("Splash conversion failed for " + potion.unwrapKey().orElseThrow().identifier());
            }
            assertPotion(splash, potion, "splash potion");

            final ItemStack lingering = brewing.mix(new ItemStack(Items.DRAGON_BREATH), splash);
            if (!lingering.is(Items.LINGERING_POTION)) {
                throw new IllegalStateException("Lingering conversion failed for " + potion.unwrapKey().orElseThrow().identifier());
            }
            assertPotion(lingering, potion, "lingering potion");

            // 3x3 grid: lingering potion in the center, arrows around it
            final List<ItemStack> grid = new ArrayList<>(9);
            // Row-major indexing puts slot 4 at the center of the 3x3 grid. The copy keeps the
            // grid from holding the same stack object that was checked above.
            for (int slot = 0; slot < 9; slot++) {
                grid.add(slot == 4 ? lingering.copy() : new ItemStack(Items.ARROW));
            }
            final CraftingInput input = CraftingInput.of(3, 3, grid);
            // The lookup must resolve to the vanilla tipped_arrow recipe, so any other recipe that
            // matches the same grid is treated as a failure.
            final RecipeHolder<CraftingRecipe> tippedArrowRecipe = server.getRecipeManager()
                .getRecipeFor(RecipeType.CRAFTING, input, server.overworld())
                .orElseThrow(() -> new IllegalStateException("Missing tipped-arrow recipe"));
            if (!tippedArrowRecipe.id().identifier().equals(Identifier.withDefaultNamespace("tipped_arrow"))) {
                throw new IllegalStateException("Unexpected tipped-arrow recipe: " + tippedArrowRecipe.id().identifier());
            }
            final ItemStack arrow = tippedArrowRecipe.value().assemble(input);
            // Eight arrows around one lingering potion must give eight tipped arrows, and the
            // assertion below requires that they carry the same potion.
            if (arrow.getCount() != 8) {
                throw new IllegalStateException("Tipped-arrow recipe returned " + arrow.getCount() + " arrows");
            }
            assertPotion(arrow, potion, "tipped arrow");
        }

        // Only the base potions are probed here; the long tiers of these four effects are not
        // checked for a glowstone mix.
        final List<Holder<Potion>> noSecondTier = List.of(LEVITATION, BLINDNESS, GLOWING, DOLPHINS_GRACE);
        for (final Holder<Potion> potion : noSecondTier) {
            final ItemStack source = PotionContents.createItemStack(Items.POTION, potion);
            if (brewing.hasMix(source, new ItemStack(Items.GLOWSTONE_DUST))) {
                throw new IllegalStateException("Unexpected strong recipe for " + potion.unwrapKey().orElseThrow().identifier());
            }
        }

        // The counts in this message are literals and are not read from the lists.
        LOGGER.info("MOREPOTIONS_VALIDATION_OK: 29 recipes and 29 normal/splash/lingering/tipped-arrow variants");
    }

    /**
     * Restates every duration and amplifier from the field declarations, plus the vanilla luck
     * potion at 300 seconds. A change to one side without the other therefore fails at server
     * start.
     */
    private static void validateEffectMatrix() {
        assertEffect(HASTE, MobEffects.HASTE, 180, 0);
        assertEffect(LONG_HASTE, MobEffects.HASTE, 480, 0);
        assertEffect(STRONG_HASTE, MobEffects.HASTE, 90, 1);
        assertEffect(MINING_FATIGUE, MobEffects.MINING_FATIGUE, 90, 0);
        assertEffect(LONG_MINING_FATIGUE, MobEffects.MINING_FATIGUE, 240, 0);
        assertEffect(STRONG_MINING_FATIGUE, MobEffects.MINING_FATIGUE, 45, 1);
        assertEffect(HUNGER, MobEffects.HUNGER, 90, 0);
        assertEffect(LONG_HUNGER, MobEffects.HUNGER, 240, 0);
        assertEffect(STRONG_HUNGER, MobEffects.HUNGER, 45, 1);
        assertEffect(LEVITATION, MobEffects.LEVITATION, 10, 0);
        assertEffect(LONG_LEVITATION, MobEffects.LEVITATION, 20, 0);
        assertEffect(BLINDNESS, MobEffects.BLINDNESS, 30, 0);
        assertEffect(LONG_BLINDNESS, MobEffects.BLINDNESS, 60, 0);
        assertEffect(GLOWING, MobEffects.GLOWING, 180, 0);
        assertEffect(LONG_GLOWING, MobEffects.GLOWING, 480, 0);
        assertEffect(Potions.LUCK, MobEffects.LUCK, 300, 0);
        assertEffect(LONG_LUCK, MobEffects.LUCK, 600, 0);
        assertEffect(STRONG_LUCK, MobEffects.LUCK, 150, 1);
        assertEffect(RESISTANCE, MobEffects.RESISTANCE, 90, 0);
        assertEffect(LONG_RESISTANCE, MobEffects.RESISTANCE, 240, 0);
        assertEffect(STRONG_RESISTANCE, MobEffects.RESISTANCE, 45, 1);
        assertEffect(ABSORPTION, MobEffects.ABSORPTION, 120, 0);
        assertEffect(LONG_ABSORPTION, MobEffects.ABSORPTION, 300, 0);
        assertEffect(STRONG_ABSORPTION, MobEffects.ABSORPTION, 60, 1);
        assertEffect(DOLPHINS_GRACE, MobEffects.DOLPHINS_GRACE, 180, 0);
        assertEffect(LONG_DOLPHINS_GRACE, MobEffects.DOLPHINS_GRACE, 480, 0);
        assertEffect(WITHERING, MobEffects.WITHER, 20, 0);
        assertEffect(LONG_WITHERING, MobEffects.WITHER, 40, 0);
        assertEffect(STRONG_WITHERING, MobEffects.WITHER, 10, 1);
    }

    private static void assertEffect(
        final Holder<Potion> potion,
        final Holder<MobEffect> effect,
        final int seconds,
        final int amplifier) {
        // Each variant must carry exactly one effect, which getFirst below relies on.
        if (potion.value().getEffects().size() != 1) {
            throw new IllegalStateException("Unexpected effect count for " + potion.unwrapKey().orElseThrow().identifier());
        }
        final MobEffectInstance instance = potion.value().getEffects().getFirst();
        // Durations compare in ticks, so a 45-second potion must store 900.
        if (!instance.getEffect().is(effect)
            || instance.getDuration() != seconds * 20
            || instance.getAmplifier() != amplifier) {
            throw new IllegalStateException("Wrong effect matrix for " + potion.unwrapKey().orElseThrow().identifier());
        }
    }

    private static void assertPotion(
        final ItemStack stack,
        final Holder<Potion> expected,
        final String context) {
        // A stack without potion contents falls back to the empty value, whose potion is absent,
        // so it fails this check instead of throwing on a missing component.
        final PotionContents contents = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        if (contents.potion().isEmpty() || !contents.potion().get().is(expected)) {
            throw new IllegalStateException("Wrong " + context + " for " + expected.unwrapKey().orElseThrow().identifier());
        }
    }

    /**
     * Source potion, ingredient item and result potion of one brewing-stand recipe.
     */
    private record BrewingMix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
    }

    /**
     * Chance that the injected pool fires per table roll, and the potions it picks from with equal
     * weight.
     */
    private record LootSpec(float chance, List<Holder<Potion>> potions) {
    }
}
