/*
 * Binds one store item row from a presenter that supplies the text, the icon or avatar data, the
 * cost and the badge flags. bindPresenterData first resets the row to the default buy look in
 * setupDefaultBuyView, then shows either an avatar with a profile frame or the plain item icon.
 * Taps on the buy button from every holder flow into one static PublishSubject, which throttles
 * them over a 600 ms window and calls purchase on the main thread. The subject is created in the
 * static initializer when the com.adjust check passes, and onClick pushes into it.
 */
package com.meldelix.words2.store.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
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
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * The type parameter lets a subclass require a richer presenter, while the binding code here calls
 * only the methods declared on Presenter.
 */
public class StoreItemViewHolder<StoreItemPresenter extends StoreItemViewHolder.Presenter> extends ViewHolder<StoreItemPresenter>
{
    // Milliseconds.  Used as a timeout for ignoring button clicks when double-tapping them
    public static final long BUTTON_WINDOW_DURATION_MILLIS = 600;
    /**
     * Shared by all instances: throttleFirst acts on this single stream, so a tap on one row also
     * suppresses taps on any other row for the next 600 ms, not only repeat taps on the same
     * button.
     */
    private static PublishSubject<Presenter> BUTTON_PUBLISH_SUBJECT;

    /**
     * These fields are filled by StoreItemViewHolder_ViewBinding, which looks each id up in the
     * item view.
     */
    @BindView(R.id.store_item_icon_imageview)
    ImageView mIcon;

    @BindView(R.id.store_item_avatarview)
    AvatarView mAvatarView;

    @BindView(R.id.store_item_description_textview)
    TextView mDescription;

    @BindView(R.id.store_item_button_framelayout)
    FrameLayout mButton;

    @BindView(R.id.store_item_currency_textview)
    TextView mCurrencyText;

    @BindView(R.id.store_item_new_badge)
    TextView mNewBadge;

    /**
     * May be absent from the layout: the binding fetches it with a plain findViewById, and
     * setupDefaultBuyView checks for null before hiding it.
     */
    @Nullable
    @BindView(R.id.store_item_active_frame)
    View mActiveFrame;

    /**
     * Supplies everything a row shows and the action a tap triggers; this class reads the display
     * string, icon, new-badge flag, cost, quantity, frame flag, frame id, picture URL and initial,
     * and calls purchase.
     */
    public interface Presenter
    {
        /**
         * Used as a format string that receives getQuantity() as its argument, but only when the
         * store_show_item_name_as_description resource flag is true.
         */
        @StringRes int getDisplayStringResId();
        @DrawableRes int getIconResId();
        boolean shouldShowNewBadge();
        String getBadgeTagText();
        String getBadgeBackgroundColor();
        String getBadgeTagTextColor();
        String getBannerTagText();
        String getBannerBackgroundColor();
        String getBannerTagTextColor();
        StoreItemCost getCost();
        com.meldelix.words2.economy.domain.Package getPackage();
        int getQuantity();
        void purchase();
        void setStoreViewContext(StoreView.StoreViewContext context);
        void setFromInventoryItemType(InventoryItemType type);
        void setInMiniStore(boolean bInMiniStore);
        /**
         * Counts only when getProfileFrameId is also non-empty; otherwise the plain icon is shown.
         */
        boolean shouldShowFrame();

        String getProfileFrameId();
        String getProfilePicUrl();
        String getTileInitial();
    }

