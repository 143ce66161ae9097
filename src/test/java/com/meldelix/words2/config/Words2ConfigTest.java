package com.meldelix.words2.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meldelix.wfframework.datamodel.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older layer's config rules need no running game. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Words2ConfigTest {

    @Test
    public void adminOverrideWinsForItsExperimentOnly() {
        Words2Config.overrideExperiment("ChatPNExperiment", 3);
        assertEquals(3, Words2Config.getChatPNExperiment());
        assertEquals(3, Words2Config.getExperimentVariant("ChatPNExperiment"));
        assertEquals(1, Words2Config.getExperimentVariant("NoSuchExperiment"));
    }

    @Test
    public void soloModeCreateTypesOfTheOlderLayer() {
        assertTrue(Words2Config.isSoloModeGame(Game.CreateType.OfflineSoloMode));
        assertTrue(Words2Config.isSoloModeGame(Game.CreateType.FastSoloGame));
        assertFalse(Words2Config.isSoloModeGame((Game.CreateType) null));
    }
}
