/*
 * Dialog whose back press runs the normal Dialog handling first, then broadcasts an
 * APP_BACK_PRESSED_ON_FTUE_LOC_DIALOG event through the shared EventBus instance.
 */
package com.meldelix.words2.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

@Deprecated
public class BaseLocalizationGridDialog extends Dialog {

    public BaseLocalizationGridDialog(Context context) {
        super(context);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_BACK_PRESSED_ON_FTUE_LOC_DIALOG));
    }
}
