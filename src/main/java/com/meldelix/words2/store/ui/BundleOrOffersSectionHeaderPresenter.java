/*
 * Presenter for a store section header row that holds a title and an optional timer text as
 * UIStrings. setTitle and setTimerText store the value and then call updateCellSafe, and the view
 * holder reads the values back through getText and getTimerText.
 */
package com.meldelix.words2.store.ui;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.base.uistring.UIStringUtils;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class BundleOrOffersSectionHeaderPresenter  extends RecyclerViewPresenter<Void> implements BundleOrOffersSectionHeaderViewHolder.Presenter {

  private UIString title;

  private UIString timerText;

  private UIStringFactory uiStringFactory;

  @Inject
  public BundleOrOffersSectionHeaderPresenter(@Provided UIStringFactory uiStringFactory) {
    super(BundleOrOffersSectionHeaderViewHolder.class);

    this.uiStringFactory = uiStringFactory;
  }

  @Override
  public void setTitle(String title) {
    // A null or empty title is replaced by the default bundle section header resource.
    if (!TextUtils.isEmpty(title)) {
      this.title = uiStringFactory.create(title);
    } else {
      this.title = uiStringFactory.create(R.string.bundle_section_header);
    }

    updateCellSafe();
  }

  @Override
  public UIString getText() {
    // The emptiness check resolves the string with mContext, so the default resource is also
    // returned when the stored title turns out to be empty text.
    if (!UIStringUtils.isEmpty(this.title, mContext)) {
      return this.title;
    }
    return uiStringFactory.create(R.string.bundle_section_header);
  }

  @Override
  public UIString getTimerText() {
    return timerText;
  }

  public void setTimerText(String timerText) {
    this.timerText = uiStringFactory.create(timerText);

    updateCellSafe();
  }
}
