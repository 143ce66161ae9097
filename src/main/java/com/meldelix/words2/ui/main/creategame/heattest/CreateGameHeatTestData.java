/*
 * Value holder for one heat test cell, with seven string fields set through a Builder. builder()
 * returns the concrete CreateGameHeatTestDataBuilder, so callers only ever see the abstract types.
 * The manager fills all seven fields for each test it accepts.
 */
package com.meldelix.words2.ui.main.creategame.heattest;

import com.meldelix.wwf2.free.CreateGameHeatTestDataBuilder;

public abstract class CreateGameHeatTestData {
    public abstract String cellTitle();
    public abstract String cellMessage();
    public abstract String dialogMessage();
    public abstract String cellIconName();
    public abstract String taxonomyString();
    /**
     * Used as a SharedPreferences key by the manager, which builds it as the test id plus
     * "_viewed"; the stored value is the first-view time in milliseconds.
     */
    public abstract String viewedKey();
    /**
     * Also a SharedPreferences key, the test id plus "_clicked", holding a boolean that stays true
     * until the preferences are cleared.
     */
    public abstract String clickedKey();

    public static CreateGameHeatTestData.Builder builder() {
        return new CreateGameHeatTestDataBuilder();
    }

    /**
     * Sets each value once; build() checks that all are set.
     */
    public abstract static class Builder {
        public abstract Builder cellTitle(String cellTitle);

        public abstract Builder cellMessage(String cellMessage);

        public abstract Builder dialogMessage(String dialogMessage);

        public abstract Builder cellIconName(String cellIconName);

        public abstract Builder taxonomyString(String taxonomyString);

        public abstract Builder viewedKey(String viewedKey);

        public abstract Builder clickedKey(String clickedKey);

        public abstract CreateGameHeatTestData build();
    }
}
