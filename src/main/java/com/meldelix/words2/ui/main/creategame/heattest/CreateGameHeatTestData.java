package com.meldelix.words2.ui.main.creategame.heattest;

import com.meldelix.wwf2.free.CreateGameHeatTestDataBuilder;

public abstract class CreateGameHeatTestData {
    public abstract String cellTitle();
    public abstract String cellMessage();
    public abstract String dialogMessage();
    public abstract String cellIconName();
    public abstract String taxonomyString();
    public abstract String viewedKey();
    public abstract String clickedKey();

    /**
     * Entry point for construction; the manager sets all seven fields and derives both keys from
     * the test id.
     */
    public static CreateGameHeatTestData$Builder builder() {
        return new CreateGameHeatTestDataBuilder();
    }
}
