/*
 * Row view holder for a bundle card. bindPresenterData copies the name, icon, button label and
 * description from the presenter, and decides whether the badge and the animation overlay are
 * visible. Buy clicks do not call the presenter directly: they go through one static subject
 * shared by all holders, which throttles them and then calls onBuyButtonClick on the main thread.
 */
package com.meldelix.words2.store.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class BundleStoreItemViewHolder extends ViewHolder<BundleStoreItemViewHolder.Presenter> {

  /**
   * The subject is static, so this window is shared across every bundle row. Clicks at 0, 300 and
   * 700 ms let through only those at 0 and 700, even when they come from different cards.
   */
  public static final long BUTTON_WINDOW_DURATION_MILLIS = 600L;

  /*
   * This subject filters repeated button click events.
   */
  private static PublishSubject<Presenter> BUTTON_PUBLISH_SUBJECT = PublishSubject.create();

  static {
    // Prevent rapid purchase clicks on the buy button.
    BUTTON_PUBLISH_SUBJECT
        .throttleFirst(BUTTON_WINDOW_DURATION_MILLIS, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(presenter -> {
          // observeOn above moves this call to the main thread; errors from the stream go to the
          // empty handler that follows.
          presenter.onBuyButtonClick();
        }, throwable -> { });
  }

  @BindView(R.id.bundle_store_item_product_title) TextView mBundleTitle;
  @BindView(R.id.bundle_store_item_icon) ImageView mIcon;
  @BindView(R.id.bundle_store_item_buy_button) TextView mBuyButton;
  @BindView(R.id.bundle_store_item_description) TextView mDescriptionText;
  @BindView(R.id.bundle_store_item_badge_text) TextView mBadgeText;
  @BindView(R.id.bundle_store_item_animation_overlay) LottieAnimationView mAnimationOverlayView;

  @OnClick(R.id.bundle_store_item_buy_button)
  public void onClick() {
    // Emits the presenter bound at click time, so a click that passes the throttle still reaches
    // the bundle that was tapped.
    BUTTON_PUBLISH_SUBJECT.onNext(mPresenter);
  }

  public BundleStoreItemViewHolder(final ViewGroup parent) {
    super(parent, R.layout.bundle_store_item_viewholder);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    mBundleTitle.setText(presenter.getBundleName());
    mIcon.setImageDrawable(presenter.getIconRes());

    // The drawable is always set first, and a non-null bitmap then replaces it.
    if (presenter.getIconBitmap() != null) {
      mIcon.setImageBitmap(presenter.getIconBitmap());
    }

    mBuyButton.setText(presenter.getButtonText());
    mDescriptionText.setText(presenter.getBundleDescription());

    // The badge needs both non-empty text and a bitmap icon, so badge text alone stays hidden.
    if (!TextUtils.isEmpty(presenter.getBadgeText()) && presenter.getIconBitmap() != null) {
      mBadgeText.setText(presenter.getBadgeText());
      mBadgeText.setVisibility(View.VISIBLE);
    } else {
      mBadgeText.setVisibility(View.GONE);
    }

    String animationOverlay = presenter.getAnimationOverlayJson();
    // Null or empty JSON sets the overlay to GONE instead of loading an animation.
    if (!TextUtils.isEmpty(animationOverlay)) {
      mAnimationOverlayView.setAnimationFromJson(animationOverlay);
      mAnimationOverlayView.setVisibility(View.VISIBLE);
    } else {
      mAnimationOverlayView.setVisibility(View.GONE);
    }
  }

  public interface Presenter extends StoreItemViewHolder.Presenter {
    void onBuyButtonClick();
    String getBundleName();
    String getBundleDescription();
    String getButtonText();
    Drawable getIconRes();
    String getBadgeText();
    Bitmap getIconBitmap();
    String getAnimationOverlayJson();
  }
}
