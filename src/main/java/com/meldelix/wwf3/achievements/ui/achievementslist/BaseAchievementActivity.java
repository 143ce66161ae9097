/*
 * Base screen for achievement lists: a header RecyclerView above a React Native fragment. When the
 * SDK check passes, onCreate runs createActivity inside a StartTimeStats measurement.
 * createActivity sets the layout, has the subclass fill the injected fields, binds the header
 * view, gives it one achievement HUD presenter, loads the fragment and listens for connectivity
 * changes. The rnFragment made in newFragment is told when the screen is entered, left by the back
 * button, or destroyed, and losing the connection opens the offline dialog.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.hud.AchievementHudPresenter;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;
import com.meldelix.wwf3.hud.ui.HeaderType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class BaseAchievementActivity extends Words2UXBaseActivity implements Words2ConnectivityManager.ConnectionChangedListener, AchievementHudPresenter.Interactor {

    @Inject
    @Named("header_adapter")
    protected RecyclerViewAdapter headerAdapter;
    @Inject
    Words2ConnectivityManager connectivityManager;
    @Inject
    OfflineDialogNavigator offlineDialogNavigator;
    @Inject
    protected AchievementsUIManager achievementsUIManager;
    @Inject
    AchievementHudPresenterFactory achievementHudPresenterFactory;
    @BindView(R.id.achievements_header_recyclerview)
    RecyclerView mHeaderRecyclerView;
    /**
     * Set only by newFragment and null until then, which is why onResume, onBackButtonClicked and
     * destroyActivity check it first.
     */
    private RNFragment rnFragment;

    /**
     * Java allows no statement before this(...), so the measurement starts inside the argument
     * expression and the private constructor stops it once Words2UXBaseActivity's constructor has
     * returned.
     */
    public BaseAchievementActivity() {
        this(startConstructorMeasure());
    }

    private BaseAchievementActivity(StartTimeStats startTimeStats) {
        super();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementslist/BaseAchievementActivity;-><init>()V");
    }

    // Logs construction and starts the SafeDK measurement before the superclass constructor runs.
    private static StartTimeStats startConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementslist/BaseAchievementActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementslist/BaseAchievementActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/achievements/ui/achievementslist/BaseAchievementActivity;-><init>()V");
        return instance;
    }

    protected abstract void buildObjectGraph();

    /**
     * Passed by newFragment to RNFragment.create, with null as the second argument.
     */
    protected abstract String getRNComponentName();

    @Override
    public int getActivityLayoutId() {
        return R.layout.fragment_achievements;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.achievements_rn_container;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Every touch goes to DetectTouchUtils before normal dispatch; the result returned is the
        // one from super.
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(me);
        return super.dispatchTouchEvent(me);
    }

    // The activity is closed right away when the SDK is disabled.
    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementslist/BaseAchievementActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // super.onCreate must still be called or Android throws SuperNotCalledException; the
            // layout, injection, header setup and listener registration are all skipped on this
            // path.
            super.onCreate(bundle);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/achievements/ui/achievementslist/BaseAchievementActivity;->onCreate(Landroid/os/Bundle;)V");
        createActivity(bundle);
        instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementslist/BaseAchievementActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    /**
     * The order matters: the layout must be set before binding can find the header view, and the
     * graph must be built before the header setup and listener registration use injected fields.
     */
    public void createActivity(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        buildObjectGraph();
        // Must follow setContentView, because the binding searches the window's decor view for the
        // header RecyclerView.
        bindViews(this);
        configureHeaderRecyclerView();
        setHeaderPresenters();
        loadInitialFragment();
        connectivityManager.addConnectivityListener(this);
    }

    // Binds the views only when ButterKnife is enabled; returns null otherwise.
    public static Unbinder bindViews(Activity activity) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(activity);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    @Override
    public void onDestroy() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementslist/BaseAchievementActivity;->onDestroy()V");
        // On this path only super.onDestroy runs, so there is no onLeaveFragment and no listener
        // removal; this matches onCreate skipping registration as long as the check returns the
        // same value both times.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onDestroy();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/achievements/ui/achievementslist/BaseAchievementActivity;->onDestroy()V");
        destroyActivity();
        instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementslist/BaseAchievementActivity;->onDestroy()V");
    }

    /**
     * Calls super.onDestroy first, then tells the fragment it is being left, then unregisters the
     * listener that createActivity added.
     */
    public void destroyActivity() {
        super.onDestroy();
        if (rnFragment != null) {
            rnFragment.onLeaveFragment();
        }
        connectivityManager.removeConnectivityListener(this);
    }

    private void configureHeaderRecyclerView() {
        mHeaderRecyclerView.setHasFixedSize(true);
        mHeaderRecyclerView.setAdapter(headerAdapter);
        mHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator animator = mHeaderRecyclerView.getItemAnimator();
        // Turning off change animations makes updated header items redraw in place instead of
        // cross-fading.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Always installs exactly one presenter, an ACHIEVEMENTS HUD presenter with this activity as
     * its Interactor, then refreshes the whole adapter.
     */
    public void setHeaderPresenters() {
        List headerPresenters = new ArrayList<>();
        headerPresenters.add(achievementHudPresenterFactory.create(this, HeaderType.ACHIEVEMENTS));

        headerAdapter.setPresenters(headerPresenters);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Each call replaces rnFragment, so the lifecycle hooks act on the most recently created
        // fragment.
        rnFragment = RNFragment.create(getRNComponentName(), null);
        return rnFragment;
    }

    @Override
    public void onBackButtonClicked() {
        // The fragment is notified before onBackPressed, so it learns of the leave before the back
        // press is handled.
        if (rnFragment != null) {
            rnFragment.onLeaveFragment();
        }
        onBackPressed();
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {
        // Every disconnection opens the offline dialog, with null as the navigator's argument.
        offlineDialogNavigator.execute(null);
    }

    @Override
    public void onProgressBarUpdateFinish() {

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs after super.onResume on every resume, the first one included, once newFragment has
        // set rnFragment.
        if (rnFragment != null) {
            rnFragment.onEnterFragment();
        }
    }
}
