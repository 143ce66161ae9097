/*
 * Runs the chat screen for one opponent and game. It binds the layout and sets up a
 * bottom-anchored RecyclerView over an injected adapter of per-message presenters. Clicks, keys,
 * focus, text and scroll events are all forwarded to mPresenter, which calls back through the
 * NewChatFragmentView methods to add or remove rows, scroll, and toggle banners, progress and
 * keyboards. Dependencies are injected in onCreate, and onCreateView must bind views and build
 * layoutManager before those callbacks run, because many of them use bound views or layoutManager
 * directly. A first-run stickers tutorial is prepared in setupStickersFTUE and played by
 * startStickersFTUE as a chain of view animations that stops once the presenter reports the
 * tutorial is over.
 */
package com.meldelix.words2.chat.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Constants;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.chat.ChatDxModuleV2;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChatFragmentV2 extends MvpFragment<ChatFragmentPresenter> implements View.OnKeyListener, NewChatFragmentView {
	/**
	 * Although named for sliding down, this animation plays in hideProgress. Its listener hides
	 * the progress views when it ends.
	 */
	@BindAnim(R.anim.pull_up_from_bottom)
	protected Animation mProgressSlideDown;
	@BindAnim(R.anim.pop_in_slow)
	protected Animation mProgressSlideUp;

	@Inject
	Words2Application mApp;
	@Inject
	RecyclerViewAdapter chatAdapter;

	@BindView(R.id.chat_background_shapes)
	protected View mChatOverlay;
	@BindView(R.id.chat_header)
	protected HeaderWithBack mHeader;
	@BindView(R.id.chat_no_messages)
	protected TextView mInvitationMessage;
	@BindView(R.id.chat_channel_closed)
	protected View mTextChannelIsClosed;
	@BindView(R.id.layout_progress)
	protected ViewGroup mLayoutProgress;
	@BindView(R.id.chat_progress)
	protected Words2ProgressView mProgress;
	@BindView(R.id.chat_edittext)
	protected EditText mTypedMessage;
	@BindView(R.id.chat_footer)
	protected View mChatFooter;
	@BindView(R.id.sendchatbutton)
	protected Button mSendButton;
	@BindView(R.id.rematch_button_view)
	protected FrameLayout mRematchButtonView;

	@BindView(R.id.rematch_request_button)
	protected Button mRematchButton;
	@BindView(R.id.tablet_chat_security_toolbar_view)
	protected View mTabletSecurityMenu;
	@BindView(R.id.chat_recyclerview)
	protected RecyclerView mChatRecyclerView;
	@BindView(R.id.chat_view_stickers_icon)
	protected ImageView mViewStickersIcon;
	@BindView(R.id.chat_view_stickers)
	protected LinearLayout mViewStickersContainer;
	@BindView(R.id.chat_view_stickers_keyboard)
	protected GridView mViewStickersKeyboard;

	@BindView(R.id.chat_banner_close)
	protected View mBannerClose;
	@BindView(R.id.chat_persistent_banner)
	protected ViewGroup mBannerLayout;
	@BindView(R.id.chat_banner_text)
	protected TextView mBannerText;

	@BindView(R.id.stickers_ftue)
	protected View mStickersFTUELayout;
	@BindView(R.id.stickers_ftue_close)
	protected View mStickersFTUELayoutClose;
	@BindView(R.id.stickers_ftue_image_center)
	protected View mStickersFtueImageCenter;
	@BindView(R.id.stickers_ftue_image_left)
	protected View mStickersFtueImageLeft;
	@BindView(R.id.stickers_ftue_image_right)
	protected View mStickersFtueImageRight;
	@BindView(R.id.stickers_ftue_text_introducing)
	protected View mStickersFtueTextIntroducing;
	@BindView(R.id.stickers_ftue_text_now)
	protected View mStickersFtueTextNow;
	@BindView(R.id.stickers_ftue_instruction)
	protected View mStickersFTUEInstructionLayout;
	@BindView(R.id.stickers_ftue_instruction_arrow)
	protected View mStickersFTUEInstructionArrow;
	@BindView(R.id.stickers_ftue_instruction_close)
	protected View mStickersFTUEInstructionClose;
	@BindView(R.id.stickers_ftue_instruction_text)
	protected TextView mStickersFTUEInstructionText;

	@BindView(R.id.gwf_banner_layout)
	protected View mGWFBanner;

	/**
	 * Set through newInstance before the fragment is shown. The presenter receives its own copies
	 * through setupGame.
	 */
	protected long opponentId;
	protected long gameId;

	/**
	 * Created in setupRecyclerView during onCreateView, so any method that reads it must not run
	 * before the view exists.
	 */
	private LinearLayoutManager layoutManager;
	private DefaultItemAnimator itemAnimator;
	/**
	 * Parallel to ftueScales: entry i of each array describes the same tutorial view. Both stay
	 * null unless setupStickersFTUE gets past its early returns.
	 */
	private View[] ftueViews;
	private float[] ftueScales;

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// Injection happens here so that mApp and chatAdapter are filled before onCreateView reads
		// them.
		injectDependencies();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the recycler view's hold on the injected adapter when the fragment is destroyed.
		mChatRecyclerView.setAdapter(null);
	}

	/**
	 * Hook for subclasses, called after the header's default buttons are set and before the game
	 * is loaded. It does nothing here.
	 */
	protected void customizeHeader(){}

	/**
	 * Stores the two ids through setters rather than arguments, so they are plain field values on
	 * the new instance.
	 */
	public static ChatFragmentV2 newInstance(long opponentId, long gameId) {
		ChatFragmentV2 f = new ChatFragmentV2();
		f.setOpponentId(opponentId);
		f.setGameId(gameId);
		return f;
	}

	public void setOpponentId(long opponentId) {
		this.opponentId = opponentId;
	}

	public void setGameId(long gameId) {
		this.gameId = gameId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(com.meldelix.wwf2.free.R.layout.fragment_chat_v2, container, false);
		// Views must be bound here, before any of the calls below touch them. The returned
		// Unbinder is not kept.
		safedkButterKnifeBind(this, v);

		mInvitationMessage.setVisibility(View.VISIBLE);

		// Send starts disabled. refreshUI re-enables it only when the box has text and an opponent
		// is set.
		mSendButton.setEnabled(false);

		// The presenter's progress-animating flag is true for exactly the span of this animation.
		// The null checks guard against the end callback arriving after the views are gone.
		mProgressSlideDown.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {
				mPresenter.setProgressAnimating(true);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if(mLayoutProgress != null)
					mLayoutProgress.setVisibility(View.GONE);
				if(mProgress != null)
					mProgress.setVisibility(View.GONE);
				mPresenter.setProgressAnimating(false);
			}
		});

		// Routes the edit box's keys to handleChatKey instead of to this fragment's onKey.
		mTypedMessage.setOnKeyListener((view, keyCode, event) -> handleChatKey(view, keyCode, event));
		// Current messages are reset before the adapter is attached in setupRecyclerView, so the
		// list starts from the presenter's fresh state.
		mPresenter.resetCurrentMessages();
		setupRecyclerView();

		updateChatFooter();

		// Phones get the compact header. Tablets use a height equal to the navigation bar plus the
		// toolbar, and a separate back icon.
		if(!mApp.isTablet()) {
			mHeader.setHeaderSmall();
        } else {
			mHeader.setHeaderHeight(Words2UXMetrics.navigationBarHeight + Words2UXMetrics.toolbarHeight);
			mHeader.setBackButtonResource(com.meldelix.wwf2.free.R.drawable.icon_back_states);
		}

        mHeader.setBackButtonVisible(View.VISIBLE);
        mHeader.setCloseButtonVisible(View.VISIBLE);
        mHeader.setCloseButtonResource(com.meldelix.wwf2.free.R.drawable.icon_more_states);

		customizeHeader();

		// The catch compiles only because the checked exceptions declared by updateGame derive
		// from ModelObjectNotFoundException. A missing game, message or user is reported to the
		// app and the view is still returned.
		try {
			updateGame(false);
		} catch (ModelObjectNotFoundException e) {
			mApp.caughtException(e);
		}

		// Resetting the stickers keyboard also sets the presenter's showing flag to false, so its
		// state matches the now-hidden panel.
		resetStickersKeyboard();
		initChatBanner();
		hideGWFBanner();
		setupStickersFTUE();

		// When either side has blocked the other, the closed-channel overlay replaces the input,
		// and the soft keyboard is forced to stay hidden for this window.
		if(mPresenter.isBlockingOrBlocked()) {
			applyChannelClosedState(true);
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}

		return v;
	}

	/**
	 * Enter on key-down appends a newline and consumes the event, so it never sends. Every other
	 * key and action falls through to default handling.
	 */
	private boolean handleChatKey(View v, int keyCode, KeyEvent event) {
		// Add a newline
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
			mTypedMessage.append("\n");
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getTotalItemCount() {
		return layoutManager.getItemCount();
	}

	@Override
	public int findFirstVisibleItemPosition() {
		return layoutManager.findFirstVisibleItemPosition();
	}

	@Override
	public int getVisibleItemCount() {
		// Counts only attached child views, meaning the rows laid out on screen, not the whole
		// list.
		return mChatRecyclerView.getChildCount();
	}

	@Override
	public void startStickersFTUE(final ChatFragmentPresenter presenter) {
		mTypedMessage.setFocusable(false);
		mTypedMessage.setEnabled(false);

		// start first animation
		animateStickersFTUEStep(0, presenter);

		// The last view ("now" text) is never part of the step chain. It only fades in after a 400
		// ms delay while the steps run. The chain is started by the animateStickersFTUEStep(0,
		// ...) call above, and both depend on ftueViews having been filled by setupStickersFTUE.
		int lastViewIndex = ftueViews.length - 1;
		ftueViews[lastViewIndex].setVisibility(View.VISIBLE);
		ftueViews[lastViewIndex].animate()
				.alpha(1f)
				.setStartDelay(400)
				.setDuration(400)
				.start();
		mHeader.setAvatarVisibility(View.GONE);
		// The close button becomes visible only when its fade-in actually starts.
		mStickersFTUELayoutClose.animate().alpha(1f).setDuration(400).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				mStickersFTUELayoutClose.setVisibility(View.VISIBLE);
			}
		}).start();
	}

	@Override
	public void showGWFBanner() {
		mGWFBanner.setVisibility(View.VISIBLE);
	}

	@Override
	public void closeGWFBanner() {
		// Fades out over 500 ms and then removes the banner from layout. Its alpha is left at 0.
		mGWFBanner.animate().setDuration(500).alpha(0.0f).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				mGWFBanner.setVisibility(View.GONE);
			}
		}).start();
	}

	@Override
	public void showZChatBanner() {
		mBannerLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void closeZChatBanner() {
		// Same fade-then-GONE as closeGWFBanner, but with the animator's default duration.
		mBannerLayout.animate().alpha(0.0f).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				mBannerLayout.setVisibility(View.GONE);
			}
		})
		.start();
	}

	@Override
	public void clearFTUE() {
		// Reverses the input lock from startStickersFTUE. It also restores focusable-in-touch-mode
		// so the box can take touch focus again.
		mTypedMessage.setEnabled(true);
		mTypedMessage.setFocusable(true);
		mTypedMessage.setFocusableInTouchMode(true);

		// Running animations are cancelled before the views are hidden. Later steps also check
		// isInStickersFTUE and stop on their own.
		mStickersFTUELayout.animate().cancel();
		mStickersFTUEInstructionLayout.animate().cancel();
		mStickersFTUEInstructionArrow.animate().cancel();

		mStickersFTUELayout.setVisibility(View.GONE);
		mStickersFTUELayoutClose.setVisibility(View.GONE);
		mStickersFTUEInstructionLayout.setVisibility(View.GONE);
		mStickersFTUEInstructionArrow.setVisibility(View.GONE);

		mHeader.setAvatarVisibility(View.VISIBLE);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			if(mPresenter != null) {
				mPresenter.setFragmentListener((ChatFragmentListener) activity);
			}
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement ChatFragmentListener");
		}
	}

	/**
	 * Visibility hints can come before onCreateView. In that case the presenter is not told,
	 * because getView() is still null.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only forward the hint once the view exists
		if ( getView() == null) {
			return;
		}

		mPresenter.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void setListener(ChatFragmentListener listener) {
		mPresenter.setFragmentListener(listener);
	}

	@OnClick(R.id.chat_avatar)
	protected void onAvatarClicked() {
		mPresenter.onAvatarClicked();
	}

	@OnClick(R.id.sendchatbutton)
	protected void sendChat() {
		mPresenter.sendChat();
	}

	@OnClick({R.id.btn_close, R.id.tablet_chat_security_toolbar_view})
	protected void handleShowSecurityMenuDialog() {
		mPresenter.handleShowSecurityMenuDialog();
	}

	@OnClick(R.id.btn_back)
	protected void onBackButtonClicked() {
		mPresenter.onBackButtonClicked();
	}

	@OnClick(R.id.chat_edittext)
	protected void onChatEditViewClicked() {
		mPresenter.onChatEditViewClicked();
	}

	@OnClick(R.id.rematch_request_button)
	protected void rematchButtonClicked() {
		mPresenter.rematchButtonClicked();
	}

	@OnClick(R.id.chat_banner_close)
	protected void onZChatBannerCloseClicked() {
		mPresenter.onZChatBannerCloseClicked();
	}

	@OnClick(R.id.chat_view_stickers_icon)
	protected void onStickersButtonClicked() {
		mPresenter.onStickersButtonClicked();
	}

	@OnClick({R.id.stickers_ftue_close, R.id.stickers_ftue_instruction_close})
	protected void onStickersFTUEClose() {
		mPresenter.onStickersFTUEClose();
	}

	@OnEditorAction(R.id.chat_edittext)
	protected boolean onEditorActionChatMessage(int actionId, KeyEvent keyEvent) {
		return mPresenter.onEditorActionChatMessage(actionId, keyEvent);
	}

	@OnFocusChange(R.id.chat_edittext)
	protected void onFocusChangeChatMessage() {
		mPresenter.onFocusChangeChatMessage();
	}

	@OnItemClick(R.id.chat_view_stickers_keyboard)
	protected void onStickerItemClicked(int position) {
		mPresenter.onStickerItemClicked(position);
	}

	@OnTextChanged(value = R.id.chat_edittext, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	protected void handleChatAfterTextChange(Editable s) {
		mPresenter.handleChatAfterTextChange(s);
	}

	/**
	 * The soft keyboard is hidden first. The sticker panel opens 100 ms later so the two do not
	 * show at once.
	 */
	@Override
	public void showStickersKeyboard() {
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mTypedMessage.getWindowToken(), 0);
		UIUtils.runOnUIThreadDelayed(() -> showStickersKeyboardView(),100);
	}

	/**
	 * Opening the panel sets the presenter's showing flag and swaps the icon to its "on" drawable.
	 * hideStickersKeyboard undoes both.
	 */
	private void showStickersKeyboardView() {
		mViewStickersContainer.setVisibility(View.VISIBLE);
		mPresenter.setStickersKeyboardShowing(true);
		mViewStickersIcon.setImageResource(com.meldelix.wwf2.free.R.drawable.icon_sticker_on); // update icon
	}

	@Override
	public void hideStickersKeyboard() {
		if(mViewStickersKeyboard != null) {
			mViewStickersContainer.setVisibility(View.GONE);
			mPresenter.setStickersKeyboardShowing(false);
			mViewStickersIcon.setImageResource(com.meldelix.wwf2.free.R.drawable.icon_sticker_off); // update icon
		}
	}

	@Override
	public void onDelayedChatBackClicked() {
		if (getView() != null) {
			getView().postDelayed(() -> navigateBack(), 250L);
		}
	}

	private void navigateBack()
	{
		Activity getActivity = getActivity();
		if (getActivity != null && !getActivity.isFinishing() && isAdded()) {
			getActivity.onBackPressed();
		}
	}
	
	/**
	 * Returns true only when a sticker panel was open and has now been closed, so the caller can
	 * treat the back action as used up.
	 */
	@Override
	public boolean closeKeyboard() {
		if (isAdded() && mPresenter.isStickersKeyboardShowing()) {
			hideStickersKeyboard();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sends on Enter key-up. The edit box itself uses handleChatKey, so this applies only where
	 * the fragment is registered as the listener.
	 */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
			sendChat();
			return true;
		}
		return false;
	}

	@Override
	public int getChatOverlayVisibility() {
		return mChatOverlay.getVisibility();
	}

	@Override
	public void setStickersIconVisibility(int visibility) {
		if (mViewStickersIcon != null) {
			mViewStickersIcon.setVisibility(visibility);
		}
	}

	@Override
	public void setZChatBannerVisibility(int visibility) {
		if (mBannerLayout != null) {
			mBannerLayout.setVisibility(visibility);
		}
	}

	@Override
	public void setInvitationMessageVisibility(int visibility) {
		if (mInvitationMessage != null) {
			mInvitationMessage.setVisibility(visibility);
		}
	}

	@Override
	public View getChildAt(int index) {
		return mChatRecyclerView.getChildAt(index);
	}

	@Override
	public void scrollToPositionWithOffset(int position, int offset) {
		layoutManager.scrollToPositionWithOffset(position, offset);
	}

	@Override
	public IBinder getWindowToken() {
		return mTypedMessage.getWindowToken();
	}

	@Override
	public void handleDataChange(BaseChatPresenter presenter) {
		chatAdapter.handleDataChange(presenter);
	}

	@Override
	public int getIndexOfPresenter(BaseChatPresenter presenter) {
		return chatAdapter.getIndexOfPresenter(presenter);
	}

	/**
	 * Every row in the chat adapter must be a chat presenter. Any other type at the index raises
	 * IllegalStateException instead of returning null.
	 */
	@Override
	public ChatRecyclerViewPresenter getPresenter(int index) {
		RecyclerViewPresenter recyclerViewPresenter = chatAdapter.getPresenter(index);
		if (recyclerViewPresenter instanceof ChatRecyclerViewPresenter) {
			return (ChatRecyclerViewPresenter) recyclerViewPresenter;
		} else {
			throw new IllegalStateException("All presenters in chat must be chat recyclerview presenters");
		}
	}

	@Override
	public void addPresentersAndNotify(List<ChatRecyclerViewPresenter> presenters, int startingIndex) {
		if (!ListUtils.isEmpty(presenters)) {
			for (ChatRecyclerViewPresenter presenter : presenters) {
				chatAdapter.addPresenter(presenter);
			}
			chatAdapter.notifyItemRangeInserted(startingIndex, presenters.size());
		}
	}

	@Override
	public void setPresenters(List<ChatPanelData> panels) {
		// Panels the presenter cannot convert come back null and are dropped, so the adapter may
		// hold fewer rows than there are panels.
		List<ChatRecyclerViewPresenter> presenters = new ArrayList<>();
		// convert each panel into a presenter
		for (ChatPanelData data : panels) {
			ChatRecyclerViewPresenter presenter = mPresenter.convertPanelDataToPresenter(data);
			if (presenter != null) {
				presenters.add(presenter);
			}
		}
		chatAdapter.setPresenters(presenters);
		// Called after the adapter's list is replaced, because any expanded row from the old list
		// no longer applies.
		mPresenter.resetExpandedPresenter();
	}

	@Override
	public boolean containsItem(ChatRecyclerViewPresenter presenter) {
		return chatAdapter.containsItem(presenter);
	}

	@Override
	public void removeAllItems() {
		chatAdapter.removeAllItems();
	}

	@Override
	public void smoothScrollToBottom() {
		// With 5 items this scrolls to position 4. With none it does nothing, which avoids asking
		// for position -1.
		if(layoutManager.getItemCount() > 0)
			mChatRecyclerView.smoothScrollToPosition(layoutManager.getItemCount()-1);
	}

	@Override
	public void removeItem(ChatRecyclerViewPresenter presenter, int position) {
		chatAdapter.removeItem(presenter, position);
	}

	@Override
	public void removeItemAndPrevious(ChatRecyclerViewPresenter presenter) {
		chatAdapter.removeItemAndPrevious(presenter);
	}

	@Override
	public void showProgress() {
		// Starts the show animation and makes both views visible right away. hideProgress hides
		// them only when its animation ends.
		mLayoutProgress.startAnimation(mProgressSlideUp);
		mLayoutProgress.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		// Runs the hide animation only when the progress layout is visible, so repeated calls do
		// not replay it.
		if(mLayoutProgress.getVisibility() == View.VISIBLE)
			mLayoutProgress.startAnimation(mProgressSlideDown);
	}

	@Override
	public void setChatText(String value) {
		mTypedMessage.setText(value);
	}

	@Override
	public void setSendButtonEnabled(boolean enabled) {
		mSendButton.setEnabled(enabled);
	}

	@Override
	public void refreshUI(boolean scrollToBottom) {
		// Jumps without animation, unlike smoothScrollToBottom. An empty list is skipped.
		if (scrollToBottom && layoutManager.getItemCount() > 0) {
			layoutManager.scrollToPosition(layoutManager.getItemCount()-1);
		}
		
		// An opponent id of -1 locks both the send button and the text box. Otherwise the box is
		// enabled and send follows whether any text (including whitespace) is present.
		if (mPresenter.getOpponentId() == -1L) {
			mSendButton.setEnabled(false);
			mTypedMessage.setEnabled(false);
		} else {
			boolean hasAnyText = mTypedMessage.getText().length()>0;
			mSendButton.setEnabled(hasAnyText);
			mTypedMessage.setEnabled(true);
		}

		updateChatFooter();
	}

    @Override
    public void setHeaderVisibility(int value) {
		mHeader.setVisibility(value);
    }

	@Override
	public void updateGame(boolean isUserVisibleHint) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException {
		mPresenter.updateGame(isUserVisibleHint);
	}

	/**
	 * The landscape text size is applied only while the banner is visible. The tablet security
	 * toolbar is made visible whenever it is bound.
	 */
	@Override
	public void updateChatBannerTextSize() {
		// Ok if the banner layout is not inflated.
		if (mBannerLayout != null && mBannerLayout.getVisibility() == View.VISIBLE) {
			mBannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.meldelix.wwf2.free.R.dimen.persistent_chat_banner_text_size_landscape));
		}

		// Ok if not inflated.
		if (mTabletSecurityMenu != null) {
			mTabletSecurityMenu.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void updateHeader(User opponent, String headerName) {
		if(mHeader != null) {
			mHeader.setTitle(headerName);
			// The regular font is set first. If the title then measures wider than the landscape
			// header limit, the smaller font replaces it. The opponent passed in must be non-null
			// because its tile letter is read.
			if (mApp.isWords3UI()) {
				mHeader.setTitleFont(getContext().getResources().getInteger(com.meldelix.wwf2.free.R.integer.chat_header_name_font));
				if(mHeader.getTitleSize(mHeader.getTitle()) > Words2UXMetrics.headerTitleMaxWidthLandscape){
					mHeader.setTitleFont(getContext().getResources().getInteger(com.meldelix.wwf2.free.R.integer.chat_header_name_font_small));
				}
			}
			mHeader.initTitleLogo();
			mHeader.setTitleLogo(opponent, opponent.getTileDisplayLetter());
		}
	}

	@Override
	public void setupGame(long opponentId, long gameId) {
		mPresenter.setupGame(opponentId, gameId);
	}

	@Override
	public void showErrorMessage(String title, String message) {
		showDialog(NewAlertDialogFragment.createGeneralOkayDialog(getContext(), Constants.DialogId.CHAT_ERROR.ordinal(), title, message));
	}

	@Override
	public void showJoinFailDialog() {
		// The dialog appears only while the fragment is visible. Otherwise the failure shows
		// nothing.
		if(isVisible()) {
			showDialog(NewAlertDialogFragment.createGeneralOkayDialog(getContext(), Constants.DialogId.CHAT_JOIN_FAILED.ordinal(), getString(com.meldelix.wwf2.free.R.string.dialog_error), getString(com.meldelix.wwf2.free.R.string.chat_join_failed)));
		}
	}

	@Override
	public void hideSoftKeyboard() {
		if(getActivity() != null && isAdded()) {
			// Focus is cleared first so the edit box does not keep focus once the base class hides
			// the keyboard.
			mTypedMessage.clearFocus();
			super.hideSoftKeyboard();
		}
	}

	@Override
	public boolean isListAtBottom() {
		// True when empty, or when the first visible row is within the last screenful. For
		// example, 20 items and 5 visible rows give 15: a first visible row of 15 is at the
		// bottom, but 14 is not.
		int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
		int visibleItemCount = mChatRecyclerView.getChildCount();

		return layoutManager.getItemCount() == 0 || firstVisibleItem >= layoutManager.getItemCount() - visibleItemCount;
	}

	@Override
	public String getTrimmedChatMessage() {
		// Leading and trailing whitespace are removed here. refreshUI enables send on the raw text
		// length instead.
		return mTypedMessage.getText().toString().trim();
	}



	private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {

		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			// Each scroll change, whether by the user or by the code, is reported to the presenter
			// without the dx/dy deltas.
			mPresenter.onChatScrolled();
		}
	};

	private void setupRecyclerView() {
		layoutManager = new LinearLayoutManager(getContext());
		// Stacking from the end keeps a short chat anchored to the bottom, next to the input.
		layoutManager.setStackFromEnd(true);

		mChatRecyclerView.setFocusable(false);
		mChatRecyclerView.setAdapter(chatAdapter);
		mChatRecyclerView.addOnScrollListener(scrollListener);
		mChatRecyclerView.setHasFixedSize(true);
		mChatRecyclerView.setLayoutManager(layoutManager);

		itemAnimator = new DefaultItemAnimator();
		// Change animations are off, so an item updated in place redraws without the default
		// cross-fade.
		itemAnimator.setSupportsChangeAnimations(false);
		mChatRecyclerView.setItemAnimator(itemAnimator);
	}

	private void injectDependencies() {
		W2ComponentProvider.get().newChatDxComponentV2(new ChatDxModuleV2(this)).inject(this);
	}

	/**
	 * The sticker icon and panel start hidden. Later code can show the icon again, for example
	 * applyChannelClosedState when the channel is open and stickers exist.
	 */
	private void resetStickersKeyboard() {
		mViewStickersIcon.setVisibility(View.GONE);
		mViewStickersContainer.setVisibility(View.GONE);
		updateStickersKeyboard();
		mPresenter.setStickersKeyboardShowing(false);
	}

	/**
	 * A new adapter is built each time from the presenter's current sticker drawables, so calling
	 * this again refreshes the grid.
	 */
	@Override
	public void updateStickersKeyboard() {
		// May be null when not inflated.
		if (mViewStickersKeyboard != null) {
			mViewStickersKeyboard.setAdapter(new StickersKeyboardAdapter(getContext(), mPresenter.getAllStickerKeyboardDrawables()));
		}
	}

	private void initChatBanner() {
		mBannerLayout.setVisibility(View.GONE);

		// landscape uses a larger banner text size
		if (mApp.isLandscape()) {
			// Same landscape size that updateChatBannerTextSize applies. Here it is set once while
			// the banner is still hidden.
			mBannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.meldelix.wwf2.free.R.dimen.persistent_chat_banner_text_size_landscape));
		}
	}

	private void hideGWFBanner() {
		mGWFBanner.setVisibility(View.GONE);
	}

	/**
	 * Nothing is prepared when stickers are disabled or the tutorial was already seen. When the
	 * resources disable chat tutorials, it is marked as seen without being played, so it is
	 * skipped from then on.
	 */
	private void setupStickersFTUE() {
		// Early return for some easy cases first (stickers disabled, user has seen the ftue)
		if (!Words2Config.isStickersEnabled() || mPresenter.hasSeenStickersFTUE()) {
			return;
		}
		if (getResources().getBoolean(com.meldelix.wwf2.free.R.bool.chat_ftues_disabled)) {
			mPresenter.markStickersFTUESeen();
			return;
		}

		ftueViews = new View[] {
				mStickersFTUELayout,                // dimming view behind
				mStickersFtueTextIntroducing,    // introducing text
				mStickersFtueImageCenter,        // center sticker image
				mStickersFtueImageLeft,            // left sticker image
				mStickersFtueImageRight,        // right sticker image
				mStickersFtueTextNow            // "now" text
		};

		// Final scale for each view at the same index in ftueViews. The center sticker grows to
		// 1.6x, the side stickers to 1.2x, and the rest keep their size.
		ftueScales = new float[] {
				1f,							// dimming view behind
				1f,							// introducing text
				1.6f,						// center sticker image
				1.2f,						// left sticker image
				1.2f,						// right sticker image
				1f							// "now" text
		};

		mPresenter.setStickersFTUEInitialized(true);
	}

	/**
	 * Each step fades in and scales one view with overshoot over 400 ms, then its end listener
	 * starts the next index. With six views, steps 0 to 4 run in turn; when step 4 ends (4 < 4 is
	 * false), the views fade out and the instruction appears.
	 */
	private void animateStickersFTUEStep(final int index, final ChatFragmentPresenter presenter) {
		W2AnimationUtils.SimpleAnimatorListener listener = new  W2AnimationUtils.SimpleAnimatorListener() {
			@Override
			public void onAnimationStart(Animator arg0) {
				ftueViews[index].setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Any step that ends after the tutorial was closed stops the chain, so no later
				// view is revealed.
				if (!mPresenter.isInStickersFTUE()) { // the FTUE has ended, do not keep animation going
					return;
				}

				if (index < ftueViews.length - 2) {
					animateStickersFTUEStep(index + 1, presenter);
				} else {
					fadeOutFtueViews();
					showStickersFTUEInstruction();

					presenter.countStickersFTUE("step_2");
				}

			}
		};

		ftueViews[index].animate()
				.alpha(1f)
				.scaleX(ftueScales[index])
				.scaleY(ftueScales[index])
				.setInterpolator(new OvershootInterpolator())
				.setDuration(400L)
				.setListener(listener)
				.start();
	}

	private void fadeOutFtueViews() {
		// Starts at 1, leaving the dimming view at index 0 in place, because
		// showStickersFTUEInstruction moves it next.
		for (int j = 1; j < ftueViews.length; j++) {
			ftueViews[j].animate()
					.alpha(0)
					.setStartDelay(1000L)
					.setDuration(400L)
					.setListener(null)
					.start();
		}
	}

	/**
	 * The 1400 ms delay equals the 1000 ms delay plus 400 ms duration of fadeOutFtueViews. The
	 * dimming view therefore slides up by the footer's height just as the other views finish
	 * fading, and its end listener fades in the instruction and arrow.
	 */
	private void showStickersFTUEInstruction() {
		W2AnimationUtils.SimpleAnimatorListener listener = new  W2AnimationUtils.SimpleAnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				mStickersFTUEInstructionLayout.setVisibility(View.VISIBLE);
				mStickersFTUEInstructionLayout.animate()
						.alpha(1f)
						.setDuration(400L)
						.start();

				mStickersFTUEInstructionArrow.setVisibility(View.VISIBLE);
				mStickersFTUEInstructionArrow.animate()
						.alpha(1f)
						.setDuration(400L)
						.start();
			}
		};

		// move dimming view up by the footer height
		mStickersFTUELayout.animate()
				.setListener(listener)
				.translationYBy(-mChatFooter.getHeight())
				.setDuration(400L)
				.setStartDelay(1400L)
				.setInterpolator(new DecelerateInterpolator())
				.start();

	}

	@Override
	public void updateStickersFTUEInstruction() {
		// show the second instruction text and hide the arrow
		mStickersFTUEInstructionText.setText(getResources().getString(com.meldelix.wwf2.free.R.string.stickers_ftue_instruction_two));
		// The arrow used in the first instruction is removed for the second step, which only
		// changes the text.
		mStickersFTUEInstructionArrow.setVisibility(View.GONE);
	}

	private void applyChannelClosedState(boolean isClosed) {
		// The presenter's closed flag is set before any view changes, in both branches.
		mPresenter.setChatChannelClosed(isClosed);

		if(isClosed) {
			mChatOverlay.setVisibility(View.VISIBLE);
			mTextChannelIsClosed.setVisibility(View.VISIBLE);
			mTypedMessage.setVisibility(View.GONE);
			mSendButton.setVisibility(View.GONE);

			// may be null when not inflated
			if (mViewStickersIcon != null) {
				mViewStickersIcon.setVisibility(View.GONE);
			}
		} else {
			mChatOverlay.setVisibility(View.GONE);
			mTextChannelIsClosed.setVisibility(View.GONE);

			mTypedMessage.setVisibility(View.VISIBLE);
			mSendButton.setVisibility(View.VISIBLE);

			// may be null when not inflated
			if (mViewStickersIcon != null) {
				// Reopening shows the sticker icon only when stickers are enabled and the
				// presenter has stickers. Otherwise the icon keeps its current visibility.
				if (Words2Config.isStickersEnabled() && !mPresenter.isStickerMapEmpty()) {
					mViewStickersIcon.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	private void updateChatFooter() {
		// When chatting is allowed, the footer shows and the list gets bottom padding equal to the
		// edit box height. Otherwise the footer hides and the rematch invitation text is shown,
		// with the rematch button and its padding only in the words3 UI.
		if (mPresenter.canChat()) {
			mChatFooter.setVisibility(View.VISIBLE);
			mChatRecyclerView.setPadding(0,0,0,Words2UXMetrics.chatEditBoxHeight);
			mInvitationMessage.setText(getContext().getString(com.meldelix.wwf2.free.R.string.welcome_to_chat));
			mRematchButtonView.setVisibility(View.GONE);
			mTypedMessage.requestFocus();
		} else {
			if (mApp.isWords3UI()) {
				mChatRecyclerView.setPadding(0,0,0,Words2UXMetrics.w3RematchButtonHeight);
				mRematchButtonView.setVisibility(View.VISIBLE);
			}
			mInvitationMessage.setText(getContext().getString(com.meldelix.wwf2.free.R.string.chat_rematch_invitation_text));
			mChatFooter.setVisibility(View.GONE);
		}
	}

	// ButterKnife binding wrapped by SafeDK; binds nothing and returns null when the SDK is disabled
	public static Unbinder safedkButterKnifeBind(Object target, View source) {
		// The bind is logged and then timed between start and stop measurements when it is
		// enabled.
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
		if (!DexBridge.isSDKEnabled("butterknife")) {
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("butterknife",
				"Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
		Unbinder unbinder = ButterKnife.bind(target, source);
		instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
		return unbinder;
	}
}
