/*
 * Gives common code static access to loader and config queries. Most methods are @ExpectPlatform
 * stubs, which Architectury redirects to the same-named static method on the running loader's
 * PlatformHelperImpl; their bodies here call the NeoForge implementation directly. Compat checks
 * build on these: isCompatLoaded needs the mod present and its per-mod toggle on, and
 * isCompatAllowed adds a per-category toggle chosen by suffix. Nothing is cached, so each call
 * returns what the implementation gives at that moment.
 */
package net.valvivo.furniture.platform;

import dev.architectury.injectables.annotations.ExpectPlatform;
import dev.architectury.platform.Platform;

import net.valvivo.furniture.platform.neoforge.PlatformHelperImpl;

/**
 * Abstract, so it can't be instantiated directly; every member is static.
 */
public abstract class PlatformHelper {
    /**
     * Short-circuits: Platform.isModLoaded runs first, so the toggle is only read for mods that
     * are present. Example: an absent mod returns false whatever its toggle says.
     */
    public static boolean isCompatLoaded(String modId) {
        return Platform.isModLoaded(modId) && isCompatEnabled(modId);
    }

    /**
     * Returns false unless isCompatLoaded(modId) holds, then picks one of thirteen category
     * toggles by suffix; any other suffix returns true. Example: ("m", "desks") with m loaded and
     * enabled gives isCompatDesksEnabled(), while ("m", "tables") gives true. A null suffix throws
     * NullPointerException from the String switch, but only after the mod check passes.
     */
    public static boolean isCompatAllowed(String modId, String suffix) {
        if (!isCompatLoaded(modId)) return false;

        return switch (suffix) {
            case "curtains" -> isCompatCurtainsEnabled();
            case "pouffes" -> isCompatPouffesEnabled();
            case "lamps" -> isCompatLampsEnabled();
            case "clocks" -> isCompatClocksEnabled();
            case "grandfather_clocks" -> isCompatGrandfatherClocksEnabled();
            case "benches" -> isCompatBenchesEnabled();
            case "mirrors" -> isCompatMirrorsEnabled();
            case "shutters" -> isCompatShuttersEnabled();
            case "cabinets" -> isCompatCabinetsEnabled();
            case "dressers" -> isCompatDressersEnabled();
            case "wardrobes" -> isCompatWardrobesEnabled();
            case "desk_chairs" -> isCompatDeskChairsEnabled();
            case "desks" -> isCompatDesksEnabled();
            default -> true;
        };
    }

    /**
     * The per-mod toggle behind isCompatLoaded; a false value makes isCompatAllowed return false
     * for every suffix of that mod.
     */
    @ExpectPlatform
    public static boolean isCompatEnabled(String modId) {
        return PlatformHelperImpl.isCompatEnabled(modId);
    }

    /**
     * The show*Info toggles down to showPellsStats each return one boolean straight from the
     * implementation, with no defaults or combining in this class.
     */
    @ExpectPlatform
    public static boolean showFishTankInfo() {
        return PlatformHelperImpl.showFishTankInfo();
    }

    @ExpectPlatform
    public static boolean showWardrobeInfo() {
        return PlatformHelperImpl.showWardrobeInfo();
    }

    @ExpectPlatform
    public static boolean showBinInfo() {
        return PlatformHelperImpl.showBinInfo();
    }

    @ExpectPlatform
    public static boolean showTelescopeInfo() {
        return PlatformHelperImpl.showTelescopeInfo();
    }

    @ExpectPlatform
    public static boolean showLampInfo() {
        return PlatformHelperImpl.showLampInfo();
    }

    @ExpectPlatform
    public static boolean showCashRegisterInfo() {
        return PlatformHelperImpl.showCashRegisterInfo();
    }

    @ExpectPlatform
    public static boolean showSteamVentInfo() {
        return PlatformHelperImpl.showSteamVentInfo();
    }

    @ExpectPlatform
    public static boolean showBoatInAJarInfo() {
        return PlatformHelperImpl.showBoatInAJarInfo();
    }

    @ExpectPlatform
    public static boolean showPellsInfo() {
        return PlatformHelperImpl.showPellsInfo();
    }

