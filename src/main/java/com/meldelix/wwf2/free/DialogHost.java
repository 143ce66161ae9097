package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;

/**
 * Presenter data of the streaks info dialog. The dialog needs no data of its own, so callers pass
 * null or a bare instance.
 */
public abstract class DialogHost extends BaseDialogPresenterData {
}
