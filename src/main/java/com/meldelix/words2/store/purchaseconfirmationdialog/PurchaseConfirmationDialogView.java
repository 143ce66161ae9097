/*
 * Shows a centered dialog asking whether to buy a product for coins, with a not-now and a buy
 * button. init must run before setProductInformation, because it inflates the layout and binds the
 * title and button widgets that setProductInformation fills. Each button first dismisses the
 * dialog and then reports the choice to the presenter. The back key follows the not-now path.
 */
package com.meldelix.words2.store.purchaseconfirmationdialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.widgets.Title;
import com.meldelix.words2.ui.dialog.widgets.TwoButton;

public class PurchaseConfirmationDialogView extends DialogMvpView<PurchaseConfirmationDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_purchase_confirmation_title)
    Title mTitle;

    @BindView(com.meldelix.words.R.id.dialog_confirmation_button)
    TwoButton mTwoButton;

    public PurchaseConfirmationDialogView(
            @NonNull final PurchaseConfirmationDialogPresenter presenter,
            Activity activity) {
        super(presenter, activity, com.meldelix.wwf2.free.R.style.Theme_PopUp_HorizontalSlide);
    }

    @Override
    public void init() {
        super.init();
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        keepStatusBar();
        setCanceledOnTouchOutside(true);

        // The layout is set before ButterKnife.bind so the bound views exist. The two-button
        // widget is initialised only after binding, with this dialog as its handler.
        setContentView(com.meldelix.wwf2.free.R.layout.dialog_purchase_confirmation);
        ButterKnife.bind(this);
        mTwoButton.init(this);
    }

    public void setProductInformation(@StringRes final int productNameRes,
                                      @StringRes final int titleRes,
                                      final int wordpackProductQuantity,
                                      final long purchaseCostCoins) {
        final String productName = getContext().getString(productNameRes);
        // The title resource is formatted with the product name as its only argument.
        final String title = getContext().getString(titleRes, productName);
        // Arguments are the quantity, the product name and then the coin cost. For example, 3, the
        // name and 150 fill the subtitle's three placeholders in that order.
        final String subtitle = getContext().getString(com.meldelix.wwf2.free.R.string.store_dialog_purchase_confirmation_subtitle,
                wordpackProductQuantity,
                productName,
                purchaseCostCoins);
        mTitle.update(title,
                subtitle);

        final String notNowText = getContext().getString(com.meldelix.wwf2.free.R.string.dialog_notnow);
        final String buyText = getContext().getString(com.meldelix.wwf2.free.R.string.store_purchase_confirmation_buy);
        // Not-now text goes in the first slot and buy text in the second, matching the negative
        // and positive callbacks below.
        mTwoButton.setButtonText(notNowText, buyText);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void onNegativeButtonPressed() {
        super.onNegativeButtonPressed();
        dismiss();
        mPresenter.onNotNowClicked();
    }

    @Override
    public void onBackPressed() {
        // Back is handled exactly like not-now, so the presenter receives onNotNowClicked instead
        // of the dialog closing without notice.
        this.onNegativeButtonPressed();
    }

    @Override
    public void onPositiveButtonPressed() {
        super.onPositiveButtonPressed();
        dismiss();
        mPresenter.onBuyClicked();
    }
}
