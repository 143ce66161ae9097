/*
 * Fragment for the first-run opponent picker. onCreateView inflates the layout, binds views
 * through trackedBind, writes the user's name into the footer, builds a Dagger component to inject
 * the adapter, then wires the RecyclerView and marks the view as created. Outside callers reach it
 * through onConnected, onDisconnected, replaceOpponentEntries and notifyAdapterDataSetChanged,
 * while search text and skip clicks flow back to mPresenter. Injection has to come before
 * setupRecyclerView, because the adapter field is only filled by dxComponent.inject.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;

import java.util.List;

import javax.inject.Inject;

public class W3FTUEFragment extends MvpFragment<W3FTUEPresenter> {
    /**
     * These fields are filled by W3FTUEFragment_ViewBinding during trackedBind; they are null
     * before onCreateView and are set back to null by that binding's unbind.
     */
    @BindView(R.id.ftue_search) View mFTUESearch;
    @BindView(R.id.edittext_ftue_search) EditText_Museo mEditTextSearch;
    @BindView(R.id.ftue_footer_text) TextView mFooterTextview;
    @BindView(R.id.ftue_recycler_view)
    protected RecyclerView mRecyclerView;

    @Inject
    RecyclerViewAdapter adapter;

    /**
     * Each onCreateView builds a new component around a fresh W3FTUEDxModule wrapping this
     * fragment.
     */
    private W3FTUEDxComponent dxComponent;
    /**
     * Becomes true only as the last step of onCreateView and is never reset in this class.
     */
    private boolean viewCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ftue_pick_opponent, container, false);
        // Binding runs first because the null check on mEditTextSearch and the footer write below
        // read the bound fields.
        trackedBind(this, view);
        if (mEditTextSearch != null) {
            mEditTextSearch.addXButton(android.R.drawable.presence_offline);
            mEditTextSearch.setOnKeyboardDismissListener(new EditText_Museo.OnKeyboardDismissListener() {
                @Override
                public void onDismiss() {
                    mEditTextSearch.clearFocus();
                }
            });
        }

        try {
            // The username is the format argument of ftue_your_username_is; for a user named sam,
            // the footer shows that string with sam substituted.
            String myUsername = Words3Application.getInstance().getUserCenter().getUser().getUsername();
            String footerText = Words3Application.getInstance().getApplicationContext().getString(R.string.ftue_your_username_is, myUsername);
            mFooterTextview.setText(footerText);
        } catch (UserNotFoundException e) {
            // No user yet: the footer keeps its default text
        }

        // Inject our Dagger component
        dxComponent = W3ComponentProvider.get().W3FTUEDxComponent(new W3FTUEDxModule(this));
        // Must precede setupRecyclerView so that adapter is non-null when handed to the
        // RecyclerView.
        dxComponent.inject(this);

        setupRecyclerView();

        // Set last, so inFragment keeps returning false if any earlier step threw.
        viewCreated = true;
        return view;
    }

    public void onConnected() {
        // Only makes the search section visible; nothing in this class hides it again.
        mFTUESearch.setVisibility(View.VISIBLE);
    }

    public void onDisconnected() {
        // Close the hosting activity unless it is already finishing
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    private void setupRecyclerView() {
        // A fixed size lets RecyclerView skip remeasuring itself when its contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Change animations are switched off so updated rows redraw in place without
        // SimpleItemAnimator's default cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public boolean inFragment() {
        // Reports true from the end of the first onCreateView onward.
        return viewCreated;
    }

    @UiThread
    public void replaceOpponentEntries(List<RecyclerViewPresenter> presenters) {
        // Swaps the whole presenter list and redraws every row; adapter is null before
        // onCreateView, so calling this earlier fails.
        adapter.setPresenters(presenters);
        adapter.notifyDataSetChanged();
    }

    @UiThread
    public void notifyAdapterDataSetChanged() {
        // Redraws all rows without replacing the presenter list held by the adapter.
        adapter.notifyDataSetChanged();
    }

    // Runs ButterKnife.bind through SafeDK's timing; binds without timing when the SDK is disabled
    public static Unbinder trackedBind(Object target, View source) {
        // startMeasure and stopMeasure are given the same signature string, which pairs the two
        // calls into one timing; onCreateView discards the returned Unbinder.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return ButterKnife.bind(target, source);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so this fragment never claims a back press.
        return false;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_ftue_skip)
    protected void onSkipClicked() {
        // Reached through the debounced click listener that W3FTUEFragment_ViewBinding attaches to
        // the skip button.
        mPresenter.onSkipClicked();
    }

    @SuppressWarnings("unused")
    @OnTextChanged(R.id.edittext_ftue_search)
    protected void onSearchText(CharSequence text, int start, int before, int count) {
        // Trimming means that "  sam " and "sam" reach the presenter as the same query, and text
        // made only of spaces arrives as an empty string.
        String trimmed = text.toString().trim();
        mPresenter.onSearchTextChanged(trimmed);
    }
}
