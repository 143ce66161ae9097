/*
 * Draws a LineGraphView onto a counting canvas to check how many section dividers it paints. The
 * line count, labels and data must be set, and the view laid out at 600 by 300, before draw is
 * called. The canvas counts every drawBitmap call at a point and fails past 100, so a drawing loop
 * that never ends stops the test instead of hanging it.
 */
package com.meldelix.words2.ui.main.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.meldelix.wwf2.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile's score graph. */
@RunWith(RobolectricTestRunner.class)
public class LineGraphViewTest {

    /** The last month's graph: the five score buckets under the five tick labels. */
    @Test
    public void drawsTheLastMonthsFiveBucketsUnderItsFiveLabels() {
        Context context = RuntimeEnvironment.getApplication();
        LineGraphView graph = new LineGraphView(context, null);
        graph.initNumLines(1);
        graph.initSectionLabels(context.getResources().getStringArray(R.array.stats_graph_tick_labels));
        graph.setLineData(0, new float[] {12, 30, 7, 0, 2}, LineGraphView.LineAnimationType.Change, false);
        graph.layout(0, 0, 600, 300);

        // A one-element array lets the anonymous canvas increment the count, because a local it
        // captures must be effectively final.
        int[] dividers = {0};
        graph.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                // the section dividers are the bitmaps that the graph draws at a point
                assertTrue("the graph draws section dividers without end", ++dividers[0] <= 100);
                super.drawBitmap(bitmap, left, top, paint);
            }
        });

        // Five dividers are expected for the five data buckets.
        assertEquals(5, dividers[0]);
    }
}
