package com.meldelix.wwf2.free;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AchievementsStorageServiceTest {

    @Test
    public void progressIsFetchedOnlyAfterTheThirdColdLaunch() {
        AchievementsStorageService storage = new AchievementsStorageService(RuntimeEnvironment.application);

        storage.setColdLaunchedWithAchievementsExperiment(2);
        assertTrue(storage.hasColdLaunchedWithAchievementsExperiment());
        assertFalse(storage.hasColdLaunchedMoreThanTwice());

        storage.setColdLaunchedWithAchievementsExperiment(storage.getColdLaunchedAmount() + 1);
        assertTrue(new AchievementsStorageService(RuntimeEnvironment.application).hasColdLaunchedMoreThanTwice());

        storage.clearData();
        assertFalse(storage.hasColdLaunchedWithAchievementsExperiment());
    }
}
