/*
 * Dialog view for confirming a purchase, showing a title with the product name, amount and coin
 * cost above a Not now / Buy button pair. Every way out forwards to the presenter. Buy calls
 * onBuyClicked, while the negative button, back press and cancel all call onNotNowClicked. init
 * must run before setProductInformation, since it inflates the layout and binds mTitle and
 * mTwoButton.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class PurchaseConfirmationDialogView extends DialogMvpView<PurchaseConfirmationDialogPresenter, DialogMvpModel.DialogMvpData> {

    /**
     * Both fields are filled by the ButterKnife binding that init runs through bindViews.
     */
    @BindView(R.id.dialog_purchase_confirmation_title) Title mTitle;
    @BindView(R.id.dialog_confirmation_button) TwoButton mTwoButton;

    public PurchaseConfirmationDialogView(@NonNull PurchaseConfirmationDialogPresenter presenter,
                                          Activity activity) {
        super(presenter, activity, R.style.Theme_PurchaseConfirmationDialog);
    }

    @Override
    public void init() {
        super.init();
        getWindow().setGravity(Gravity.CENTER);
        keepStatusBar();
        // The content view must be set before binding, because the bound views are looked up in
        // this layout.
        setContentView(R.layout.dialog_purchase_confirmation);
        bindViews(this);
        // Registers this view with the two-button widget, so its presses arrive at
        // onPositiveButtonPressed and onNegativeButtonPressed.
        mTwoButton.init(this);

        // Cancelling the dialog counts as Not now, so the caller still gets a false result.
        setOnCancelListener(di -> onDialogCancelled(di));
    }

    private void onDialogCancelled(DialogInterface di) {
        mPresenter.onNotNowClicked();
    }

    public void setProductInformation(int productNameRes, @StringRes int bodyRes, int productAmount, long productCoigCost ){
        // The product name resource is resolved as a plural or plain string for the amount. For
        // example, an amount of 3 picks the form for three, and that text feeds both the title and
        // the subtitle.
        String amountString = UIUtils.getStringFromPluralOrStringRes(getContext(), productNameRes, productAmount);
        String title = getContext().getString(bodyRes, amountString);
        // The subtitle format takes, in order, the raw amount, the named amount and the coin cost.
        String subtitle = getContext().getString(R.string.store_dialog_purchase_confirmation_subtitle, productAmount, amountString, productCoigCost);
        mTitle.update(title, subtitle);

        String backText = getContext().getString(R.string.dialog_notnow);
        String confirmText = getContext().getString(R.string.store_purchase_confirmation_buy);
        mTwoButton.setButtonText(backText, confirmText);
    }

    @Override
    public void onNegativeButtonPressed() {
        super.onNegativeButtonPressed();
        // The dialog is dismissed before the result is reported, so the presenter's callback runs
        // with the dialog already closing.
        dismiss();
        mPresenter.onNotNowClicked();
    }

    @Override
    public void onBackPressed() {
        // Back is handled as the negative button, so it both dismisses and reports false.
        onNegativeButtonPressed();
    }

    @Override
    public void onPositiveButtonPressed() {
        super.onPositiveButtonPressed();
        dismiss();
        mPresenter.onBuyClicked();
    }

    // ButterKnife binding guarded and measured by SafeDK; skipped when the SDK is disabled
    public static Unbinder bindViews(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
