/*
 * Gives a carousel one page, then replaces its pages with an empty list. It then asks
 * scrollingStateIdle which page to settle on, passing offset 0. The answer must be 0, the first
 * page, rather than an index left over from the earlier one-page list.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game list's paging carousel cell. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HorizontalCarouselPresenterTest {

    /** A carousel whose pages all went away stays on page 0. */
    @Test
    public void aCarouselWhosePagesWereEmptiedStaysOnTheFirstPage() {
        HorizontalCarouselPresenter carousel = new HorizontalCarouselPresenter(false);
        List<RecyclerViewPresenter> pages = new ArrayList<>();
        pages.add(new HorizontalCarouselPresenter(false));
        carousel.setPresenters(pages);
        carousel.setPresenters(Collections.<RecyclerViewPresenter>emptyList());

        // With no pages, any index other than 0 would point outside the list.
        assertEquals(0, carousel.scrollingStateIdle(false, 0));
    }
}
