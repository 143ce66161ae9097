/*
 * Builds Lottie asset paths by joining a fixed folder, the box type's file prefix, an underscore,
 * the animation part's suffix and the .json extension. Both lookup methods return the same string.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

/**
 * Names the Lottie assets of a mystery box's animations. Each box type has a file prefix, and
 * each animation part a suffix: "lottie_words3/mystery_box_gold_background_intro.json".
 */
public final class MysteryBoxUiUtils {

    private static final String LOTTIE_FOLDER = "lottie_words3/";

    /**
     * The parts of a box's animation: the intro of its two layers, their idle loops, and the
     * opening.
     */
    public enum AnimationType {
        BACKGROUND("background_intro"),
        FOREGROUND("foreground_intro"),
        BACKGROUND_IDLE("background_idle"),
        FOREGROUND_IDLE("foreground_idle"),
        OPEN("open");

        /**
         * Read only by getAnimationAsset, so changing a suffix changes the path looked up for
         * every box type.
         */
        private final String suffix;

        AnimationType(String suffix) {
            this.suffix = suffix;
        }
    }

    private MysteryBoxUiUtils() {
    }

    /**
     * The asset file of one animation part of the box type.
     */
    public static String getAnimationAsset(AnimationType animationType, MysteryBoxType boxType) {
        // For OPEN and a type whose prefix is "x", this yields "lottie_words3/x_open.json".
        return LOTTIE_FOLDER + boxType.getLottieFilePrefix() + "_" + animationType.suffix + ".json";
    }

    /**
     * The same asset, as the open flow loads it.
     */
    public static String getAnimationResource(AnimationType animationType, MysteryBoxType boxType) {
        // Delegates unchanged, so both methods always give identical paths.
        return getAnimationAsset(animationType, boxType);
    }
}
