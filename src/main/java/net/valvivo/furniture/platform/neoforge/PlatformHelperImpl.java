/*
 * Builds the whole config spec in one static initializer and keeps a map from each setting's bare
 * key to its ConfigValue, which every getter reads through. Settings fall into three groups: a
 * compat section with one switch per listed mod and per furniture kind, an info section of tooltip
 * switches, and top-level feature switches and numeric limits. Every switch defaults to true; each
 * integer setting carries its own range, while every double setting is bounded to 1.0..100.0.
 * Getters look up the value on each call, so they return whatever value(key) holds at that moment.
 */
package net.valvivo.furniture.platform.neoforge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * NeoForge side of PlatformHelper: one ModConfigSpec, built once; getters read values by key.
 */
public final class PlatformHelperImpl {
    /**
     * Shared by every define call in the static block; its push and pop calls decide which section
     * the following keys land in, so the order of definitions matters.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * Keyed by the last path part only, so each key must be unique across sections: defining
     * "lamp" again at top level would replace the info entry here, while the spec would keep both.
     */
    private static final Map<String, ModConfigSpec.ConfigValue<?>> VALUES = new HashMap<>();
    // Mods whose variants the furniture comes in.
    private static final List<String> COMPAT_MODS = List.of("biomesoplenty", "regions_unexplored", "natures_spirit", "twilightforest");

    /**
     * Assigned once, at the end of the static block, after every define.
     */
    public static final ModConfigSpec SPEC;

    static {
        // Keys from here to the next pop land under compat, e.g. compat.benches.
        BUILDER.push("compat");
        flags(COMPAT_MODS.toArray(String[]::new));
        flags("benches", "cabinets", "clocks", "grandfather_clocks", "mirrors", "desk_chairs", "shutters", "desks",
                "dressers", "wardrobes", "curtains", "pouffes", "lamps");
        // pop() leaves compat and returns the builder, so push("info") opens the next section from
        // the top level.
        BUILDER.pop().push("info");
        flags("fish_tank", "wardrobe", "bin", "telescope", "lamp", "cash_register", "steam_vent", "boat_in_a_jar",
                "pells", "pells_stats");
        // After this pop, the remaining keys sit at the top level with no section.
        BUILDER.pop();
        flags("reflections", "blur", "creeper_prank", "shaking", "breaking", "storm", "thunder_rocking", "stink", "flies",
                "trash_bag_cooldown", "pipe_particles", "pipe_sounds", "vent_particles", "shooting_stars",
                "display_rotation", "display_bobbing", "chimney_soot", "grandfather_clock_chime",
                "grandfather_clock_midnight_strike", "grandfather_clock_startle_mobs", "clock_ticking",
                "fish_tank_ambience", "fish_tank_cat_watching", "pouffe_bounce", "gramophone_eerie_eleven",
                "gramophone_horn_pulse");
        // Arguments are default, min and max; for example render_distance starts at 32 and accepts
        // 1 to 256.
        number("render_distance", 32, 1, 256);
        number("max_mirrors", 4, 1, 64);
        number("reflection_range", 16, 1, 64);
        number("merchant_range", 3, 1, 16);
        number("auto_close_seconds", 10, 1, 3600);
        number("break_threshold", 16, 1, 100);
        number("animation_speed", 100, 0, 1000);
        number("max_durability", 100, 1, 100000);
        number("bag_drop_chance", 25, 0, 100);
        number("trash_bag_cooldown_seconds", 30, 0, 3600);
        number("fly_frequency", 20, 1, 1000);
        number("fly_lifetime", 100, 1, 1200);
        number("vent_source_range", 8, 1, 64);
        number("max_pipe_length", 64, 1, 4096);
        number("shooting_star_chance", 400, 1, 1000000);
        number("max_distance", 8, 1, 64);
        number("chimney_soot_chance", 10, 1, 1000);
        number("clock_ticking_volume", 50, 0, 100);
        number("coffer_volume", 50, 0, 100);
        number("pouffe_bounce_strength", 50, 0, 100);
        number("pouffe_fall_damage", 50, 0, 100);
        // These use the double overload, whose range is fixed at 1.0..100.0 for every setting.
        number("min_magnification", 2.0);
        number("max_magnification", 20.0);
        SPEC = BUILDER.build();
    }

