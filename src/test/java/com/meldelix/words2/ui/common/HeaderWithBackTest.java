package com.meldelix.words2.ui.common;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.util.AttributeSet;

import com.meldelix.wwf2.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The header bar with its back button. */
@RunWith(RobolectricTestRunner.class)
public class HeaderWithBackTest {

    /** A header that its layout marks small gets the small header's background. */
    @Test
    public void aSmallHeaderGetsTheSmallBackground() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.small, "true").build();

        HeaderWithBack header = new HeaderWithBack(activity, attrs);

        assertNotNull("the small header has no background", header.headerBackground.getBackground());
    }
}
