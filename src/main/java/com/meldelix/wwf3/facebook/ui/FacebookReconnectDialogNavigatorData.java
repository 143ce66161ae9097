/*
 * Immutable value that carries the callback receiving the dialog's Boolean result; instances are
 * made only through the builder.
 */
package com.meldelix.wwf3.facebook.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.AutoValue_FacebookReconnectDialogNavigatorData;

@AutoValue
public abstract class FacebookReconnectDialogNavigatorData extends DialogMvpModel.DialogMvpData {

  public static Builder builder() {
    // The builder implementation comes from AutoValue. build() throws if callback was never set,
    // because the property is not marked nullable.
    return new AutoValue_FacebookReconnectDialogNavigatorData.Builder();
  }

  public abstract DialogMvpPresenter.DialogResultCallback<Boolean> callback();

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder callback(DialogMvpPresenter.DialogResultCallback<Boolean> callback);

    public abstract FacebookReconnectDialogNavigatorData build();
  }
}
