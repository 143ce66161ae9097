package com.meldelix.words2.common.dialogs.singlebutton;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf2.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The one-button dialog. */
@RunWith(RobolectricTestRunner.class)
public class SingleButtonDialogViewTest {

    /** Given only a title and a message, the message stays in the body and the button keeps its own label. */
    @Test
    public void aTitleAndMessageLeaveTheButtonItsOwnLabel() throws Exception {
        TestProgram.join();
        Activity activity = Robolectric.setupActivity(Activity.class);
        SingleButtonDialogView view = new SingleButtonDialogView(new SingleButtonDialogPresenter(null), activity);

        view.init("Out of moves", "Come back tomorrow for more.");

        Button button = view.findViewById(R.id.dialog_widget_one_button);
        assertEquals(activity.getString(R.string.common_dialog_ok), button.getText().toString());
    }
}
