/*
 * Robolectric test that hosts the badge-case fragment in a bare FragmentActivity built from a
 * chosen intent. It then reads back the launch options in the fragment's arguments and the title
 * of its header. openFor sets that activity as the React Native host before the fragment is
 * created and added, and every check goes through openFor.
 */
package com.meldelix.wwf3.badge.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The badge case opens for the player its screen was opened for (or none, -1), under its header. */
@RunWith(RobolectricTestRunner.class)
public class RNW3BadgeCaseFragmentTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    private static RNW3BadgeCaseFragment openFor(Intent intent) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        // The host activity of the program's screens hands itself to React Native, as Words2UXActivity does.
        W2ComponentProvider.get().provideRNHelper().setHostActivity(activity);
        RNW3BadgeCaseFragment badgeCase = RNW3BadgeCaseFragment.newInstance();
        // commitNow runs the transaction at once, so the fragment's arguments and view are already
        // there when openFor returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, badgeCase).commitNow();
        return badgeCase;
    }

    @Test
    public void opensForThePlayerOfItsScreen() {
        RNW3BadgeCaseFragment badgeCase = openFor(new Intent().putExtra("user_id", 77L));
        // The activity's user_id extra of 77 is expected under gwfId in the arg_launch_options
        // bundle.
        Bundle launchOptions = badgeCase.getArguments().getBundle("arg_launch_options");
        assertEquals(77L, launchOptions.getLong("gwfId"));
        assertEquals("Badge case header text", ((HeaderWithBack) badgeCase.getView().findViewById(R.id.fragment_react_native_header)).getTitle());

        // With no user_id extra on the intent, gwfId falls back to -1.
        assertEquals(-1L, openFor(new Intent()).getArguments().getBundle("arg_launch_options").getLong("gwfId"));
    }
}
