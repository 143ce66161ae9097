/*
 * Renders one purchasable store row. bindPresenterData fills in the price button, description, new
 * badge and optional badge and banner tags from the presenter, then shows either an avatar with a
 * profile frame or a plain item icon. Buy-button clicks do not call the presenter directly. They
 * go into one static PublishSubject shared by every instance, which throttles them and delivers
 * purchase() on the scheduler from mainThreadScheduler. Rows are recycled, so each bind sets the
 * visibility of every optional view both ways.
 */
package com.meldelix.wwf3.store.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.store.ui.StoreItemViewHolder;
import com.meldelix.wwf3.R;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class W3StoreItemViewHolder<StoreItemPresenter extends StoreItemViewHolder.Presenter>
        extends ViewHolder<StoreItemPresenter> {
    /**
     * These fields are bound by ButterKnife to views in store_item_viewholder. This class only
     * ever hides mActiveCheckbox.
     */
    @BindView(R.id.store_item_icon_imageview) ImageView mIcon;
    @BindView(R.id.store_item_button_framelayout) FrameLayout mButton;
    @BindView(R.id.store_item_button_textview) TextView mButtonTextView;
    @BindView(R.id.store_item_currency_textview) TextView mCurrencyText;
    @BindView(R.id.store_item_description_textview) TextView mDescription;
    @BindView(R.id.store_item_active_checkbox) ImageView mActiveCheckbox;
    @BindView(R.id.store_item_new_badge) TextView mNewBadge;
    @BindView(R.id.store_item_avatarview) AvatarView mAvatarView;

    @BindView(R.id.badge_tag) TextView mBadgeTag;
    @BindView(R.id.banner_tag) TextView mBannerTag;

    /**
     * Because this field is static, throttling spans all rows: a tap on one item followed within
     * 600 ms by a tap on another item drops the second tap.
     */
    private static PublishSubject<StoreItemViewHolder.Presenter> BUTTON_PUBLISH_SUBJECT = null;

    static {
        // The subject is created only inside this check, between the start and stop of a
        // StartTimeStats measurement keyed by the class initializer's descriptor.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/store/ui/W3StoreItemViewHolder;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/store/ui/W3StoreItemViewHolder;-><clinit>()V");
            initButtonPublishSubject();
            instance.stopMeasure("Lcom/meldelix/wwf3/store/ui/W3StoreItemViewHolder;-><clinit>()V");
        }
    }

    // Buy clicks are throttled and handed to the presenter on the main thread
    static void initButtonPublishSubject() {
        BUTTON_PUBLISH_SUBJECT = PublishSubject.create();
        // throttleFirst passes the first click and drops any others in its 600 ms window; for
        // example, clicks at 0, 300 and 700 ms deliver those at 0 and 700. Errors go to an empty
        // handler, so nothing is reported.
        BUTTON_PUBLISH_SUBJECT
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .observeOn(mainThreadScheduler())
                .subscribe(StoreItemViewHolder.Presenter::purchase, throwable -> { });
    }

    public W3StoreItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.store_item_viewholder);
    }

    @Override
    public void bindPresenterData(StoreItemPresenter presenter) {
        // Everything after this call reads mPresenter, the base class field, rather than the
        // argument. Only shouldShowFrame and getProfileFrameId use presenter directly.
        super.bindPresenterData(presenter);

        // This runs before the frame-or-icon choice because it hides the avatar, which only
        // showProfileFrame turns back on. On a recycled row, this clears a frame left by the
        // previous item.
        setupDefaultBuyView();

        // The tag is hidden when its text is null or empty, or on API 19 and below, where
        // View.setBackgroundTintList (added in API 21) is unavailable. Color.parseColor throws
        // IllegalArgumentException for an unknown color string, which would abort the bind.
        if (TextUtils.isEmpty(mPresenter.getBadgeTagText()) || Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            mBadgeTag.setVisibility(View.GONE);
        } else {
            mBadgeTag.setVisibility(View.VISIBLE);
            mBadgeTag.setText(mPresenter.getBadgeTagText());
            mBadgeTag.setTextColor(Color.parseColor(mPresenter.getBadgeTagTextColor()));
            mBadgeTag.setBackground(getContext().getResources().getDrawable(R.drawable.tag_bonus_white));
            mBadgeTag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(mPresenter.getBadgeBackgroundColor())));
        }

        if (TextUtils.isEmpty(mPresenter.getBannerTagText()) || Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            mBannerTag.setVisibility(View.GONE);
        } else {
            mBannerTag.setVisibility(View.VISIBLE);
            mBannerTag.setText(mPresenter.getBannerTagText());
            mBannerTag.setTextColor(Color.parseColor(mPresenter.getBannerTagTextColor()));
            mBannerTag.setBackground(getContext().getResources().getDrawable(R.drawable.tag_banner_white));
            mBannerTag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(mPresenter.getBannerBackgroundColor())));
            // Unlike the badge, the banner tint multiplies with the white drawable instead of
            // using the default tint mode.
            mBannerTag.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
        }

        // Both a true flag and a non-empty frame id are needed. A true flag with an empty id falls
        // back to the item icon.
        boolean shouldShowFrame = presenter.shouldShowFrame() &&
                !TextUtils.isEmpty(presenter.getProfileFrameId());
        if (shouldShowFrame) {
            showProfileFrame();
        }
        else {
            showItemIcon();
        }
    }


    private void setupDefaultBuyView() {
        mAvatarView.setVisibility(View.GONE);
        mActiveCheckbox.setVisibility(View.GONE);

        // The button background is reset on every bind, so a recycled row does not keep another
        // item's button style.
        mButton.setBackgroundResource(R.drawable.store_item_button);

        // The currency icon goes in the left slot, and the three zeros mean no top, right or
        // bottom drawable.
        mCurrencyText.setCompoundDrawablesWithIntrinsicBounds(mPresenter.getCost().currencyType.mIconResource, 0, 0, 0);
        mCurrencyText.setText(String.valueOf(mPresenter.getCost().toString()));
        mCurrencyText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.store_currency_text));

        // COINS packages use package_coins and every other subtab uses the default description.
        // Either string is formatted with getQuantity().
        int resId = (mPresenter.getPackage().subtab() == StoreSubtab.COINS)
                ? R.string.package_coins
                : R.string.default_package_description;

        String text = itemView.getResources().getString(resId, mPresenter.getQuantity());
        mDescription.setText(text);
        boolean isNew = mPresenter.shouldShowNewBadge();
        mNewBadge.setVisibility(isNew ? View.VISIBLE : View.GONE);
    }

    private void showProfileFrame() {
        mIcon.setVisibility(View.GONE);
        mAvatarView.setVisibility(View.VISIBLE);

        // This replaces the quantity text that setupDefaultBuyView set earlier in the same bind.
        mDescription.setText(mPresenter.getDisplayStringResId());

        // The avatar is square at STORE_ITEM_AVATAR_SIZE, with icon_profile_tile as both the
        // avatar resource and the loading image, the presenter's tile initial as letter text, and
        // 0.3 opacity.
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarUrl(mPresenter.getProfilePicUrl())
                .avatarResource(R.drawable.icon_profile_tile)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .avatarWidth(Words2UXMetrics.STORE_ITEM_AVATAR_SIZE)
                .avatarHeight(Words2UXMetrics.STORE_ITEM_AVATAR_SIZE)
                .profileFrameId(mPresenter.getProfileFrameId())
                .letterText(mPresenter.getTileInitial())
                .avatarOpacity(0.3f)
                .build();

        mAvatarView.loadAvatar(avatarViewData);
    }

    private void showItemIcon() {
        // The icon is made visible again because showProfileFrame hides it on rows that showed a
        // frame before.
        mIcon.setVisibility(View.VISIBLE);
        mIcon.setImageResource(mPresenter.getIconResId());
    }

    @OnClick(R.id.store_item_button_framelayout)
    public void onClick() {
        // The bound presenter is pushed into the shared subject rather than calling purchase()
        // here, so the 600 ms throttle applies across all rows.
        BUTTON_PUBLISH_SUBJECT.onNext(mPresenter);
    }

    public static Scheduler mainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        // Returns null when DexBridge reports rx.android as disabled. Otherwise it returns
        // AndroidSchedulers.mainThread(), wrapped between the start and stop calls of a
        // StartTimeStats timing.
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
}
