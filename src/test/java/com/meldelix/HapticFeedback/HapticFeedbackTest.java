/*
 * Triggers the "Success" feedback through HapticFeedback._Trigger on a Robolectric activity, then
 * reads the last pattern and repeat value from the vibrator's shadow.
 */
package com.meldelix.HapticFeedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

import static org.robolectric.Shadows.shadowOf;

/** A Unity plug-in: its host is Unity, not the app, so a plain application hosts it here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HapticFeedbackTest {

    @Test
    public void playsThePatternOfTheNamedFeedbackOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));

        HapticFeedback._Trigger(activity, "Success");

        // The pattern alternates wait and vibrate times in milliseconds: start at once, buzz 30,
        // pause 60, buzz 30.
        assertArrayEquals(new long[] {0, 30, 60, 30}, vibrator.getPattern());
        // A repeat index of -1 means the pattern plays once and does not loop.
        assertEquals(-1, vibrator.getRepeat());
    }
}