    // The click subject is only set up when SafeDK reports the Adjust SDK as enabled
    static
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/store/ui/StoreItemViewHolder;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            // The timing calls bracket the subject setup, so its cost is recorded under the
            // com.adjust key.
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/store/ui/StoreItemViewHolder;-><clinit>()V");
            initButtonPublishSubject();
            instance.stopMeasure("Lcom/meldelix/words2/store/ui/StoreItemViewHolder;-><clinit>()V");
        }
    }

    static void initButtonPublishSubject()
    {
        // throttleFirst passes the first presenter and drops any others for 600 ms; for example,
        // taps at 0, 200 and 650 ms trigger purchase for the first and third only.
        BUTTON_PUBLISH_SUBJECT = PublishSubject.create();
        BUTTON_PUBLISH_SUBJECT
                .throttleFirst(BUTTON_WINDOW_DURATION_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(mainThreadScheduler())
                .subscribe(presenter -> {
                    presenter.purchase();
                }, StoreItemViewHolder::ignoreButtonError);
    }

    /**
     * Takes no action, so failures in the purchase pipeline leave no log or trace here.
     */
    static void ignoreButtonError(Throwable error)
    {
    }

    // SafeDK wrapper around AndroidSchedulers.mainThread(); returns null when RxAndroid is disabled
    public static Scheduler mainThreadScheduler()
    {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

    // Constructor

    public StoreItemViewHolder(ViewGroup parent)
    {
        // The layout id names the row layout whose ids the @BindView fields refer to.
        super(parent, R.layout.store_item_viewholder);
    }

    // Overrides

    @Override
    public void bindPresenterData(StoreItemPresenter presenter)
    {
        // The helpers below read mPresenter rather than the argument, so the base call comes
        // before them.
        super.bindPresenterData(presenter);

        // Holders are reused across items, so every part a previous item may have changed is reset
        // here before the icon-or-frame choice: avatar, active frame, button background, currency
        // text and badge.
        setupDefaultBuyView();
        // TextUtils.isEmpty treats null as empty, so shouldShowFrame true with a null or empty
        // frame id still falls back to the item icon.
        final boolean shouldShowProfileFrame = (presenter.shouldShowFrame() && !TextUtils.isEmpty(presenter.getProfileFrameId()));
        if (shouldShowProfileFrame) {
            showProfileFrame();
        } else {
            showItemIcon();
        }
    }

    private void setupDefaultBuyView()
    {
        // Hidden here on every bind and shown again only by showProfileFrame.
        mAvatarView.setVisibility(View.GONE);
        if(mActiveFrame != null) mActiveFrame.setVisibility(View.GONE);
        mButton.setBackgroundResource(R.drawable.store_item_button);

        // The currency icon goes in the left compound slot; the other three slots are cleared with
        // 0.
        mCurrencyText.setCompoundDrawablesWithIntrinsicBounds(
                mPresenter.getCost().currencyType.mIconResource, 0, 0, 0);
        // The price label is whatever StoreItemCost.toString produces.
        mCurrencyText.setText(mPresenter.getCost().toString());
        mCurrencyText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.store_currency_text));

        setDescription();

        boolean shouldShowNewBadge = mPresenter.shouldShowNewBadge();
        mNewBadge.setVisibility(shouldShowNewBadge ? View.VISIBLE : View.GONE);
    }

    private void setDescription()
    {
        int stringResource;

        // Read from resources, so the choice between the item name and the generic package
        // description can vary by resource configuration.
        boolean showItemNameAsDescription = getContext().getResources().getBoolean(R.bool.store_show_item_name_as_description);
        if(showItemNameAsDescription) {
            stringResource = mPresenter.getDisplayStringResId();
        } else {
            stringResource = R.string.default_package_description;
        }

        // The quantity is passed as a format argument to either string; a string without a
        // placeholder simply ignores the extra argument.
        final String description = itemView.getResources().getString(stringResource, mPresenter.getQuantity());
        mDescription.setText(description);
    }

    private void showProfileFrame()
    {

        // mIcon is hidden here, while the reverse path, showItemIcon, leaves mAvatarView alone and
        // relies on setupDefaultBuyView having hidden it.
        mIcon.setVisibility(View.GONE);
        mAvatarView.setVisibility(View.VISIBLE);

        // Both the fallback and loading images use icon_default_50, and width and height are both
        // avatarSize, so the avatar is square.
        AvatarViewData avatar = AvatarViewData.builder()
                .avatarUrl(mPresenter.getProfilePicUrl())
                .avatarResource(R.drawable.icon_default_50)
                .avatarDefaultLoadingResource(R.drawable.icon_default_50)
                .avatarWidth(Words2UXMetrics.avatarSize)
                .avatarHeight(Words2UXMetrics.avatarSize)
                .profileFrameId(mPresenter.getProfileFrameId())
                .letterText(mPresenter.getTileInitial())
                .build();

        mAvatarView.loadAvatar(avatar);
    }

    private void showItemIcon()
    {
        mIcon.setVisibility(View.VISIBLE);
        mIcon.setImageResource(mPresenter.getIconResId());
    }

    /**
     * The presenter goes through BUTTON_PUBLISH_SUBJECT instead of having purchase called
     * directly, so the shared throttle decides whether the tap is acted on.
     */
    @OnClick(R.id.store_item_button_framelayout)
    public void onClick() { BUTTON_PUBLISH_SUBJECT.onNext(mPresenter); }
}
