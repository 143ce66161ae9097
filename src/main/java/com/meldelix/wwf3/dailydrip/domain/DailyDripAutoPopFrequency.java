/*
 * Lists the daily drip's auto-pop frequencies, each tied to a fixed EOS variable name that callers
 * read through getEosVariableName.
 */
package com.meldelix.wwf3.dailydrip.domain;

/**
 * How often the daily drip pops up by itself. The longer the drip goes unclaimed, the rarer it
 * pops. Each frequency is queried by the popup manager under its own EOS variable name.
 */
public enum DailyDripAutoPopFrequency {
    DAILY("DailyDripAutoPopDaily"),
    WEEKLY("DailyDripAutoPopWeekly"),
    MONTHLY("DailyDripAutoPopMonthly");

    /**
     * Set once per constant and never changed afterwards.
     */
    private final String eosVariableName;

    DailyDripAutoPopFrequency(String eosVariableName) {
        this.eosVariableName = eosVariableName;
    }

    public String getEosVariableName() {
        return eosVariableName;
    }
}
