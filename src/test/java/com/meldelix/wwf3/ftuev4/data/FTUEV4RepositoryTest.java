package com.meldelix.wwf3.ftuev4.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.meldelix.wwf3.ftuev4.domain.W3FTUEV4State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The FTUE v4 state is kept in the app's preferences; a plain application hosts the storage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FTUEV4RepositoryTest {

    @Test
    public void startsNotStartedAndKeepsTheSavedState() {
        Application application = RuntimeEnvironment.application;
        assertEquals(W3FTUEV4State.NOT_STARTED, new FTUEV4Repository(new FTUEV4StorageService(application)).getState());

        new FTUEV4Repository(new FTUEV4StorageService(application)).saveState(W3FTUEV4State.WELCOME_FTUE_COMPLETED);
        assertEquals(W3FTUEV4State.WELCOME_FTUE_COMPLETED, new FTUEV4Repository(new FTUEV4StorageService(application)).getState());
    }
}