    @ExpectPlatform
    public static boolean showPellsStats() {
        return PlatformHelperImpl.showPellsStats();
    }

    /**
     * Mirror settings: the reflections on/off switch plus two int limits that come back unchecked,
     * so zero or negative values reach callers as they are.
     */
    @ExpectPlatform
    public static boolean areMirrorReflectionsEnabled() {
        return PlatformHelperImpl.areMirrorReflectionsEnabled();
    }

    @ExpectPlatform
    public static int getMirrorRenderDistance() {
        return PlatformHelperImpl.getMirrorRenderDistance();
    }

    @ExpectPlatform
    public static int getMaxMirrors() {
        return PlatformHelperImpl.getMaxMirrors();
    }

    /**
     * Both ints are returned as the implementation gives them; any conversion to ticks belongs to
     * the caller.
     */
    @ExpectPlatform
    public static int getCashRegisterMerchantRange() {
        return PlatformHelperImpl.getCashRegisterMerchantRange();
    }

    @ExpectPlatform
    public static int getCashRegisterAutoCloseSeconds() {
        return PlatformHelperImpl.getCashRegisterAutoCloseSeconds();
    }

    /**
     * Shaking and breaking are separate toggles; nothing here makes canBoatInAJarBreak depend on
     * shaking, nor ties the break threshold further down to either.
     */
    @ExpectPlatform
    public static boolean isBoatInAJarShakingEnabled() {
        return PlatformHelperImpl.isBoatInAJarShakingEnabled();
    }

    @ExpectPlatform
    public static boolean canBoatInAJarBreak() {
        return PlatformHelperImpl.canBoatInAJarBreak();
    }

    @ExpectPlatform
    public static int getPellsMaxDurability() {
        return PlatformHelperImpl.getPellsMaxDurability();
    }

    /**
     * Chance settings here and for shooting stars and chimney soot are plain ints; this class
     * applies no scale or bounds, so their meaning lies with the implementation and the callers.
     */
    @ExpectPlatform
    public static int getBinBagDropChance() {
        return PlatformHelperImpl.getBinBagDropChance();
    }

    @ExpectPlatform
    public static boolean isBinStinkEnabled() {
        return PlatformHelperImpl.isBinStinkEnabled();
    }

    @ExpectPlatform
    public static boolean areBinFliesEnabled() {
        return PlatformHelperImpl.areBinFliesEnabled();
    }

    /**
     * Toggle and length are read separately; getTrashBagCooldownSeconds is not gated on
     * isTrashBagCooldownEnabled in this class.
     */
    @ExpectPlatform
    public static boolean isTrashBagCooldownEnabled() {
        return PlatformHelperImpl.isTrashBagCooldownEnabled();
    }

    @ExpectPlatform
    public static int getTrashBagCooldownSeconds() {
        return PlatformHelperImpl.getTrashBagCooldownSeconds();
    }

    /**
     * Steam range and maximum pipe length are ints with no bounds enforced here.
     */
    @ExpectPlatform
    public static int getSteamVentSourceRange() {
        return PlatformHelperImpl.getSteamVentSourceRange();
    }

    @ExpectPlatform
    public static int getSteamMaxPipeLength() {
        return PlatformHelperImpl.getSteamMaxPipeLength();
    }

    @ExpectPlatform
    public static boolean areShootingStarsEnabled() {
        return PlatformHelperImpl.areShootingStarsEnabled();
    }

    @ExpectPlatform
    public static int getShootingStarChance() {
        return PlatformHelperImpl.getShootingStarChance();
    }

    /**
     * Display rotation and bobbing are independent booleans; nothing here links them.
     */
    @ExpectPlatform
    public static boolean isDisplayRotationEnabled() {
        return PlatformHelperImpl.isDisplayRotationEnabled();
    }

    @ExpectPlatform
    public static boolean isDisplayBobbingEnabled() {
        return PlatformHelperImpl.isDisplayBobbingEnabled();
    }

    /**
     * The only double-valued settings; min and max come from two separate calls, and this class
     * does not check that min is at most max.
     */
    @ExpectPlatform
    public static double getTelescopeMinMagnification() {
        return PlatformHelperImpl.getTelescopeMinMagnification();
    }

