/*
 * Shows badge detail presenters as a popup with a horizontal, snapping recycler view that opens on
 * the selected badge. The constructor registers the dialog on the global EventBus, sets the
 * layout, binds views, then configures the adapter and scroll position. The dialog closes itself
 * on either close tap or on any of four bus events, and dismiss deregisters it from the bus before
 * closing.
 */
package com.meldelix.words2.badge.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.BaseDialog;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

import java.util.List;
import com.meldelix.words2.ui.badge.detailview.W2BadgeDetailPresenter;

public class W2BadgeBrowserDialog extends BaseDialog implements EventBus.IEventHandler {
    /**
     * Set to circular only when there are two or more presenters.
     */
    private final RecyclerViewAdapter adapter;
    /**
     * Filled by bindViews through W2BadgeBrowserDialog_ViewBinding; null before that call.
     */
    @BindView(2131427484)
    SnappingRecyclerView mRecyclerView;

    public W2BadgeBrowserDialog(Context context, List<W2BadgeDetailPresenter> presenters, W2BadgeDetailPresenter selectedPresenter) {
        super(context, R.style.Theme_PopUp);
        // Only an Activity context sets an owner activity; any other context leaves it unset.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        // Registered before the views exist; in the code shown, dismiss is the only place that
        // deregisters, so the dialog stays on the bus until it is dismissed.
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.DISMISS_DIALOGS, Event.Type.USER_LOGGED_OUT, Event.Type.BADGE_BROWSER_CLOSE, Event.Type.BADGE_DETAIL_CLOSE}, this);
        setContentView(R.layout.badge_browser_dialog);
        // Must follow setContentView so the recycler view can be found in the window's decor view.
        bindViews(this);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.adapter = new RecyclerViewAdapter(this.lifecycleListener);
        this.adapter.setCircular(presenters.size() > 1);
        this.mRecyclerView.setAdapter(this.adapter);
        this.mRecyclerView.setHasFixedSize(true);
        // The selected position is scaled only on tablets.
        this.mRecyclerView.setScaleSelectedPosition(Words2Application.getInstance().isTablet());
        // Presenters are set before scrolling, so the target position exists in the adapter.
        this.adapter.setPresenters(presenters);
        if (selectedPresenter != null) {
            // In circular mode the position is offset from the adapter's middle; for example, if
            // getMiddle returned 500 and the selection were at index 2, it would scroll to 502.
            if (this.adapter.isCircular()) {
                this.mRecyclerView.getLayoutManager().scrollToPosition(this.adapter.getMiddle() + presenters.indexOf(selectedPresenter));
            } else {
                this.mRecyclerView.getLayoutManager().scrollToPosition(presenters.indexOf(selectedPresenter));
            }
        }
    }

    @Optional
    @OnClick({2131428077})
    void closeDialog() {
        dismiss();
    }

    @OnClick({2131428181})
    void tapOutsideProfileCard() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Deregistering first stops more bus events from reaching a closing dialog, including when
        // dismiss is called from onEventDispatched itself.
        EventBus.getInstance().deregisterHandler(this);
        super.dismiss();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Cases come from the $1 table: 1 DISMISS_DIALOGS, 2 USER_LOGGED_OUT, 3
        // BADGE_DETAIL_CLOSE, 4 BADGE_BROWSER_CLOSE; each of them dismisses, and any other type
        // reads 0 and is ignored.
        switch (W2BadgeBrowserDialog$1.eventTypeOrdinals[event.getEventType().ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
                dismiss();
                return;
            default:
                return;
        }
    }

    // Binds the views through ButterKnife, measuring the call only when the SDK is enabled.
    public static Unbinder bindViews(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // When the check fails, the views are bound without measuring.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return ButterKnife.bind(dialog);
        }
        // Timing covers only the bind call, and its Unbinder is returned after stopMeasure.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder bind = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return bind;
    }
}
