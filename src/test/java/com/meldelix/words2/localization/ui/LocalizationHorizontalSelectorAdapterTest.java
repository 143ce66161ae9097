/*
 * Runs the adapter under a plain Application with two languages, French and German. It asks for
 * row 0 first, then for row 1, passing row 0's view back as the view to reuse. The returned row
 * must show the German label, so reuse has to rebind the text instead of keeping French.
 */
package com.meldelix.words2.localization.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The horizontal language selector's rows, as a list scrolls and hands a row back for another language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalizationHorizontalSelectorAdapterTest {

    @Test
    public void aRecycledRowShowsTheLanguageOfItsNewPosition() {
        Application app = RuntimeEnvironment.getApplication();
        LocalizationHorizontalSelectorAdapter adapter =
                new LocalizationHorizontalSelectorAdapter(app, new GameLanguage[] {GameLanguage.FRENCH, GameLanguage.GERMAN});
        FrameLayout list = new FrameLayout(app);
        View row = adapter.getView(0, null, list);

        // Handing back the old row as the convert view is what a scrolling list does when it
        // reuses a row.
        row = adapter.getView(1, row, list);

        assertEquals(app.getString(R.string.loc_language_german), ((TextView) row.findViewById(R.id.selector_locale_text)).getText().toString());
    }
}
