/*
 * Checks the solo series progress bar on a plain Robolectric activity, feeding it data that
 * differs only in progress and right margin. One test reads the inner ProgressBar once the main
 * looper has run the animation. The other test measures and lays out the view by hand and reads
 * getProgressBarWidth.
 */
package com.meldelix.wwf3.soloseries.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The solo series progress bar animates to its new progress. */
@RunWith(RobolectricTestRunner.class)
public class W3SoloSeriesProgressBarViewTest {

    @Test
    public void theBarAnimatesDownToALowerProgress() throws Exception {
        TestProgram.join();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        W3SoloSeriesProgressBarView bar = new W3SoloSeriesProgressBarView(activity);

        // The data's target is 0.25, and the 0.75 passed with it is higher, so the bar has to move
        // down.
        bar.updateDataWithAnimation(W3EventProgressBarViewData.builder().fillColor(0).backgroundColor(0)
                .progressBarRightMarginDp(0).subtext("").progress(0.25f)
                .progressCounterPosition(W3EventProgressBarViewData$ProgressCounter.INSIDE)
                .progressCounterIcon(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
                .showSegments(false).showMysteryBoxes(false).levels(Collections.emptyList()).build(), 0.75f);
        // Runs main-looper tasks while moving the clock on three seconds, which gives the
        // animation time to end.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // A progress of 0.25 is expected to read as 2500, so on this bar's scale a progress of 1.0
        // would read as 10000.
        assertEquals(2500, ((ProgressBar) bar.findViewById(R.id.progress_bar)).getProgress());
    }

    @Test
    public void aRightMarginGivenBeforeTheFirstLayoutLeavesTheRestOfTheWidthToTheBar() throws Exception {
        TestProgram.join();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        W3SoloSeriesProgressBarView bar = new W3SoloSeriesProgressBarView(activity);

        W3EventProgressBarViewData data = W3EventProgressBarViewData.builder().fillColor(0).backgroundColor(0)
                .progressBarRightMarginDp(50).subtext("").progress(0.25f)
                .progressCounterPosition(W3EventProgressBarViewData$ProgressCounter.INSIDE)
                .progressCounterIcon(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
                .showSegments(false).showMysteryBoxes(false).levels(Collections.emptyList()).build();

        // The first pass sets the margin before any layout. The second pass repeats the update on
        // a view that has been laid out and must give the same width, so the margin is not taken
        // off twice.
        for (int update = 0; update < 2; update++) {
            bar.updateData(data);
            bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            bar.layout(0, 0, 600, bar.getMeasuredHeight());

            // The bar gets the 600 px width less the 50 dp margin converted to pixels.
            assertEquals(600 - UIUtils.convertDpToPixels(50), (int) bar.getProgressBarWidth());
        }
    }
}