    @ExpectPlatform
    public static double getTelescopeMaxMagnification() {
        return PlatformHelperImpl.getTelescopeMaxMagnification();
    }

    @ExpectPlatform
    public static int getTelescopeMaxDistance() {
        return PlatformHelperImpl.getTelescopeMaxDistance();
    }

    /**
     * Break threshold and animation speed are ints passed through unchanged; the threshold is not
     * gated on canBoatInAJarBreak here.
     */
    @ExpectPlatform
    public static int getBoatInAJarBreakThreshold() {
        return PlatformHelperImpl.getBoatInAJarBreakThreshold();
    }

    @ExpectPlatform
    public static int getBoatInAJarAnimationSpeed() {
        return PlatformHelperImpl.getBoatInAJarAnimationSpeed();
    }

    /**
     * The thirteen isCompat*Enabled methods from here to isCompatLampsEnabled are exactly the
     * targets of isCompatAllowed's switch, one per suffix. They take no mod id, so one category
     * toggle applies to every compat mod alike.
     */
    @ExpectPlatform
    public static boolean isCompatBenchesEnabled() {
        return PlatformHelperImpl.isCompatBenchesEnabled();
    }

    @ExpectPlatform
    public static boolean isCompatCabinetsEnabled() {
        return PlatformHelperImpl.isCompatCabinetsEnabled();
    }

    @ExpectPlatform
    public static boolean isCompatClocksEnabled() {
        return PlatformHelperImpl.isCompatClocksEnabled();
    }

    @ExpectPlatform
    public static boolean isCompatGrandfatherClocksEnabled() {
        return PlatformHelperImpl.isCompatGrandfatherClocksEnabled();
    }

    @ExpectPlatform
    public static boolean isCompatMirrorsEnabled() {
        return PlatformHelperImpl.isCompatMirrorsEnabled();
    }

    @ExpectPlatform
    public static boolean isCompatDeskChairsEnabled() {
        return PlatformHelperImpl.isCompatDeskChairsEnabled();
    }

    @ExpectPlatform
    public static boolean isCompatShuttersEnabled() {
        return PlatformHelperImpl.isCompatShuttersEnabled();
    }

    @ExpectPlatform
    public static boolean isCompatDesksEnabled() {
        return PlatformHelperImpl.isCompatDesksEnabled();
    }

    @ExpectPlatform
    public static boolean isCompatDressersEnabled() {
        return PlatformHelperImpl.isCompatDressersEnabled();
    }

    @ExpectPlatform
    public static boolean isCompatWardrobesEnabled() {
        return PlatformHelperImpl.isCompatWardrobesEnabled();
    }

    @ExpectPlatform
    public static boolean isCompatCurtainsEnabled() {
        return PlatformHelperImpl.isCompatCurtainsEnabled();
    }

    @ExpectPlatform
    public static boolean isCompatPouffesEnabled() {
        return PlatformHelperImpl.isCompatPouffesEnabled();
    }

    @ExpectPlatform
    public static boolean isCompatLampsEnabled() {
        return PlatformHelperImpl.isCompatLampsEnabled();
    }

    /**
     * Ambience and effect settings follow: each toggle and its int tuning value come from separate
     * calls, so reading a value does not imply that its feature is on.
     */
    @ExpectPlatform
    public static boolean isChimneySootEnabled() {
        return PlatformHelperImpl.isChimneySootEnabled();
    }

    @ExpectPlatform
    public static int getChimneySootChance() {
        return PlatformHelperImpl.getChimneySootChance();
    }

    @ExpectPlatform
    public static boolean isGrandfatherClockChimeEnabled() {
        return PlatformHelperImpl.isGrandfatherClockChimeEnabled();
    }

    @ExpectPlatform
    public static boolean isClockTickingEnabled() {
        return PlatformHelperImpl.isClockTickingEnabled();
    }

    /**
     * Volume comes back as an int; any mapping to the float volume that sound playback takes
     * happens at the caller.
     */
    @ExpectPlatform
    public static int getClockTickingVolume() {
        return PlatformHelperImpl.getClockTickingVolume();
    }

