/*
 * Opens the claim reward dialog from a Words2UXBaseActivity. execute takes a Data value holding
 * the dialog model, optional callback data and a weakly held listener, builds a
 * ClaimRewardDialogPresenter from them, and shows it on the navigator's activity.
 */
package com.meldelix.words2.referrals.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.ClaimRewardDialogNavigatorDataImpl;

import java.lang.ref.WeakReference;

public class ClaimRewardDialogNavigator<T> extends BaseNavigator<ClaimRewardDialogNavigator.Data<T>> {

    public ClaimRewardDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Data<T> data) {
        Words2UXBaseActivity activity = getActivity();
        // listener().get() returns null once the listener has been collected; the presenter
        // accepts a null listener, and claiming then skips the callback.
        ClaimRewardDialogPresenter<T> dialog = new ClaimRewardDialogPresenter<>(data.claimRewardDialogData(), data.claimResponseCallbackData(), data.listener().get());
        dialog.show(activity);
    }

    @AutoValue
    public static abstract class Data<D> {
        public abstract ClaimRewardDialogData claimRewardDialogData();

        @Nullable
        public abstract D claimResponseCallbackData();

        /**
         * Held weakly so a pending Data value does not keep the listener alive by itself.
         */
        public abstract WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener();

        public static <D> ClaimRewardDialogNavigator.Data.Builder<D> builder() {
            return new ClaimRewardDialogNavigatorDataImpl.Builder<>();
        }

        @AutoValue.Builder
        public static abstract class Builder<D> {
            public abstract Builder<D> setClaimRewardDialogData(ClaimRewardDialogData dialogData);
            public abstract Builder<D> setClaimResponseCallbackData(D callbackData);
            /**
             * Protected so callers go through the public overload below, which does the wrapping.
             */
            protected abstract Builder<D> setListener(WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener);

            /**
             * Wraps the listener in a new WeakReference. The caller must keep its own strong
             * reference until the dialog is answered, or the callback may be lost.
             */
            public Builder<D> setListener(ClaimRewardDialogPresenter.Listener<D> listener) {
                return setListener(new WeakReference<>(listener));
            }

            public abstract Data<D> build();
        }

    }
}