    private PlatformHelperImpl() {
    }

    /**
     * Each key becomes a boolean switch, defaulting to true, in whichever section is currently
     * pushed.
     */
    private static void flags(String... keys) {
        for (String key : keys) {
            VALUES.put(key, BUILDER.define(key, true));
        }
    }

    /**
     * Integer setting whose bounds min and max are checked by the spec.
     */
    private static void number(String key, int value, int min, int max) {
        VALUES.put(key, BUILDER.defineInRange(key, value, min, max));
    }

    /**
     * Same as the integer form, but the bounds are fixed at 1.0 and 100.0, so a setting needing a
     * different range cannot be expressed through this overload.
     */
    private static void number(String key, double value) {
        VALUES.put(key, BUILDER.defineInRange(key, value, 1.0, 100.0));
    }

    // The value under key (last part of its path), e.g. value("shaking").
    @SuppressWarnings("unchecked")
    public static <T> ModConfigSpec.ConfigValue<T> value(String key) {
        return (ModConfigSpec.ConfigValue<T>) VALUES.get(key);
    }

    private static boolean flag(String key) {
        // Unboxes the stored Boolean; for a key missing from VALUES, value returns null and this
        // throws NullPointerException.
        return PlatformHelperImpl.<Boolean>value(key).get();
    }

    private static int number(String key) {
        // Same for Integer settings; reading a double setting this way fails the cast when the
        // value is unboxed.
        return PlatformHelperImpl.<Integer>value(key).get();
    }

    // Mods without a switch count as off.
    public static boolean isCompatEnabled(String modId) {
        // The list check runs before flag, so an id outside COMPAT_MODS never reaches the lookup,
        // which would otherwise find null and throw; "biomesoplenty" reads its switch.
        return COMPAT_MODS.contains(modId) && flag(modId);
    }

