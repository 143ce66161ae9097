/*
 * Builds reward dialog data from header texts, empty reward lists and taxonomy callbacks that do
 * nothing. It then constructs the event reward dialog on a plain activity with nobody signed in.
 * Construction must not fail, and the avatar layout must end up visible.
 */
package com.meldelix.words2.rewarddialog.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words3DxComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The event reward dialog, which shows the player's avatar in place of the top rewards. */
@RunWith(RobolectricTestRunner.class)
public class EventRewardDialogTest {

    /** Nobody is signed in: the dialog is still made, its avatar section shown without a picture. */
    @Test
    public void opensWhenNoPlayerIsSignedIn() throws Exception {
        // No signIn follows the join, which is exactly the condition under test.
        Words3DxComponent program = TestProgram.join();
        // Both the top and bottom reward lists are empty, so the dialog has no rewards to show in
        // either place.
        GenericRewardDialogData data = GenericRewardDialogData.builder()
                .textHeader("Event complete").textDescription("You won the event").textCloseButton("OK")
                .textRewardTop(Collections.emptyList()).textQuantityTop(Collections.emptyList()).imageRewardTop(Collections.emptyList())
                .textHeaderBottom("Rewards").textRewardBottom(Collections.emptyList()).imageRewardBottom(Collections.emptyList())
                .taxonomyFunctions(new GenericRewardDialogData$TaxonomyFunctions() {
                    @Override public void onDisplay() { }
                    @Override public void onClose() { }
                })
                .build();
        Activity activity = Robolectric.setupActivity(Activity.class);

        EventRewardDialog dialog = new EventRewardDialog(activity, data, Words2Application.getInstance(),
                program.provideUserCenter(), program.provideExceptionLogger());

        // show is never called, so this reads the state the constructor alone leaves behind.
        assertEquals(View.VISIBLE, dialog.mLayoutAvatar.getVisibility());
    }
}
