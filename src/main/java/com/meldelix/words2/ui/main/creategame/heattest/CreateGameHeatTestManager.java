/*
 * Loads up to two heat test definitions from the remote optimization
 * "wwf2_create_game_contextual_test", but only on phones whose device game language is English. It
 * tracks each test's first-view time and clicked flag in a private SharedPreferences file.
 * Presenters call markHeatTestAsClicked on a tap, the list calls markAllHeatTestsAsViewed, and
 * getActiveHeatTests and getNumberUnviewedHeatTests filter the loaded tests against that stored
 * state. When nothing is loaded, the queries return an empty list or zero.
 */
package com.meldelix.words2.ui.main.creategame.heattest;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CreateGameHeatTestManager {
    private EOSManager eosManager;
    private SharedPreferences preferences;

    /**
     * Stays null on tablets, on non-English devices or when the optimization is missing. It is
     * empty but non-null when the optimization exists but neither test passes validation.
     */
    private List<CreateGameHeatTestData> heatTests;

    @Inject
    public CreateGameHeatTestManager(EOSManager eosManager) {
        this.eosManager = eosManager;
        preferences = WFApplication.getInstance().getSharedPreferences("create_game_heattest_shared_preferences", Context.MODE_PRIVATE);

        // We're only going to parse these heat tests if we're on English phone
        if (!Words2Application.getInstance().isTablet() && LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH) {
            Optimization optimization = eosManager.getOptimization("wwf2_create_game_contextual_test");
            // Returning here leaves heatTests null, and every method below treats null as "no
            // tests".
            if (optimization == null) {
                return;
            }
            heatTests = new ArrayList<>();
            // Create game heat test one data
            String heatTestOneId = optimization.getVariable("heat_test_one_id");
            String heatTestOneCellTitle = optimization.getVariable("heat_test_one_cell_title");
            String heatTestOneCellSubtitle = optimization.getVariable("heat_test_one_cell_subtitle");
            String heatTestOneCellDialogText = optimization.getVariable("heat_test_one_cell_dialog_text");
            String heatTestOneImageName = optimization.getVariable("heat_test_one_image_name");
            // All five variables must be present and must not be the text "null" in any letter
            // case; otherwise this test is skipped and the other one is still tried.
            if (!isValidString(heatTestOneId) || !isValidString(heatTestOneCellTitle) || !isValidString(heatTestOneCellSubtitle) || !isValidString(heatTestOneCellDialogText) || !isValidString(heatTestOneImageName)) {
                // This test isn't valid, move along
            } else {
                // For id "abc" the keys become "abc_viewed" and "abc_clicked". Two tests given the
                // same id would therefore share one viewed timestamp and one clicked flag.
                heatTests.add(CreateGameHeatTestData.builder().cellTitle(heatTestOneCellTitle).cellMessage(heatTestOneCellSubtitle).dialogMessage(heatTestOneCellDialogText).cellIconName(heatTestOneImageName).taxonomyString(heatTestOneId).viewedKey(heatTestOneId + "_viewed").clickedKey(heatTestOneId + "_clicked").build());
            }

            // Create game heat test two data
            String heatTestTwoId = optimization.getVariable("heat_test_two_id");
            String heatTestTwoCellTitle = optimization.getVariable("heat_test_two_cell_title");
            String heatTestTwoCellSubtitle = optimization.getVariable("heat_test_two_cell_subtitle");
            String heatTestTwoCellDialogText = optimization.getVariable("heat_test_two_cell_dialog_text");
            String heatTestTwoImageName = optimization.getVariable("heat_test_two_image_name");
            if (!isValidString(heatTestTwoId) || !isValidString(heatTestTwoCellTitle) || !isValidString(heatTestTwoCellSubtitle) || !isValidString(heatTestTwoCellDialogText) || !isValidString(heatTestTwoImageName)) {
                // This test isn't valid, move along
            } else {
                heatTests.add(CreateGameHeatTestData.builder().cellTitle(heatTestTwoCellTitle).cellMessage(heatTestTwoCellSubtitle).dialogMessage(heatTestTwoCellDialogText).cellIconName(heatTestTwoImageName).taxonomyString(heatTestTwoId).viewedKey(heatTestTwoId + "_viewed").clickedKey(heatTestTwoId + "_clicked").build());
            }
        }
    }

    public void clearData() {
        // Removes every key in this preferences file, so every test becomes unviewed, unclicked
        // and eligible again.
        preferences.edit().clear().apply();
    }

    private static boolean isValidString(String input) {
        // "null", "NULL" and "Null" all count as invalid, because the remote config may deliver a
        // missing value as that literal text.
        return (input != null && !input.equalsIgnoreCase("null"));
    }

    /**
     * A stored timestamp of 0 is read the same as no timestamp. Example: first viewed at time T,
     * the test is eligible at T+23h but not at T+25h, and once clicked it is never eligible.
     */
    private boolean isHeatTestEligible(CreateGameHeatTestData heatTestData) {
        // Returns true IFF:
        // 1. We have not clicked the cell
        // 2. And we've viewed the cell within the last 24 hours (or we've not viewed the cell)
        return !preferences.getBoolean(heatTestData.clickedKey(), false) &&
                ((System.currentTimeMillis() - preferences.getLong(heatTestData.viewedKey(), 0) < TimeUnit.HOURS.toMillis(24)) || preferences.getLong(heatTestData.viewedKey(), 0) == 0);
    }

    public void markAllHeatTestsAsViewed() {
        if (heatTests == null) {
            return;
        }
        int size = heatTests.size();
        for (int i = 0; i < size; i++) {
            CreateGameHeatTestData heatTestData = heatTests.get(i);
            // The contains check stores only the first view, so the 24-hour window runs from the
            // first view rather than the latest one.
            if (!preferences.contains(heatTestData.viewedKey())) {
                // Each test gets its own editor, and apply writes asynchronously, so a read
                // straight afterwards still sees the in-memory value.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong(heatTestData.viewedKey(), System.currentTimeMillis());
                editor.apply();
            }
        }
    }

    public void markHeatTestAsClicked(CreateGameHeatTestData heatTestData) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(heatTestData.clickedKey(), true);
        editor.apply();
    }

    /**
     * Any stored value, even 0, makes contains true, so this reports viewed as soon as
     * markAllHeatTestsAsViewed has run.
     */
    public boolean isHeatTestUnviewed(CreateGameHeatTestData heatTestData) {
        return !preferences.contains(heatTestData.viewedKey());
    }

    public int getNumberUnviewedHeatTests() {
        int numberUnviewedHeatTests = 0;
        if(heatTests!= null) {
            int size = heatTests.size();
            for (int i = 0; i < size; i++) {
                CreateGameHeatTestData heatTestData = heatTests.get(i);
                // An unviewed test has no timestamp, so its eligibility depends only on the
                // clicked flag. The count is therefore the number of unviewed, unclicked tests.
                if (isHeatTestEligible(heatTestData) && isHeatTestUnviewed(heatTestData)) {
                    numberUnviewedHeatTests++;
                }
            }
        }
        return numberUnviewedHeatTests;
    }

    /**
     * Builds a new list on each call, so callers may change it without touching heatTests.
     */
    @NonNull
    public List<CreateGameHeatTestData> getActiveHeatTests() {
        List<CreateGameHeatTestData> returnList = new ArrayList<>();
        if (heatTests != null) {
            int size = heatTests.size();
            for (int i = 0; i < size; i++) {
                CreateGameHeatTestData heatTestData = heatTests.get(i);
                if (isHeatTestEligible(heatTestData)) {
                    returnList.add(heatTestData);
                }
            }
        }
        return returnList;
    }
}
