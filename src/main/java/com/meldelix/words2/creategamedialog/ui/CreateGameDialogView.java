/*
 * Bottom-anchored, full-width dialog for creating a game, showing a title and subtitle from the
 * model data above a two-button row. After construction with its presenter, initDialog configures
 * the window, inflates the layout, binds the Title and TwoButton fields through bindViews and only
 * then initialises them. The positive button hands the request to the presenter and the negative
 * one closes the dialog. bindViews skips binding when DexBridge reports the butterknife SDK
 * disabled, and otherwise times ButterKnife.bind with StartTimeStats.
 */
package com.meldelix.words2.creategamedialog.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.R;

public class CreateGameDialogView extends DialogMvpView<CreateGameDialogPresenter, CreateGameDialogModel.CreateGameData>
{
    @BindView(R.id.dialog_create_game_title)
    Title mTitle;
    @BindView(R.id.dialog_create_game_two_button)
    TwoButton mTwoButton;

    //CTOR
    CreateGameDialogView(@NonNull CreateGameDialogPresenter presenter, Activity activity)
    {
        super(presenter, activity);
    }

    void initDialog(@NonNull CreateGameDialogModel.CreateGameData data)
    {
        init();
        setCanceledOnTouchOutside(true);

        //make this dialog slide from the bottom and expand to full width
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.DialogAnimation;
        getWindow().setAttributes(params);
        Point size = new Point();
        // The display size in pixels supplies the width applied to the window further down.
        getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        getWindow().setAttributes(params);
        setContentView(R.layout.dialog_create_game);
        // The width comes from the display size measured above, so the sheet spans the screen, and
        // the height wraps the inflated layout.
        getWindow().setLayout(size.x, WindowManager.LayoutParams.WRAP_CONTENT);

        // This must follow setContentView, because binding looks the ids up in the window's view
        // tree and a required view that is not there throws.
        bindViews(this);

        // The widgets are touched only after binding has filled these fields.
        mTwoButton.init(this);
        mTitle.init(data.title, data.subTitle);
    }

    @Override
    public void onPositiveButtonPressed()
    {
        // Creating the game is left to the presenter, and this method itself does not dismiss the
        // dialog.
        mPresenter.onCreateRequested();
    }

    @Override
    public void onNegativeButtonPressed()
    {
        // Cancelling needs no presenter call, so the dialog just closes.
        dismiss();
    }

    // Binds the views only while the butterknife SDK is enabled, measuring the call.
    public static Unbinder bindViews(Dialog dialog)
    {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // When the SDK is disabled no binding happens, and mTitle and mTwoButton stay unassigned.
        if (!DexBridge.isSDKEnabled("butterknife"))
        {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // ButterKnife.bind finds CreateGameDialogView_ViewBinding for this dialog's class and runs
        // its constructor, which fills the fields.
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Left empty because nothing on this dialog depends on the board mode.
     */
    public void onGameModeChanged(GameBoardMode gameBoardMode)
    {
        //Do Nothing.
    }

    /**
     * Left empty because nothing on this dialog depends on the game language.
     */
    public void onGameLanguageSelected(GameLanguage language)
    {
        //Do Nothing.
    }
}
