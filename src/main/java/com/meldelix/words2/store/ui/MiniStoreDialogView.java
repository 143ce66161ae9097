/*
 * Shows the mini store as a centered dialog with no dimming, whose body is a grid of row
 * presenters supplied by MiniStoreDialogPresenter. buildObjectGraph injects the presenter through
 * a component built from this view, the navigation data and the result callback. init then sets
 * the window options, inflates the layout, binds the views and creates the adapter, which must
 * exist before showPresenters is called. Back and the close button dismiss the dialog and then
 * report a negative result, while the info button forwards to the presenter.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.AutofitGridRecyclerView;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.store.ministore.MiniStoreDxModule;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class MiniStoreDialogView extends BaseDialogView<MiniStoreDialogPresenter, MiniStoreDialogNavigationData, Boolean> {
  @BindView(R.id.ministore_title)
  Title mTitle;

  @BindView(R.id.ministore_description)
  @Nullable
  TextView mDescription;

  @BindView(R.id.ministore_recyclerview)
  AutofitGridRecyclerView mRecyclerView;

  /**
   * Multiplied by the column width dimension to set the grid's minimum width; for example, a 100px
   * column gives 300px.
   */
  private static int columnCount = 3;

  private RecyclerViewAdapter adapter;
  /**
   * Held for buildObjectGraph, which passes it together with resultCallback into
   * MiniStoreDxModule.
   */
  private MiniStoreDialogNavigationData navigationData;

  // SafeDK timing of class initialization for the Adjust SDK
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/store/ui/MiniStoreDialogView;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/store/ui/MiniStoreDialogView;-><clinit>()V");
      measuredStaticInit();
      instance.stopMeasure("Lcom/meldelix/words2/store/ui/MiniStoreDialogView;-><clinit>()V");
    }
  }

  public static MiniStoreDialogView create(Activity activity, MiniStoreDialogNavigationData navigationData, BaseDialogPresenter.DialogResultCallback<Boolean> callback) {
    return new MiniStoreDialogView(activity, navigationData, callback);
  }

  private MiniStoreDialogView(Activity activity, MiniStoreDialogNavigationData navigationData, BaseDialogPresenter.DialogResultCallback<Boolean> callback) {
    super(activity, navigationData, callback);
    this.navigationData = navigationData;
  }

  @Override
  public void buildObjectGraph() {
    W2ComponentProvider.get()
        .newMiniStoreDxComponent(new MiniStoreDxModule(this, navigationData, resultCallback))
        .inject(this);
  }

  @Override
  public void init() {
    super.init();
    // A zero dim amount leaves the screen behind fully visible. Outside touches do not cancel, so
    // the dialog ends only through back, close, info or a purchase.
    getWindow().setDimAmount(0f);
    getWindow().setGravity(Gravity.CENTER);
    keepStatusBar();
    setCanceledOnTouchOutside(false);
    setContentView(R.layout.dialog_ministore);
    // Binding must follow setContentView because the lookups search the inflated layout. When the
    // butterknife check fails, nothing is bound.
    bindViewsMeasured(this);

    setupRecyclerView();
  }

  @Override
  public void setTitle(@StringRes int titleRes) {
    // A count of 1 picks the singular form when titleRes is a plural resource, and the label is
    // then inserted into the purchase-confirmation title format.
    int count = 1;
    String label = UIUtils.getStringFromPluralOrStringRes(getContext(), titleRes, count);
    String purchaseText = getContext().getString(R.string.store_dialog_purchase_confirmation_title, label);

    mTitle.update(purchaseText, null);
  }

  public void setDescription(@StringRes int description) {
    // The description view is optional in the layout; without it the text is skipped silently.
    if (this.mDescription == null) {
      return;
    }

    String descriptionString = getContext().getString(description);

    this.mDescription.setText(descriptionString);
  }

  void showPresenters(List<? extends RecyclerViewPresenter> presenters) {
    // Replaces the whole list and refreshes every row. It needs the adapter from
    // setupRecyclerView, so it only works after init has run.
    this.adapter.setPresenters(presenters);
    this.adapter.notifyDataSetChanged();
  }

  private void setupRecyclerView() {
    // The adapter is given the inherited lifecycleListener.
    adapter = new RecyclerViewAdapter(lifecycleListener);
    this.mRecyclerView.setAdapter(adapter);
    int recyclerWidth = (int) getContext().getResources().getDimension(R.dimen.ministore_column_width);
    this.mRecyclerView.setMinimumWidth(recyclerWidth * columnCount);

    // Turn off change animations in the recycler view.
    RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
    // Only the default animator is adjusted; any other animator type is left as it is.
    if (animator instanceof DefaultItemAnimator) {
      ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
    }
  }

  @Override
  public void onBackPressed() {
    // Back behaves exactly like the close button.
    onNegativeButtonPressed();
  }

  @OnClick(R.id.ministore_button)
  @Override
  public void onNegativeButtonPressed() {
    // Dismisses first and then reports false, so the caller sees the result after the dialog is
    // gone.
    dismiss();
    mPresenter.completeNegatively();
  }

  @OnClick(R.id.ministore_info)
  @Optional
  public void onInfoPressed() {
    // Bound with @Optional, so a layout without the info button still binds and this handler is
    // simply never called.
    mPresenter.onInfoPressed();
  }

  // ButterKnife binding timed by SafeDK; skipped when the SDK is disabled
  public static Unbinder bindViewsMeasured(Dialog dialog) {
    // Logs a fixed label on every call. If the butterknife check fails it returns null without
    // binding anything; otherwise it times ButterKnife.bind on the dialog and returns the
    // Unbinder, which init ignores.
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

  static void measuredStaticInit() {
  }
}
