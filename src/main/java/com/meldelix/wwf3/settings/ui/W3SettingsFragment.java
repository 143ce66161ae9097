/*
 * Shows the settings screen as a RecyclerView of presenters and opens the offline dialog when
 * connectivity drops. onCreateView inflates the layout, binds views, builds a settings component
 * around a SettingsDxModule for this fragment and injects the fields; only after that does it
 * register for connectivity changes and set up the list, since both use injected fields. Rows
 * arrive through the SettingsView methods setRecyclerViewPresenters and scrollToItem, and
 * onEnterFragment and onLeaveFragment tell the adapter when the view becomes active or paused. The
 * listener registered in onCreateView is removed in onDestroy.
 */
package com.meldelix.wwf3.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.settings.ui.SettingsView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;

public class W3SettingsFragment extends MvpFragment<W3SettingsPresenter>
                                implements Words2ConnectivityManager.ConnectionChangedListener,
                                           SettingsView
{
    @Inject protected RecyclerViewAdapter adapter;
    @Inject Words2ConnectivityManager connectivityManager;
    @Inject OfflineDialogNavigator offlineDialogNavigator;
    @BindView(R.id.recycler_settings) RecyclerView mRecyclerView;

    /**
     * Built in onCreateView and held for the fragment's lifetime after injection.
     */
    private W3SettingsFragmentDxComponent mComponent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_settings_new, container, false);
        // Binding must come before setUpRecyclerView, which uses mRecyclerView.
        trackedBind(this, view);

        // The module wraps this fragment, and its provideView and provideActivity back Dagger's
        // SettingsView and activity bindings.
        mComponent = W3ComponentProvider.get().newW3SettingsActivityComponent(new SettingsDxModule(this));
        mComponent.inject(this);

        // Needs connectivityManager, so it comes after inject; onDestroy undoes it.
        connectivityManager.addConnectivityListener(this);

        setUpRecyclerView();

        return view;
    }

    /**
     * Runs after injection because it attaches the injected adapter.
     */
    private void setUpRecyclerView() {
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);


        mRecyclerView.setAdapter(adapter);

        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Change animations are enabled only when the current animator is a SimpleItemAnimator.
        if (animator instanceof SimpleItemAnimator)
        {
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(true);
        }
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters)
    {
        // Presenters sent while adapter is still null, before injection, are dropped.
        if(adapter != null) {
            adapter.setPresenters(presenters);
        }
    }

    @Override
    public void scrollToItem(int position)
    {
        // Uses the LinearLayoutManager set in setUpRecyclerView; position is an adapter position.
        mRecyclerView.getLayoutManager().scrollToPosition(position);
    }

    @Override
    public void onEnterFragment()
    {
        super.onEnterFragment();
        // The adapter is told the screen is visible after the base class handles entry;
        // onLeaveFragment mirrors this with onViewPaused.
        if(adapter != null) {
            adapter.onViewActive();
        }
    }

    @Override
    public void onLeaveFragment()
    {
        super.onLeaveFragment();
        if(adapter != null) {
            adapter.onViewPaused();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the manager no longer calls back into a
        // destroyed fragment.
        connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onDisconnected()
    {
       // Every loss of connectivity opens the offline dialog; no data is passed.
       offlineDialogNavigator.execute(null);
    }

    // Binds the views through SafeDK, which may disable ButterKnife and measures the call time
    public static Unbinder trackedBind(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        // When SafeDK reports ButterKnife as disabled, nothing is bound and null is returned.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        // The bind call is timed between startMeasure and stopMeasure under the same call
        // signature.
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Reconnecting needs no action here; an offline dialog opened by onDisconnected is not closed
     * from this fragment.
     */
    @Override
    public void onConnected()
    {

    }
}
