/*
 * Android dialog that shows a mystery box preview: box image, title, a vertical list of reward
 * rows and a close button, with a staggered entry and a fading exit. It is built through create,
 * gets its presenter and list adapter injected in buildObjectGraph through a component built with
 * a module holding this view and its presenter data, and in init inflates its layout, binds the
 * views and attaches the adapter to the list. The presenter calls setImageResource,
 * setTitleResource, setPresenters, animateIn and animateOut, and close clicks are forwarded back
 * to it.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDialogPresenterData;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class MysteryBoxPreviewDialogView extends BaseDialogView<MysteryBoxPreviewDialogPresenter, MysteryBoxPreviewDialogPresenterData, Void> {

    @BindView(R.id.mystery_box_preview_container) ViewGroup mContainer;
    @BindView(R.id.mystery_box_preview_dialog_container) ViewGroup mDialogContainer;
    @BindView(R.id.mystery_box_preview_reward_recyclerview) RecyclerView mRewardRecyclerView;
    @BindView(R.id.mystery_box_preview_image) ImageView mMysteryBoxImage;
    @BindView(R.id.mystery_box_preview_title) TextView mTitle;

    /**
     * Filled by injection, not by ButterKnife; setupRewardRecyclerView reads it, so injection has
     * to have run before init reaches that step.
     */
    @Inject @Named("recyclerview_adapter") RecyclerViewAdapter recyclerViewAdapter;

    public static MysteryBoxPreviewDialogView create(Activity activity,
                                                     MysteryBoxPreviewDialogPresenterData data) {
        return new MysteryBoxPreviewDialogView(activity, data);
    }

    /**
     * Private so that instances come only from create.
     */
    private MysteryBoxPreviewDialogView(Activity activity,
                                         MysteryBoxPreviewDialogPresenterData data) {
        super(activity, data);
    }

    @Override
    public void buildObjectGraph() {
        W3ComponentProvider.get()
                .provideMysteryBoxPreviewDxComponent(new MysteryBoxPreviewDxModule(this, presenterData))
                .inject(this);
    }

    @Override
    public void init() {
        super.init();
        // The layout has to be set before binding, since ButterKnife looks up the @BindView ids in
        // the dialog's content; binding in turn has to come before setupRewardRecyclerView, which
        // uses mRewardRecyclerView.
        setContentView(R.layout.dialog_mystery_box_preview);
        bindViewsWithSafeDk(this);
        setupRewardRecyclerView();
    }

    private void setupRewardRecyclerView() {
        mRewardRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mRewardRecyclerView.setAdapter(recyclerViewAdapter);
        // Change animations are turned off only when the list uses a DefaultItemAnimator, so
        // updates to existing rows don't cross-fade; any other animator is left as it is.
        RecyclerView.ItemAnimator itemAnimator = mRewardRecyclerView.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @OnClick(R.id.mystery_box_preview_close_button)
    void onCloseClicked() {
        mPresenter.onCloseClicked();
    }

    public void setImageResource(@DrawableRes int imageResourceId) {
        mMysteryBoxImage.setImageResource(imageResourceId);
    }

    public void setTitleResource(@StringRes int nameResId) {
        mTitle.setText(nameResId);
    }

    public void setPresenters(List<? extends RecyclerViewPresenter> presenters) {
        recyclerViewAdapter.setPresenters(presenters);
    }

    public void animateIn() {
        // Staggered start: the outer container fades in over 0 to 150 ms, the dialog box over 150
        // to 300 ms, and the image falls in over 300 to 450 ms, each running 150 ms after its
        // offset.
        fadeInView(mContainer, 150, 0);
        fadeInView(mDialogContainer, 150, 150);
        fallInAndFadeView(mMysteryBoxImage, 150, 300);
        W2BadgeUtils.addBounceEffectOnTouch(mMysteryBoxImage);
    }

    private void fadeInView(View view, int duration, int offset) {
        startViewAnimation(R.anim.fade_in, view, duration, offset, null);
    }

    private void fallInAndFadeView(View view, int duration, int offset) {
        startViewAnimation(R.anim.fall_in_and_fade, view, duration, offset, null);
    }

    /**
     * Only the outer container fades out, over 150 ms with no delay; the listener is how the
     * presenter learns when to close.
     */
    public void animateOut(Animation.AnimationListener listener) {
        startViewAnimation(R.anim.fade_out, mContainer, 150, 0, listener);
    }

    /**
     * The duration and offset passed in are set on the loaded animation, so these values rather
     * than the resource decide the timing; with a null listener none is attached.
     */
    private void startViewAnimation(@AnimRes int animId, View view, int duration, int offset, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), animId);
        animation.setDuration(duration);
        animation.setStartOffset(offset);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    // Binds views through ButterKnife, timing the call only when the SDK is enabled.
    public static Unbinder bindViewsWithSafeDk(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // With the SDK disabled the bind runs directly with no timing; both paths return the
            // Unbinder from ButterKnife.bind, which init does not keep.
            return ButterKnife.bind(dialog);
        }
        // When enabled, the bind sits between startMeasure and stopMeasure calls that use the same
        // label, so the measurement covers the bind alone.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
