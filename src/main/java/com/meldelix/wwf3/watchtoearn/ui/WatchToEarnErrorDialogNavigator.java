/*
 * Shows a cancelable one-button error dialog whose title and subtitle come from the string
 * resource ids carried in Data. execute resolves all three texts through the activity from
 * getActivity and shows nothing when that activity is null, and the button label always comes from
 * R.string.w2e_error_dialog_button.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.wwf2.free.WatchToEarnErrorDialogDataValue;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

@AutoFactory
public class WatchToEarnErrorDialogNavigator extends BaseNavigator<WatchToEarnErrorDialogNavigator.Data> {

  @AutoValue
  public abstract static class Data {
    /**
     * Both ids are boxed Integers, but getString takes an int, so a null id throws on unboxing
     * inside execute.
     */
    public abstract Integer titleResId();
    public abstract Integer subtitleResId();

    /**
     * Returns the concrete builder from WatchToEarnErrorDialogDataValue; as with any AutoValue
     * builder, build fails if either id was left unset.
     */
    public static Builder builder() {
      return new WatchToEarnErrorDialogDataValue.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
      public abstract Builder setTitleResId(Integer titleResId);
      public abstract Builder setSubtitleResId(Integer subtitleResId);
      public abstract Data build();
    }
  }

  @Inject
  public WatchToEarnErrorDialogNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Data data) {
    Words2UXBaseActivity activity = getActivity();

    if (activity != null) {
      SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(null);
      // Title and subtitle are looked up at show time, so they follow the activity's current
      // resources.
      presenter.setTitle(activity.getResources().getString(data.titleResId()),
                         activity.getResources().getString(data.subtitleResId()));
      presenter.setButtonText(activity.getResources().getString(R.string.w2e_error_dialog_button));
      presenter.setCancelable(true);
      presenter.setAutoDismissWhenOffline(true);
      presenter.show(activity);
    }
  }

}