    @ExpectPlatform
    public static boolean isFishTankAmbienceEnabled() {
        return PlatformHelperImpl.isFishTankAmbienceEnabled();
    }

    @ExpectPlatform
    public static int getCofferVolume() {
        return PlatformHelperImpl.getCofferVolume();
    }

    @ExpectPlatform
    public static boolean areSteamPipeParticlesEnabled() {
        return PlatformHelperImpl.areSteamPipeParticlesEnabled();
    }

    @ExpectPlatform
    public static boolean areSteamPipeSoundsEnabled() {
        return PlatformHelperImpl.areSteamPipeSoundsEnabled();
    }

    @ExpectPlatform
    public static boolean areSteamVentParticlesEnabled() {
        return PlatformHelperImpl.areSteamVentParticlesEnabled();
    }

    /**
     * Frequency and lifetime pass through unchanged; areBinFliesEnabled above is the separate
     * on/off switch.
     */
    @ExpectPlatform
    public static int getBinFlyFrequency() {
        return PlatformHelperImpl.getBinFlyFrequency();
    }

    @ExpectPlatform
    public static int getBinFlyLifetime() {
        return PlatformHelperImpl.getBinFlyLifetime();
    }

    @ExpectPlatform
    public static boolean isMirrorBlurEnabled() {
        return PlatformHelperImpl.isMirrorBlurEnabled();
    }

    /**
     * A separate setting from getMirrorRenderDistance above; the two are read independently and
     * never compared here.
     */
    @ExpectPlatform
    public static int getMirrorReflectionRange() {
        return PlatformHelperImpl.getMirrorReflectionRange();
    }

    /**
     * Midnight strike and mob startling are not gated on isGrandfatherClockChimeEnabled here; each
     * is its own boolean.
     */
    @ExpectPlatform
    public static boolean isGrandfatherClockMidnightStrikeEnabled() {
        return PlatformHelperImpl.isGrandfatherClockMidnightStrikeEnabled();
    }

    @ExpectPlatform
    public static boolean isGrandfatherClockStartleMobsEnabled() {
        return PlatformHelperImpl.isGrandfatherClockStartleMobsEnabled();
    }

    @ExpectPlatform
    public static boolean isMirrorCreeperPrankEnabled() {
        return PlatformHelperImpl.isMirrorCreeperPrankEnabled();
    }

    /**
     * Storm and thunder rocking are read apart from isBoatInAJarShakingEnabled, with no dependency
     * enforced in this class.
     */
    @ExpectPlatform
    public static boolean isBoatInAJarStormEnabled() {
        return PlatformHelperImpl.isBoatInAJarStormEnabled();
    }

    @ExpectPlatform
    public static boolean isBoatInAJarThunderRockingEnabled() {
        return PlatformHelperImpl.isBoatInAJarThunderRockingEnabled();
    }

    /**
     * Bounce toggle, strength and fall damage are three separate reads; strength and damage are
     * ints with no range check here.
     */
    @ExpectPlatform
    public static boolean isPouffeBounceEnabled() {
        return PlatformHelperImpl.isPouffeBounceEnabled();
    }

    @ExpectPlatform
    public static int getPouffeBounceStrength() {
        return PlatformHelperImpl.getPouffeBounceStrength();
    }

    @ExpectPlatform
    public static int getPouffeFallDamage() {
        return PlatformHelperImpl.getPouffeFallDamage();
    }

    /**
     * The remaining gramophone and fish tank toggles are boolean pass-throughs like the rest, with
     * nothing combined in this class.
     */
    @ExpectPlatform
    public static boolean isGramophoneEerieElevenEnabled() {
        return PlatformHelperImpl.isGramophoneEerieElevenEnabled();
    }

    @ExpectPlatform
    public static boolean isGramophoneHornPulseEnabled() {
        return PlatformHelperImpl.isGramophoneHornPulseEnabled();
    }

    @ExpectPlatform
    public static boolean isFishTankCatWatchingEnabled() {
        return PlatformHelperImpl.isFishTankCatWatchingEnabled();
    }
}
