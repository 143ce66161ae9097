/*
 * Walks a new player's sign-up on a 360 by 740 dp portrait phone with native graphics, against
 * GameServerApplication. The walk starts at the launcher, follows it to the auth screen, and moves
 * on only through touch, which sends down and up events to the window at a control's middle.
 * assertUsable checks the whole view tree of each screen and dialog on the way. The intent the
 * auth screen starts leads to the main screen, built from its class name.
 */
package com.meldelix.wwf3.launch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.robolectric.GameServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.auth.ui.W3AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * On a phone of 360 by 740 dp, a new player goes from the program's start to the main screen by touch, as on the
 * screen: each control and text that a screen shows on the way has a size and lies on the screen, and each touch
 * lands on the control that moves the player on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = GameServerApplication.class, qualifiers = "w360dp-h740dp-port")
public class PhoneWalkTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void aNewPlayerSignsUpByTouchAndEveryControlOnTheWayShows() throws Exception {
        // follow hands back the activity reached from the launcher, which must be the auth screen.
        Activity auth = StartProgram.follow(Robolectric.buildActivity(Words3LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        assertEquals(W3AuthActivity.class, auth.getClass());
        assertUsable(auth.getWindow().getDecorView());

        touch(auth.findViewById(R.id.auth_fragment_button_account));
        TextView email = auth.findViewById(R.id.auth_widget_login_form_input_email);
        // The form field may be absent until the Email button's touch, hence the null check inside
        // the wait.
        TestProgram.waitFor("the Email button's touch did not open the form", () -> email != null && email.isShown());
        assertUsable(auth.getWindow().getDecorView());
        email.setText("walker@example.com");
        touch(auth.findViewById(R.id.auth_widget_login_form_button_next));

        // Only a dialog that is showing counts, since the latest one may already be dismissed.
        Dialog create = TestProgram.waitSecondsFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("Next on a new email did not ask to create the account", create);
        assertUsable(create.getWindow().getDecorView());
        touch(create.findViewById(R.id.button_confirmation_dialog_positive));

        TextView password = auth.findViewById(R.id.auth_widget_login_form_input_password);
        TestProgram.waitFor("yes did not ask for the password", () -> password.isShown());
        assertUsable(auth.getWindow().getDecorView());
        password.setText("secret1");
        touch(auth.findViewById(R.id.auth_widget_login_form_button_next));
        // The second dialog must differ from the first, so the dialog from the email step cannot
        // count again.
        Dialog confirm = TestProgram.waitSecondsFor(() -> ShadowDialog.getLatestDialog() != create
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the password's Next did not ask again to create the account", confirm);
        assertUsable(confirm.getWindow().getDecorView());
        touch(confirm.findViewById(R.id.button_confirmation_dialog_positive));

        Intent next = TestProgram.waitSecondsFor(shadowOf(auth)::getNextStartedActivity);
        assertNotNull("creating the account reached no screen", next);
        // The class is loaded from the started intent's component so whatever the auth screen
        // starts is built; it must then be the main screen.
        Activity main = StartProgram.follow(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get());
        assertEquals(Words3UXActivity.class, main.getClass());
        // Three seconds of main-looper time let the main screen's posted work run before its views
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertUsable(main.getWindow().getDecorView());
    }

    /** A finger down and up on the middle of the view, through its window's own touch handling; it must take it. */
    private static void touch(View control) {
        assertTrue("no control to touch", control != null && control.isShown());
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // Window coordinates of the middle: a 200 by 48 px control at (80, 600) is touched at
        // (180, 624).
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        View window = control.getRootView();
        // A middle beyond the root view's width or height would send the touch past the window's
        // edge.
        assertTrue(name(control) + " lies off the screen", x < window.getWidth() && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        // Both events must be taken; with && the up is sent only if the down was taken, and the 50
        // ms between them makes a tap.
        assertTrue(name(control) + " did not take the touch", window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
                && window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0)));
        // Runs the click's posted work before the walk goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each shown control (it takes clicks) and each shown text has a size and lies on the screen; a list may scroll down. */
    private static void assertUsable(View view) {
        // A hidden view and all its children are skipped, as nothing of them shows.
        if (!view.isShown()) {
            return;
        }
        // A control is a view with click listeners or a text view with text; other views are not
        // checked themselves but their children still are.
        boolean control = view.hasOnClickListeners() || view instanceof TextView && ((TextView) view).length() > 0;
        if (control) {
            assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View screen = view.getRootView();
            // Left, right and top edges must lie on the screen; the bottom may lie below it when
            // an ancestor scrolls.
            assertTrue(name(view) + " lies off the screen", at[0] >= 0 && at[0] + view.getWidth() <= screen.getWidth()
                    && at[1] >= 0 && (at[1] + view.getHeight() <= screen.getHeight() || scrolls(view)));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertUsable(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean scrolls(View view) {
        // Climbs the parents while they are views; the chain ends at the view root, which is not a
        // View.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof AbsListView || parent instanceof RecyclerView) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // Messages name the view by its id's resource entry name, or by its class when it has no
        // id.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }
}
