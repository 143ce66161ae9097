/*
 * Shows an achievement's tiers as cards in a horizontally scrolling dialog. Outside code can build
 * it only through create(), which hands the activity and the AchievementIdHolder to the base
 * dialog. buildObjectGraph wires in the presenter through a module made from this view and those
 * params. onCreate then inflates the layout, binds the container, recycler view and close button,
 * and sets up the recycler view. The adapter later receives the card presenters through
 * setPresenters, and the close button dismisses the dialog.
 */
package com.meldelix.wwf3.achievements.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.common.recyclerview.OffsetFirstAndLastItemDecoration;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.AchievementIdHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

public class AchievementTiersCarouselDialogView extends BaseDialogView<AchievementTiersCarouselDialogPresenter, AchievementIdHolder, Void> {

    @BindView(R.id.achievement_tiers_carousel_container)
    View mContainer;

    @BindView(R.id.achievement_tiers_carousel_recyclerview)
    SnappingRecyclerView mRecyclerView;

    private RecyclerViewAdapter adapter;

    /**
     * The constructor is private, so this static factory is the single way in from outside. The
     * params object goes straight to the base class.
     */
    public static AchievementTiersCarouselDialogView create(Activity activity, AchievementIdHolder params) {
        return new AchievementTiersCarouselDialogView(activity, params);
    }

    /**
     * This runs from the debounced click listener that the view binding attaches to the close
     * button. dismiss() closes this dialog.
     */
    @OnClick(R.id.achievement_tiers_carousel_close)
    void onCloseClicked() {
        this.dismiss();
    }

    private AchievementTiersCarouselDialogView(Activity activity, AchievementIdHolder params) {
        super(activity, params);
    }

    @Override
    public void buildObjectGraph() {
        // Uses the inherited presenterData (the AchievementIdHolder), so it must run after the base constructor has
        // stored the params.
        W3ComponentProvider.get()
                .newAchievementTiersCarouselDxComponent(
                        new AchievementTiersCarouselDxModule(this, presenterData)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. The layout must be set before binding, because the binding looks up
        // its views under the window's decor view. setupRecyclerView must come after binding,
        // because it uses mRecyclerView, which binding fills in.
        setContentView(R.layout.dialog_achievement_tiers_carousel);
        safedkBindButterKnife(this);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        // Horizontal orientation lays the tier cards out in a row that scrolls sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is created here, so it stays null until onCreate has run.
        adapter = new RecyclerViewAdapter(lifecycleListener);
        mRecyclerView.setAdapter(adapter);

        // This tells the RecyclerView that its own size does not change when the adapter's
        // contents change, so it can skip re-measuring itself on updates.
        mRecyclerView.setHasFixedSize(true);
        // The decoration gets a single pixel offset, computed once here from the current display
        // width. A later change in width does not recompute it.
        mRecyclerView.addItemDecoration(new OffsetFirstAndLastItemDecoration(calculateItemOffset()));
    }

    /**
     * Returns half the space left beside one card, plus the side padding, in pixels. For example,
     * with a 1080 px screen, a 600 px card and 16 px of padding, (1080 - 600) / 2 = 240, and
     * adding 16 gives 256. getDimension returns a float, which the casts truncate. A card wider
     * than the screen makes the first term negative.
     */
    private int calculateItemOffset() {
        int achievementCardWidth = (int)getContext().getResources().getDimension(R.dimen.achievement_card_width);
        int screenWidth = UIUtils.getDisplayWidthPixels(getContext());
        int offsetFromScreenBound = (screenWidth - achievementCardWidth) / 2;
        int sidePaddingDimen = (int)getContext().getResources().getDimension(R.dimen.achievement_card_side_padding);
        return offsetFromScreenBound + sidePaddingDimen;
    }

    /**
     * Hands the card presenters to the adapter. It must not be called before onCreate, because
     * adapter is null until setupRecyclerView assigns it.
     */
    void setPresenters(List<RecyclerViewPresenter> presenters) {
        adapter.setPresenters(presenters);
    }

    // Binds through SafeDK's instrumentation; skips binding when the SDK is disabled
    public static Unbinder safedkBindButterKnife(Dialog dialog) {
        // Each call is written to the SafeDK debug log before the method decides whether to bind.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // Timing starts and stops around the bind call only, and is recorded under the butterknife
        // SDK key.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
