/*
 * Opens the first-run language grid through the debug menu presenter, over a signed-in main screen
 * with a French device configuration. It then clicks the German cell and confirms, and checks that
 * the enabled languages are French then German and that the grid has closed.
 */
package com.meldelix.words2.localization.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.GridView;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.debugmenu.ui.sections.dialog.DebugFTUELocaleDialogPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The first-run language grid on a French device, as the debug menu's button opens it over the main screen: the
 * player adds German and confirms, and both languages are saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class LocalizationGridDialogTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void theFirstRunGridSavesTheLanguagesThePlayerPicks() throws Exception {
        TestProgram.signIn();
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        new DebugFTUELocaleDialogPresenter(main).onButtonClicked();
        // The dialog appears asynchronously, so the test polls for the latest dialog instead of
        // reading it right after the click.
        Dialog grid = TestProgram.waitSecondsFor(() -> ShadowDialog.getLatestDialog());
        assertNotNull("the language grid did not open", grid);

        GridView languages = grid.findViewById(R.id.dialog_locale_container);
        // Cells are found by their adapter item, not by a fixed position, so the grid's language
        // order can change without breaking the test. Each click passes the child view, its
        // position and an id.
        for (int cell = 0; cell < languages.getAdapter().getCount(); cell++) {
            if (languages.getAdapter().getItem(cell) == GameLanguage.GERMAN) {
                languages.performItemClick(languages.getChildAt(cell), cell, cell);
            }
        }
        grid.findViewById(R.id.button_confirmation_dialog_positive).performClick();
        // Idling the main looper lets any work that the confirm click queued on the main thread
        // finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // The device language, French, comes first, with the picked German after it.
        assertEquals(Arrays.asList(GameLanguage.FRENCH, GameLanguage.GERMAN), LocalizationManager.getEnabledLanguagesForLocalUser());
        // Both the dialog itself and the static dialogShowing flag must be cleared.
        assertFalse("the grid is still open", grid.isShowing() || LocalizationGridDialog.dialogShowing);
    }
}
