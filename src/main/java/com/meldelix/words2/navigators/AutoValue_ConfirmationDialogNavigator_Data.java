/*
 * Immutable holder for the confirmation dialog's title and subtitle resource ids and its result
 * callback, filled through the nested Builder. The Builder collects values through chained
 * setters, and build() copies them into a new instance, so later setter calls do not change one
 * already built. equals and hashCode are not overridden, so two instances with equal values still
 * compare as different objects.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Value class of {@link ConfirmationDialogNavigator$Data}, with its builder. Every value may be
 * null.
 */
final class AutoValue_ConfirmationDialogNavigator_Data extends ConfirmationDialogNavigator$Data {
  private final DialogMvpPresenter.DialogResultCallback callback;
  private final Integer subtitle;
  private final Integer title;

  private AutoValue_ConfirmationDialogNavigator_Data(DialogMvpPresenter.DialogResultCallback callback,
      Integer subtitle, Integer title) {
    this.callback = callback;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public DialogMvpPresenter.DialogResultCallback callback() {
    return callback;
  }

  @Override
  public Integer subtitle() {
    return subtitle;
  }

  @Override
  public Integer title() {
    return title;
  }

  @Override
  public String toString() {
    // The callback prints through its own toString, and null fields print as null.
    return "Data{"
        + "callback=" + callback + ", "
        + "subtitle=" + subtitle + ", "
        + "title=" + title
        + "}";
  }

  static final class Builder extends ConfirmationDialogNavigator$Data$Builder {
    private DialogMvpPresenter.DialogResultCallback callback;
    private Integer subtitle;
    private Integer title;

    Builder() {
    }

    @Override
    public ConfirmationDialogNavigator$Data$Builder setCallback(DialogMvpPresenter.DialogResultCallback callback) {
      this.callback = callback;
      // Returning this lets the calls chain, for example new
      // Builder().setTitle(a).setSubtitle(b).build().
      return this;
    }

    @Override
    public ConfirmationDialogNavigator$Data$Builder setSubtitle(Integer subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public ConfirmationDialogNavigator$Data$Builder setTitle(Integer title) {
      this.title = title;
      return this;
    }

    @Override
    public ConfirmationDialogNavigator$Data build() {
      // No field is checked, so building with nothing set gives an instance whose three getters
      // all return null.
      return new AutoValue_ConfirmationDialogNavigator_Data(callback, subtitle, title);
    }
  }
}
