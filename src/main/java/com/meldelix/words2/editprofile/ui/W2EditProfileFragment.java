/*
 * Runs the edit-profile screen: it inflates the layout, binds its views, injects the presenter and
 * list adapter, then hands control to the presenter along with a force-refresh flag read from the
 * host activity's intent. The presenter drives the screen back through setPresenters,
 * enableSave/disableSave and the progress spinner calls. Back clicks, keyboard events and activity
 * results go the other way, to the presenter. A full-screen progress overlay slides in and out
 * using two animations loaded in setupViews; the hide animation's end listener is what actually
 * makes the overlay disappear.
 */
package com.meldelix.words2.editprofile.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class W2EditProfileFragment extends MvpFragment<EditProfileFragmentPresenter> implements View.OnClickListener, EditProfileFragmentView {
    @BindView(R.id.edit_profile_header)
    protected HeaderWithBack mHeader;
    @BindView(R.id.recyclerview_profile_edit)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.layout_editprofile_loading)
    protected ViewGroup mProgress;
    @BindView(R.id.progressbar_editprofile_loading)
    protected View mProgressView;

    @Inject
    protected RecyclerViewAdapter adapter;

    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * Builds the edit-profile component around a module that holds this fragment and injects into
     * it, which fills mPresenter and adapter; it must run before setupViews or initialize touches
     * either of them.
     */
    protected void buildObjectGraph() {
        W2ComponentProvider.get().newEditProfileDxComponent(new EditProfileDxModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_fragment_profile_edit, container, false);
        // Views must be bound before setupViews uses them; if the binder returns null because
        // ButterKnife is disabled, the @BindView fields stay null, and only the mProgress null
        // checks below guard against that.
        bindWithButterKnife(this, rootView);

        // An absent extra yields the false default, and a null intent also yields false.
        boolean forceRefresh = getBooleanExtraTracked(getActivity().getIntent(),
                "FORCE_REFRESH", false);

        buildObjectGraph();
        setupViews();

        // Runs last so the presenter starts with the header, layout manager and visible spinner
        // already in place.
        mPresenter.initialize(forceRefresh);

        return rootView;
    }

    @Override
    public void finishFragment() {
        // Finishing here only hides the keyboard; leaving the screen is not done by this method.
        hideSoftKeyboard();
    }

    public void setupViews() {
        // set up the recycler view
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // set up the header
        mHeader.setTitle(getString(R.string.profile_edit_title));
        // The close button is hidden but is given the save drawable and text, so it serves as the
        // save button that enableSave and disableSave switch on and off.
        mHeader.setBackButtonVisible(View.VISIBLE);
        mHeader.setCloseButtonVisible(View.GONE);
        mHeader.setCloseButtonDrawableAndText(R.drawable.button_save_states, R.string.profile_edit_save);
        mHeader.setHeaderBackgroundDrawable(R.drawable.header_bg_small);
        // One listener covers the whole header; onClick picks out the back button by its id.
        mHeader.setOnClickListener(this);

        // Set up the top header background
        setupTopHeaderBackground();

        // set up the two animations used to show and hide the progress spinner
        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_up_from_bottom);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_to_bottom);
        // The overlay is made visible as soon as it starts showing, but it is hidden only here,
        // when the exit animation ends, so the slide-out stays visible while it plays.
        hideAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (mProgress != null) { mProgress.setVisibility(View.GONE); }
                if (mProgressView != null) { mProgressView.setVisibility(View.GONE); }
            }
        });

        // The spinner is shown from the first layout until the presenter calls
        // dismissProgressSpinner.
        showProgressSpinner();
    }

    /**
     * Empty hook that a subclass can override to style the top header.
     */
    protected void setupTopHeaderBackground() {}

    /**
     * Sets the presenters bound to the recycler view
     */
    @Override
    public void setPresenters(List<RecyclerViewPresenter> presenters) {
        // Spacers are added to the same list before the adapter receives it, so a subclass can
        // insert extra rows; the adapter is attached only after its presenters are set.
        addSpacers(presenters);
        adapter.setPresenters(presenters);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Empty hook; a subclass can override it to insert spacer presenters into the list in place.
     */
    protected void addSpacers(List<RecyclerViewPresenter> presenters) {}

    @Override
    public void enableSave() {
        mHeader.setCloseButtonEnabled(true);
    }

    @Override
    public void disableSave() {
        mHeader.setCloseButtonEnabled(false);
    }

    /***
     * Forwards the activity result to the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code is forwarded unfiltered, so the presenter decides which results it
        // handles.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    public void onKeyboardShown() {
        mPresenter.onKeyboardShown();
    }

    @Override
    public void showProgressSpinner() {
        // The isAdded check keeps getActivity from being used while detached. runOnUiThread lets
        // the presenter call this from any thread.
        if (isAdded()) {
            getActivity().runOnUiThread(this::startProgressEnterAnimation);
        }
    }

    private void startProgressEnterAnimation() {
        // A null mProgress means the views were never bound, so nothing is shown.
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
            mProgressView.setVisibility(View.VISIBLE);
            mProgress.startAnimation(showAnimation);
        }
    }

    @Override
    public void dismissProgressSpinner() {
        if (isAdded()) {
            getActivity().runOnUiThread(this::startProgressExitAnimation);
        }
    }

    private void startProgressExitAnimation() {
        // Only starts the exit animation; the visibility change happens in hideAnimation's end
        // listener.
        if (mProgress != null) {
            mProgress.startAnimation(hideAnimation);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other header view are ignored.
        if (v.getId() == R.id.button_headerwithback_back) {
            // The keyboard is hidden before the presenter handles back, while the focused view
            // still exists.
            hideSoftKeyboard();
            onBackButtonClicked();
        }
    }

    public void onBackButtonClicked() {
        mPresenter.onBackButtonClicked();
    }

    @Override
    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clear focus from any view that still has focus.
        if (mRecyclerView.getFocusedChild() != null) {
            // Only the recycler view's direct focused child is cleared; focus elsewhere in the
            // activity is left alone.
            mRecyclerView.getFocusedChild().clearFocus();
        }
    }

    // Binds views through SafeDK, which may disable ButterKnife and measures the call.
    public static Unbinder bindWithButterKnife(Object target, View source) {
        // The call is logged every time, even when binding is then skipped.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        // When the library is disabled nothing is bound and the caller gets null instead of an
        // Unbinder.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // Only the bind call is timed; start and stop use the same method signature string, so
        // they pair up as one measurement.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    // Reads a boolean extra, returning false when there is no intent.
    public static boolean getBooleanExtraTracked(Intent intent, String name, boolean defaultValue) {
        // Logged before the null check, so a missing intent is logged too.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getBooleanExtra(Ljava/lang/String;Z)Z");
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra(name, defaultValue);
    }
}
