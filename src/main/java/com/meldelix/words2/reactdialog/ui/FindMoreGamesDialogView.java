/*
 * Shows a full-screen dialog with a transparent background that lists suggested opponents in a
 * vertical RecyclerView, with a start button and a not-now button, and passes user actions to
 * FindMoreGamesDialogPresenter. The constructor runs init, which sets up the window, inflates the
 * layout and binds the annotated views through safeDkBindButterKnife. Only after that does init
 * build the list adapter, because setupRecyclerView reads the bound RecyclerView. After that the
 * presenter drives the view through the setters and updateCells. Every way of closing the dialog
 * (the not-now button, the back key or dismiss()) reaches the presenter's onDismiss through the
 * dismiss listener.
 */
package com.meldelix.words2.reactdialog.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.W2DividerItemDecoration;
import com.meldelix.words2.common.widget.RoundedButton;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class FindMoreGamesDialogView extends DialogMvpView<FindMoreGamesDialogPresenter, DialogMvpModel.DialogMvpData> {
    /**
     * Created once in setupRecyclerView with the base view's lifecycle listener; updateCells
     * replaces its presenters.
     */
    private RecyclerViewAdapter friendsAdapter;

    @BindView(R.id.find_more_games_dialog_title)
    TextView mTextViewTitle;

    /**
     * This view may be missing from the layout; the binding then leaves the field null, so
     * setSubtitle checks it before use.
     */
    @BindView(R.id.find_more_games_dialog_subtitle)
    @Nullable
    TextView mTextViewSubtitle;

    @BindView(R.id.find_more_games_dialog_users_container)
    RecyclerView mRecyclerViewFriends;

    @BindView(R.id.button_confirmation_dialog_positive)
    Button mButtonStartGame;

    @BindView(R.id.button_confirmation_dialog_negative)
    Button mButtonNotNow;

    /**
     * Also optional and found with a plain lookup, so hideStartButton checks it for null.
     */
    @BindView(R.id.button_confirmation_dialog_divider)
    @Nullable
    View mDivider;


    public FindMoreGamesDialogView(@NonNull FindMoreGamesDialogPresenter mPresenter, Activity activity) {
        super(mPresenter, activity);
        init();
    }

    @Override
    public void init() {
        super.init();
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this step has to stay ahead of the layout inflation.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.find_more_games_dialog);

        // Binding comes after setContentView so the ids resolve against the inflated layout. It
        // also has to come before setupRecyclerView, which reads mRecyclerViewFriends.
        safeDkBindButterKnife(this);

        // The back key may cancel the dialog but a tap outside it does not; cancelling also
        // dismisses, so onDismissed still runs.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(di -> onDismissed(di));
        setupRecyclerView();
    }

    private void onDismissed(DialogInterface di) {
        mPresenter.onDismiss();
    }

    private void setupRecyclerView() {
        friendsAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
        // The list is vertical and not reversed, so the first presenter appears at the top, and
        // W2DividerItemDecoration separates the rows.
        mRecyclerViewFriends.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewFriends.addItemDecoration(new W2DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mRecyclerViewFriends.setAdapter(friendsAdapter);
    }

    @Override
    public void setTitle(@StringRes int resId) {
        mTextViewTitle.setText(getContext().getString(resId));
    }

    /**
     * Does nothing when the layout has no subtitle view.
     */
    public void setSubtitle(@StringRes int resId) {
        if (mTextViewSubtitle != null) {
            mTextViewSubtitle.setText(getContext().getString(resId));
        }
    }

    public void setTitleBackgroundImage(@DrawableRes int resId) {
        mTextViewTitle.setBackground(getContext().getDrawable(resId));
    }

    /**
     * GONE collapses the start button and its divider so they take no space; the not-now button is
     * left unchanged.
     */
    public void hideStartButton() {
        mButtonStartGame.setVisibility(View.GONE);
        if (mDivider != null) {
            mDivider.setVisibility(View.GONE);
        }
    }

    /**
     * A disabled button is also drawn at half opacity: false gives alpha 0.5 and true restores
     * 1.0.
     */
    public void setStartButtonEnabled(boolean isEnabled) {
        mButtonStartGame.setEnabled(isEnabled);
        mButtonStartGame.setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    /**
     * Toggles only whether the button takes clicks, with no visual change, unlike
     * setStartButtonEnabled.
     */
    public void setStartClickability(boolean isClickable) {
        mButtonStartGame.setClickable(isClickable);
    }

    /**
     * Gives both states of a RoundedButton the same resolved colour; any other Button type is left
     * untouched.
     */
    public void setNegativeButtonColor(@ColorRes int colorId) {
        if (mButtonNotNow instanceof RoundedButton) {
            int color  = getContext().getResources().getColor(colorId);
            ((RoundedButton) mButtonNotNow).setColourStates(color, color);
        }
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change notifications are sent.
     */
    public void updateCells(List<FindMoreGamesCellPresenter> cellPresenters) {
        friendsAdapter.setPresenters(cellPresenters);
        friendsAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter is told first, so its onNegativeButtonClicked runs before the onDismiss that
     * dismiss() then triggers.
     */
    @OnClick(R.id.button_confirmation_dialog_negative)
    public void onNegativeButtonClicked() {
        mPresenter.onNegativeButtonClicked();
        dismiss();
    }

    /**
     * Unlike the negative button, this handler does not dismiss the dialog.
     */
    @OnClick(R.id.button_confirmation_dialog_positive)
    public void onPositiveButtonClicked() {
        mPresenter.onStartClicked();
    }

    // Binds the views through SafeDK, which may have ButterKnife disabled; returns null then.
    public static Unbinder safeDkBindButterKnife(Dialog dialog) {
        // Each call is logged. When enabled, the bind is timed under the butterknife key, with the
        // same descriptor passed to startMeasure and stopMeasure. ButterKnife.bind(Dialog) binds
        // against the window's decor view through FindMoreGamesDialogView_ViewBinding.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
