/*
 * Runs the program from its launcher intent under Robolectric with native graphics and walks
 * through the screens it opens. follow and settle keep running the main looper and waiting in real
 * time until an activity requests another, then build each requested activity in turn. signIn
 * works the auth form one step at a time by checking which views are shown, and hands any activity
 * that gets started back to follow. screen and describe turn a view tree into an indented text
 * dump for the console and target/start/screen.txt, and the test also draws the final decor view
 * into screen.png. SignInTest reuses follow, signIn and screen.
 */
package com.meldelix.wwf3.launch.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the program as a launcher would: the application that the manifest names, then its launcher
 * activity; follows the activities that it starts, and prints each screen that it reaches as text (the last one also
 * in target/start/screen.txt and as a picture, target/start/screen.png). Given -Dstart.email and -Dstart.password, it
 * goes on as a user does on the sign-in screen: Email, the email, Next, and the password, through the screen's own
 * views and buttons, answering yes to the program's create-account dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void startsTheLauncherActivityAndShowsItsScreen() throws Exception {
        // The intent is limited to this package, so queryIntentActivities returns only the
        // program's own launcher. The first match is taken, and get(0) throws if the manifest
        // declares none.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // The class is loaded by the resolved name, so the test follows whatever launcher the
        // manifest declares.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch)
                .setup().get();
        activity = follow(activity);
        // Without -Dstart.email the run stops at the screen follow reached; a missing password
        // becomes the empty string.
        String email = System.getProperty("start.email");
        if (email != null) {
            activity = signIn(activity, email, System.getProperty("start.password", ""));
        }
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);
        // The path is relative to the working directory, and both output files are overwritten on
        // each run.
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.txt"))) {
            out.write(screen(activity).getBytes("UTF-8"));
        }
        // A view that was never laid out reports 0 by 0, and Bitmap.createBitmap rejects a zero
        // side, so each side is at least 1 pixel.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lets the screens run and follows the activities that they start; prints each screen that it reaches. */
    static Activity follow(Activity activity) throws Exception {
        // At most five hand-offs, so screens that keep starting each other cannot loop forever.
        // The loop stops early when a screen starts nothing or starts an intent with no explicit
        // component. For example, launch to auth takes one hop, then the second settle returns
        // null and the loop ends.
        for (int hops = 0; hops < 5; hops++) {
            Intent next = settle(activity);
            if (next == null || next.getComponent() == null) {
                break;
            }
            // Each next activity is built from the intent its predecessor started, so it receives
            // that intent's extras.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        // Only the last screen reached is printed here; signIn prints the screens in between.
        System.out.println(screen(activity));
        return activity;
    }

    /** The screens move on from background threads (the server's replies) and real-time timers: lets both run a while. */
    private static Intent settle(Activity activity) throws Exception {
        // Up to 30 rounds, each with 200 ms of real sleep and one second of virtual looper time:
        // about 6 s real and 30 s virtual in all. It returns the first started intent, or null if
        // none appears.
        Intent next = null;
        for (int wait = 0; wait < 30 && next == null; wait++) {
            Thread.sleep(200);
            // The real sleep lets background threads post their results; idleFor then runs those
            // posts and fires any timers due within the next virtual second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * On the sign-in screen: Email, then types the email and the password into the form as it asks for them and
     * presses its button, and says yes to the create-account dialog; ends at the screen that the program reaches
     * (the main screen, or the sign-in screen with its error).
     */
    static Activity signIn(Activity activity, String email, String password) throws Exception {
        // Each flag is set once its field is filled, so a field that stays shown is never typed
        // into twice. emailTyped also keeps the account button from being pressed again after the
        // email step.
        boolean emailTyped = false;
        boolean passwordTyped = false;
        // At most eight actions. Each round checks the current screen in a fixed priority (visible
        // dialog button, password field, email field, account button) and takes one action; when
        // none applies, the loop ends.
        for (int step = 0; step < 8; step++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog can return a dialog that was already dismissed, so its button counts
            // only while that dialog is showing.
            View yes = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.button_confirmation_dialog_positive) : null;
            View form = activity.findViewById(R.id.auth_fragment_login_form);
            TextView emailField = activity.findViewById(R.id.auth_widget_login_form_input_email);
            TextView passwordField = activity.findViewById(R.id.auth_widget_login_form_input_password);
            View account = activity.findViewById(R.id.auth_fragment_button_account);
            // The dialog is handled first because it sits over the form while the program waits
            // for the answer.
            if (yes != null && yes.getVisibility() == View.VISIBLE) {
                System.out.println(screen(dialog.getWindow().getDecorView(), "dialog"));
                yes.performClick();
            } else if (shown(passwordField) && !passwordTyped) {
                passwordField.setText(password);
                passwordTyped = true;
                // Each value is submitted through the form's own next button, as a user would.
                form.findViewById(R.id.auth_widget_login_form_button_next).performClick();
            } else if (shown(emailField) && !emailTyped) {
                emailField.setText(email);
                emailTyped = true;
                form.findViewById(R.id.auth_widget_login_form_button_next).performClick();
            } else if (shown(account) && !emailTyped) {
                account.performClick();
            } else {
                break;
            }
            // After each action the screens get time to react. If another activity is started, it
            // and anything it starts are followed, and the last one is returned at once.
            Intent next = settle(activity);
            if (next != null && next.getComponent() != null) {
                return follow(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get());
            }
            // This is reached only when the action kept the same activity, so the console shows
            // each step of the form.
            System.out.println(screen(activity));
        }
        return activity;
    }

    private static boolean shown(View view) {
        return view != null && view.isShown();
    }

    static String screen(Activity activity) {
        return screen(activity.getWindow().getDecorView(), activity.getClass().getName());
    }

    private static String screen(View root, String title) {
        StringBuilder text = new StringBuilder(title).append('\n');
        describe(root, "", text);
        return text.toString();
    }

    /**
     * Walks the tree depth first and skips views that are not VISIBLE, together with their whole
     * subtrees. Each line holds the indent, the simple class name, "#" plus the id's entry name,
     * and the quoted text for a TextView whose text is not empty.
     */
    private static void describe(View view, String indent, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        text.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // An id with no resource entry, such as one generated at run time, makes
                // getResourceEntryName throw a RuntimeException; the raw number is printed
                // instead.
                text.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                text.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" \"").append(((TextView) view).getText()).append('"');
        }
        text.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each child is indented two spaces deeper than its parent.
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", text);
            }
        }
    }
}
