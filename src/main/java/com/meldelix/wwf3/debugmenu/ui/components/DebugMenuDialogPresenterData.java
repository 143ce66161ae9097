/*
 * Abstract value type for the dialog's inputs. AutoValue_DebugMenuDialogPresenterData supplies the
 * fields, equality and the null-checking Builder, and DebugMenuDialogDxModule reads the accessors
 * to feed the presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;

/**
 * Inputs of the debug menu's one-line text dialog: its title, the hint and text the field starts
 * with, and the callback that receives the text entered.
 */
public abstract class DebugMenuDialogPresenterData extends BaseDialogPresenterData {

    public abstract String title();

    public abstract String hint();

    public abstract String defaultValue();

    public abstract AppModelCallback<String> debugMenuDialogCallback();

    /**
     * Starts with an empty hint and an empty default value, so callers need set only the title
     * and the callback.
     */
    public static Builder builder() {
        // The presets go through the null-checking setters. Calling hint or defaultValue later
        // overwrites them, while title and callback must still be set or build throws
        // IllegalStateException.
        return new AutoValue_DebugMenuDialogPresenterData.Builder()
                .hint("")
                .defaultValue("");
    }

    public abstract static class Builder {
        public abstract Builder title(String title);

        public abstract Builder hint(String hint);

        public abstract Builder defaultValue(String defaultValue);

        public abstract Builder debugMenuDialogCallback(AppModelCallback<String> debugMenuDialogCallback);

        public abstract DebugMenuDialogPresenterData build();
    }
}
