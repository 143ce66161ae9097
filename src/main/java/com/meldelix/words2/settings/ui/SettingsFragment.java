/*
 * Shows the settings screen as a vertical list. onCreateView inflates the layout, binds the
 * RecyclerView field, builds a settings component around a module that holds this fragment, and
 * injects the adapter, then connects the list and the adapter. The presenter side drives the
 * screen through setRecyclerViewPresenters and scrollToItem, and fragment enter and leave events
 * are passed on to the adapter. Both binding and injection must happen before setUpRecyclerView,
 * which uses mRecyclerView and adapter.
 */
package com.meldelix.words2.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends MvpFragment<Words2SettingsPresenter>
        implements SettingsView {

    @BindView(R.id.recycler_settings)
    RecyclerView mRecyclerView;

    @Inject
    protected RecyclerViewAdapter adapter;


    /**
     * Replaced each time onCreateView runs.
     */
    private SettingsFragmentDxComponent settingsComponent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_new, container, false);
        // The returned Unbinder is not kept.
        bindViews(this, view);

        // Initialize the Dx Component.
        settingsComponent = W2ComponentProvider.get().newSettingsActivityComponent(new SettingsDxModule(this));
        // Injection fills adapter before it is given to the RecyclerView below.
        settingsComponent.inject(this);

        setUpRecyclerView();
        return view;
    }


    private void setUpRecyclerView() {
        // Fixed size tells the RecyclerView that changes to the adapter's contents do not change
        // its own dimensions, so it can skip relaying out itself for them.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEnabled(true);

        // disable change animation
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Only SimpleItemAnimator offers this switch, so any other animator is left as it is. With
        // the switch off, item updates redraw in place without a cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        // Presenters that arrive before injection are dropped, because adapter is still null then.
        if (adapter != null) {
            adapter.setPresenters(presenters);
        }
    }

    @Override
    public void scrollToItem(int itemIndex) {
        // Relies on the layout manager set in setUpRecyclerView; scrollToPosition jumps to the
        // item without animating.
        mRecyclerView.getLayoutManager().scrollToPosition(itemIndex);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // Notify adapter view is active
        if (adapter != null) {
            adapter.onViewActive();
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();

        // Notify adapter view is no longer in foreground
        if (adapter != null) {
            adapter.onViewPaused();
        }
    }

    // Binds views with ButterKnife, or returns null when the butterknife SDK is disabled.
    public static Unbinder bindViews(Object target, View source) {
        // Logs every call. It returns null without binding when the SDK check fails; otherwise it
        // times ButterKnife.bind and returns its Unbinder.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
