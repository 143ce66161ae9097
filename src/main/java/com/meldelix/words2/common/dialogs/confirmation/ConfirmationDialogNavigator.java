/*
 * Shows a confirmation dialog as a navigation step. Callers build a Data value through builder(),
 * which first sets every field to a default. execute then passes those values to a new
 * confirmation presenter and shows it on the current activity. The builder's int overloads resolve
 * string resources through the application instance and then call the matching String setter.
 */
package com.meldelix.words2.common.dialogs.confirmation;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;
import com.meldelix.wwf2.free.ConfirmationDialogDataBuilder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ConfirmationDialogNavigator extends BaseNavigator<ConfirmationDialogNavigator.Data> {

    @Inject
    public ConfirmationDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(ConfirmationDialogNavigator.Data data) {
        Words2UXBaseActivity activity = getActivity();
        // The activity can be gone by the time this runs; the dialog is then skipped and the
        // callback is never invoked.
        if (activity != null) {
            new ConfirmationDialogPresenter(data.title(), data.subtitle(), data.buttonText(),
                    data.subtitleSize(), data.callback(), data.showCheckMark(), data.autoDismissMilliseconds())
                    .show(activity);
        }
    }

    public abstract static class Data {
        public static Builder builder() {
            // Defaults are null texts, a dimension resource for the subtitle size, no callback, no
            // check mark and -1 for auto-dismiss. Any setter called on the returned builder
            // overrides them.
            return new ConfirmationDialogDataBuilder()
                    .setTitle(null)
                    .setSubtitle(null)
                    .setButtonText(null)
                    .setSubtitleSize(R.dimen.referrals_dialog_subtitle_text_size)
                    .setCallback(null)
                    .setShowCheckMark(false)
                    .setAutoDismissMilliseconds(-1);
        }

        public abstract String title();

        public abstract String subtitle();

        public abstract String buttonText();

        /**
         * The default is a dimension resource id rather than a raw size.
         */
        public abstract int subtitleSize();

        public abstract boolean showCheckMark();

        public abstract int autoDismissMilliseconds();

        public abstract DialogMvpPresenter.DialogResultCallback callback();

        public abstract static class Builder {
            /**
             * Captured when the builder is created and used only by the int overloads below to
             * look up strings.
             */
            Words2Application app = Words2Application.getInstance();

            public abstract Builder setTitle(String title);

            public abstract Builder setSubtitle(String subtitle);

            public abstract Builder setButtonText(String buttonText);

            public abstract Builder setSubtitleSize(int subtitleSize);

            public abstract Builder setShowCheckMark(boolean checkMark);

            public abstract Builder setAutoDismissMilliseconds(int autoDismissMilliseconds);

            public abstract Builder setCallback(DialogMvpPresenter.DialogResultCallback callback);

            public abstract Data build();

            /**
             * Resolves the resource id to text first, so the stored title is always the String
             * form.
             */
            public Builder setTitle(int title) {
                return setTitle(app.getString(title));
            }

            public Builder setButtonText(int buttonText) {
                return setButtonText(app.getString(buttonText));
            }

            public Builder setSubtitle(int subtitle) {
                return setSubtitle(app.getString(subtitle));
            }
        }
    }
}
