/*
 * Builds an event cell on a bare FrameLayout, binds an anonymous presenter with fixed values, and
 * reads the title and subtitle back from the views with ids challenge_title and
 * challenge_subtitle. Only those two texts are asserted. The image URL, percent and colors are
 * supplied only because the presenter interface requires every method.
 */
package com.meldelix.words2.eventchallenge.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf2.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game list's event cell shows the event in the views that its layout names for it. */
@RunWith(RobolectricTestRunner.class)
public class EventViewHolderTest {

    @Test
    public void theEventCellShowsItsTitleAndSubtitle() throws Exception {
        TestProgram.join();
        // The FrameLayout is only the parent handed to the holder. The assertions search the
        // holder's itemView.
        EventViewHolder cell = new EventViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));

        // The assertions follow without idling any looper, so binding must set the texts right
        // away.
        cell.bindPresenter(new EventViewHolder.Presenter() {
            @Override public String getImageURL() { return "https://cdn.example/event.png"; }
            @Override public int getPercent() { return 40; }
            @Override public int getArcColor() { return android.R.color.black; }
            @Override public String getTitle() { return "Spring Event"; }
            @Override public String getSubtitle() { return "3 days left"; }
            @Override public int getSubtitleTextColor() { return Color.BLACK; }
            @Override public int getColor() { return Color.WHITE; }
            @Override public void onClickCell() { }
        });

        assertEquals("Spring Event", ((TextView) cell.itemView.findViewById(R.id.challenge_title)).getText().toString());
        assertEquals("3 days left", ((TextView) cell.itemView.findViewById(R.id.challenge_subtitle)).getText().toString());
    }
}
