/*
 * Holds the user, title, subtitle and both button labels for the two-button avatar dialog.
 * Instances are made through builder(), which returns
 * TwoButtonAvatarDialogPresenterDataBuilderImpl with no preset values.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.TwoButtonAvatarDialogPresenterDataBuilderImpl;

public abstract class TwoButtonAvatarDialogPresenterData extends BaseDialogPresenterData {

  /**
   * The presenter reads the picture URL, the display name and the user id from this user to build
   * the avatar.
   */
  public abstract User user();
  public abstract String title();
  public abstract String subtitle();
  public abstract String negativeText();
  public abstract String positiveText();

  public static Builder builder() {
    return new TwoButtonAvatarDialogPresenterDataBuilderImpl();
  }

  @SuppressWarnings("unused")
  public static abstract class Builder {
    public abstract Builder user(User user);
    public abstract Builder title(String value);
    public abstract Builder subtitle(String value);
    public abstract Builder negativeText(String value);
    public abstract Builder positiveText(String value);

    public abstract TwoButtonAvatarDialogPresenterData build();
  }


}
