/*
 * Shows one user's badge case and its intro overlay. onCreateView binds views, injects through a
 * component built with this fragment as the view, sets up the list, and passes the intent's user
 * id to the presenter. Rows arrive through updateAdapterDataSafe, and startBadgeCaseFtue plays the
 * overlay. ftueReady is shared by the overlay animation, hideFtue and the two tap handlers, so
 * taps only close the overlay once its call-to-action has finished appearing.
 */
package com.meldelix.words2.ui.badge.badgecase;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.ui.discover.CustomLinearLayoutManager;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.AnimUtils;
import com.meldelix.words2.utils.UIUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class W2BadgeCaseFragment extends MvpFragment<W2BadgeCasePresenter> implements BadgeCaseView {
	@BindView(R.id.badge_case_ftue_layout) FrameLayout mBadgeCaseFtueLayout;
	@BindView(R.id.badge_case_ftue_layout_close) View mBadgeCaseFtueLayoutClose;
	@BindView(R.id.badge_case_content) RecyclerView mRecyclerView;
	@BindView(R.id.badge_case_ftue_cta) TextView mTextViewFtueCTA;
	@BindView(R.id.badge_ftue_left_imageview) ImageView mImageViewBadgeLeft;
	@BindView(R.id.badge_ftue_center_imageview) ImageView mImageViewBadgeCenter;
	@BindView(R.id.badge_ftue_right_imageview) ImageView mImageViewBadgeRight;
	@Inject protected RecyclerViewAdapter adapter;
	/**
	 * Set up by startBadgeCaseFtue. It is true only from the end of the call-to-action fade-in
	 * until the next hideFtue.
	 */
	AtomicBoolean ftueReady;

	/**
	 * Also injects the presenter and adapter, so it must run before setupRecyclerView, which
	 * attaches adapter to the list.
	 */
	protected void buildObjectGraph() {
		Words2Application.getInstance().getWords2DxComponent().newBadgeCaseDxComponent(new BadgeCaseDxModule(this))
				.inject(this);
	}

	protected void setupRecyclerView() {
		// disable vertical scroll
		CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
		layoutManager.setCanScrollVertically(false);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(adapter);

		RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();

		// With change animations off, a row updated in place is redrawn directly instead of
		// cross-faded.
		if (itemAnimator instanceof DefaultItemAnimator) {
			((DefaultItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(com.meldelix.wwf2.free.R.layout.fragment_badge_case, container, false);
		ButterKnife.bind(this, rootView);

		// Order matters here: ButterKnife must bind mRecyclerView and injection must set adapter
		// before setupRecyclerView uses both.
		buildObjectGraph();
		setupRecyclerView();

		// Falls back to -1 when the intent has no user_id extra, and that value is passed on
		// unchanged.
		long uid = getActivity().getIntent().getLongExtra("user_id", -1L);

		presenter.initializeForUser(uid);

		return rootView;
	}

	@Override
	public void startBadgeCaseFtue() {
		// A new flag starting at false, so taps during the intro animation are ignored.
		ftueReady = new AtomicBoolean(false);
		AnimationSet nextLevelBadgeAnim;

		// Visibility is switched on in onAnimationStart, so the overlay appears only once its
		// one-second fade to full alpha begins.
		mBadgeCaseFtueLayout.animate().alpha(1f).setDuration(1000L).setListener(new AnimUtils.SimpleAnimatorListener(){
			@Override public final void onAnimationStart(Animator animation) {
				mBadgeCaseFtueLayout.setVisibility(View.VISIBLE);
			}
		}).start();
		// Each badge loads its own AnimationSet because the start offset belongs to the instance.
		// The overshoot on the first child gives the pop. The offsets stagger the badges left,
		// right, then center at 500, 700 and 900 ms.
		nextLevelBadgeAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.fade_in_pop_in);
		nextLevelBadgeAnim.getAnimations().get(0).setInterpolator(new OvershootInterpolator(5.0f));
		nextLevelBadgeAnim.setStartOffset(500L);
		mImageViewBadgeLeft.startAnimation(nextLevelBadgeAnim);
		nextLevelBadgeAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.fade_in_pop_in);
		nextLevelBadgeAnim.getAnimations().get(0).setInterpolator(new OvershootInterpolator(5.0f));
		nextLevelBadgeAnim.setStartOffset(700L);
		mImageViewBadgeRight.startAnimation(nextLevelBadgeAnim);
		nextLevelBadgeAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.fade_in_pop_in);
		nextLevelBadgeAnim.getAnimations().get(0).setInterpolator(new OvershootInterpolator(5.0f));
		nextLevelBadgeAnim.setStartOffset(900L);
		mImageViewBadgeCenter.startAnimation(nextLevelBadgeAnim);
		// Starts at 1700 ms and lasts 625 ms, so it ends at about 2325 ms. Taps then become
		// active, and the overlay hides itself 8000 ms later, about 10.3 s after the start, unless
		// tapped first.
		mTextViewFtueCTA.animate().alpha(1f).setStartDelay(1700L).setDuration(625L).setListener(new AnimUtils.SimpleAnimatorListener() {
			@Override public void onAnimationStart(Animator animator) {
				mTextViewFtueCTA.setVisibility(View.VISIBLE);
			}

			@Override public void onAnimationEnd(Animator animator) {
				ftueReady.set(true);
				UIUtils.runOnUIThreadDelayed(new Runnable() {
					@Override public void run() {
						hideFtue();
					}
				}, 8000L);
			}
		}).start();
	}

	/**
	 * Clearing the flag first stops further taps from starting another fade-out. Cancelling clears
	 * any fade-ins still running. GONE is set on both end and cancel, so the overlay ends hidden
	 * even if another animation interrupts the 600 ms fade.
	 */
	final void hideFtue() {
		ftueReady.set(false);
		mBadgeCaseFtueLayout.animate().cancel();
		mTextViewFtueCTA.animate().cancel();
		mBadgeCaseFtueLayout.animate().alpha(0f).setDuration(600L).setListener(new AnimUtils.SimpleAnimatorListener() {
			@Override public final void onAnimationEnd(Animator animation) {
				mBadgeCaseFtueLayout.setVisibility(View.GONE);
			}

			@Override public final void onAnimationCancel(Animator animation) {
				mBadgeCaseFtueLayout.setVisibility(View.GONE);
			}
		}).start();
	}

	@OnClick(R.id.button_headerwithback_back)
	public void onHeaderBackClicked() {
		final Activity activity = getActivity();

		// Skips when the fragment is detached or the activity is already finishing, so back is not
		// delivered to a closing activity.
		if (activity != null && !activity.isFinishing()) {
			hideSoftKeyboard();
			activity.onBackPressed();
		}
	}

	@OnClick(R.id.badge_case_ftue_layout_close)
	public void onFtueCloseClicked() {
		// A tap on the close control does nothing until the intro has finished.
		if (ftueReady.get()) {
			hideFtue();
		}
	}

	@OnClick(R.id.badge_case_ftue_layout)
	public void onFtueBackgroundClicked() {
		// The background tap follows the same rule as the close control.
		if (ftueReady.get()) {
			hideFtue();
		}
	}

	@UiThread
	@Override
	public void updateAdapterDataSafe(@NonNull final List<RecyclerViewPresenter> presenters) {
		// The adapter is only changed inside the runnable handed to
		// UIUtils.runOnUIThreadImmediate.
		UIUtils.runOnUIThreadImmediate(new Runnable() {
			@Override public void run() {
				adapter.setPresenters(presenters);
			}
		});
	}
}