    public static boolean showFishTankInfo() { return flag("fish_tank"); }
    public static boolean showWardrobeInfo() { return flag("wardrobe"); }
    public static boolean showBinInfo() { return flag("bin"); }
    public static boolean showTelescopeInfo() { return flag("telescope"); }
    public static boolean showLampInfo() { return flag("lamp"); }
    public static boolean showCashRegisterInfo() { return flag("cash_register"); }
    public static boolean showSteamVentInfo() { return flag("steam_vent"); }
    public static boolean showBoatInAJarInfo() { return flag("boat_in_a_jar"); }
    public static boolean showPellsInfo() { return flag("pells"); }
    public static boolean showPellsStats() { return flag("pells_stats"); }
    public static boolean areMirrorReflectionsEnabled() { return flag("reflections"); }
    public static int getMirrorRenderDistance() { return number("render_distance"); }
    public static int getMaxMirrors() { return number("max_mirrors"); }
    public static int getCashRegisterMerchantRange() { return number("merchant_range"); }
    public static int getCashRegisterAutoCloseSeconds() { return number("auto_close_seconds"); }
    public static boolean isBoatInAJarShakingEnabled() { return flag("shaking"); }
    public static boolean canBoatInAJarBreak() { return flag("breaking"); }
    public static int getPellsMaxDurability() { return number("max_durability"); }
    public static int getBinBagDropChance() { return number("bag_drop_chance"); }
    public static boolean isBinStinkEnabled() { return flag("stink"); }
    public static boolean areBinFliesEnabled() { return flag("flies"); }
    public static boolean isTrashBagCooldownEnabled() { return flag("trash_bag_cooldown"); }
    public static int getTrashBagCooldownSeconds() { return number("trash_bag_cooldown_seconds"); }
    public static int getSteamVentSourceRange() { return number("vent_source_range"); }
    public static int getSteamMaxPipeLength() { return number("max_pipe_length"); }
    public static boolean areShootingStarsEnabled() { return flag("shooting_stars"); }
    public static int getShootingStarChance() { return number("shooting_star_chance"); }
    public static boolean isDisplayRotationEnabled() { return flag("display_rotation"); }
    public static boolean isDisplayBobbingEnabled() { return flag("display_bobbing"); }
    /**
     * Double settings are read with an explicit Double type, because number(String) reads Integer.
     */
    public static double getTelescopeMinMagnification() { return PlatformHelperImpl.<Double>value("min_magnification").get(); }
    public static double getTelescopeMaxMagnification() { return PlatformHelperImpl.<Double>value("max_magnification").get(); }
    public static int getTelescopeMaxDistance() { return number("max_distance"); }
    public static int getBoatInAJarBreakThreshold() { return number("break_threshold"); }
    public static int getBoatInAJarAnimationSpeed() { return number("animation_speed"); }
    /**
     * These read the per-kind switches of the compat section; the per-mod switches are read
     * through isCompatEnabled.
     */
    public static boolean isCompatBenchesEnabled() { return flag("benches"); }
    public static boolean isCompatCabinetsEnabled() { return flag("cabinets"); }
    public static boolean isCompatClocksEnabled() { return flag("clocks"); }
    public static boolean isCompatGrandfatherClocksEnabled() { return flag("grandfather_clocks"); }
    public static boolean isCompatMirrorsEnabled() { return flag("mirrors"); }
    public static boolean isCompatDeskChairsEnabled() { return flag("desk_chairs"); }
    public static boolean isCompatShuttersEnabled() { return flag("shutters"); }
    public static boolean isCompatDesksEnabled() { return flag("desks"); }
    public static boolean isCompatDressersEnabled() { return flag("dressers"); }
    public static boolean isCompatWardrobesEnabled() { return flag("wardrobes"); }
    public static boolean isCompatCurtainsEnabled() { return flag("curtains"); }
    public static boolean isCompatPouffesEnabled() { return flag("pouffes"); }
    public static boolean isCompatLampsEnabled() { return flag("lamps"); }
    public static boolean isChimneySootEnabled() { return flag("chimney_soot"); }
    public static int getChimneySootChance() { return number("chimney_soot_chance"); }
    public static boolean isGrandfatherClockChimeEnabled() { return flag("grandfather_clock_chime"); }
    public static boolean isClockTickingEnabled() { return flag("clock_ticking"); }
    public static int getClockTickingVolume() { return number("clock_ticking_volume"); }
    public static boolean isFishTankAmbienceEnabled() { return flag("fish_tank_ambience"); }
    public static int getCofferVolume() { return number("coffer_volume"); }
    public static boolean areSteamPipeParticlesEnabled() { return flag("pipe_particles"); }
    public static boolean areSteamPipeSoundsEnabled() { return flag("pipe_sounds"); }
    public static boolean areSteamVentParticlesEnabled() { return flag("vent_particles"); }
    public static int getBinFlyFrequency() { return number("fly_frequency"); }
    public static int getBinFlyLifetime() { return number("fly_lifetime"); }
    public static boolean isMirrorBlurEnabled() { return flag("blur"); }
    public static int getMirrorReflectionRange() { return number("reflection_range"); }
    public static boolean isGrandfatherClockMidnightStrikeEnabled() { return flag("grandfather_clock_midnight_strike"); }
    public static boolean isGrandfatherClockStartleMobsEnabled() { return flag("grandfather_clock_startle_mobs"); }
    public static boolean isMirrorCreeperPrankEnabled() { return flag("creeper_prank"); }
    public static boolean isBoatInAJarStormEnabled() { return flag("storm"); }
    public static boolean isBoatInAJarThunderRockingEnabled() { return flag("thunder_rocking"); }
    public static boolean isPouffeBounceEnabled() { return flag("pouffe_bounce"); }
    public static int getPouffeBounceStrength() { return number("pouffe_bounce_strength"); }
    public static int getPouffeFallDamage() { return number("pouffe_fall_damage"); }
    public static boolean isGramophoneEerieElevenEnabled() { return flag("gramophone_eerie_eleven"); }
    public static boolean isGramophoneHornPulseEnabled() { return flag("gramophone_horn_pulse"); }
    public static boolean isFishTankCatWatchingEnabled() { return flag("fish_tank_cat_watching"); }
}
