/*
 * Shows another player's profile as a grid of presenter-driven rows under a header with back and
 * more buttons. The static factory stores the opponent id in both the argument bundle and a field.
 * onCreateView binds the views, then builds the dependency graph so the injected members exist
 * before the header and grid are configured. The presenter pushes row presenters through
 * setRecyclerViewPresenters, and each row's presenter decides how many grid columns that row
 * spans. Entering and leaving the fragment is forwarded to the adapter, and header clicks go
 * either to the host activity's back handling or to the presenter.
 */
package com.meldelix.words2.theirprofile.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2TheirProfileFragment extends MvpFragment<TheirProfileViewPresenter>
    implements TheirProfileView {
  /**
   * Total column count of the grid. A row whose presenter returns this same value fills a whole
   * line.
   */
  @Inject protected @Named("span_size") int spanSize;

  /**
   * Stays null until buildObjectGraph injects it, which is why the methods that use it check for
   * null first.
   */
  @Inject
  @Named("main_recycler_view_adapter")
  protected RecyclerViewAdapter mainRecyclerViewAdapter;

  @Inject ChatMuteEOSConfig chatMuteEOSConfig;

  /**
   * The id goes into the arguments so it survives when the system recreates the fragment through
   * its no-argument constructor, which skips the setter call.
   */
  public static W2TheirProfileFragment newInstance(long opponentUserId) {
    W2TheirProfileFragment theirProfileFragment = new W2TheirProfileFragment();
    Bundle args = new Bundle();
    args.putLong(ARG_OPPONENT_USER_ID, opponentUserId);
    theirProfileFragment.setArguments(args);
    theirProfileFragment.setOpponentUserId(opponentUserId);
    return theirProfileFragment;
  }

  @BindView(R.id.their_profile_fragment_header)
  protected HeaderWithBack mHeader;

  @BindView(R.id.their_profile_recycler_view)
  protected RecyclerView mRecyclerView;

  /**
   * -1 means no id has been set yet, and buildObjectGraph then reads the id from the arguments.
   */
  protected long opponentUserId = -1L;

  private static final String ARG_OPPONENT_USER_ID = "opponent_user_id";

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.their_profile_fragment_new, container, false);
    // Binding must come first because configureHeader and configureRecyclerView both touch mHeader
    // and mRecyclerView.
    safedkButterKnifeBind(this, rootView);

    // Injection runs before configuration: configureHeader reads chatMuteEOSConfig, and
    // configureRecyclerView needs spanSize and the adapter.
    buildObjectGraph();
    configureHeader();
    configureRecyclerView();
    return rootView;
  }

  protected void buildObjectGraph() {
    Bundle args = getArguments();
    // The arguments are read only while the field is still -1, so a value already set through
    // setOpponentUserId wins. If neither source has an id, the module receives -1.
    if (opponentUserId == -1L && args != null) {
      opponentUserId = args.getLong(ARG_OPPONENT_USER_ID, -1L);
    }
    // Creates a subcomponent bound to this view and the opponent id, then fills this fragment's
    // injected fields from it.
    Words2Application.getInstance()
        .getWords2DxComponent()
        .newTheirProfileViewDxComponent(new TheirProfileViewDxModule(this, opponentUserId))
        .inject(this);
  }

  private void configureHeader() {
    mHeader.setHeaderBackgroundDrawable(R.drawable.their_profile_fragment_header_background);
    mHeader.setBackButtonVisible(View.VISIBLE);

    // The close button shows a settings icon when chat mute is on and a more icon otherwise. Its
    // visibility is set separately by setMoreButtonVisible.
    boolean chatMuteEnabled = chatMuteEOSConfig.isChatMuteEnabled();
    mHeader.setCloseButtonResource(
        chatMuteEnabled ? R.drawable.icon_settings_chat_states : R.drawable.icon_more_states);
  }

  @Override
  public void setMoreButtonVisible(boolean visible) {
    mHeader.setCloseButtonVisible(visible ? View.VISIBLE : View.GONE);
  }

  @Deprecated
  public void setOpponentUserId(long opponentUserId) {
    this.opponentUserId = opponentUserId;
  }

  private void configureRecyclerView() {
    mRecyclerView.setHasFixedSize(true);

    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanSize);
    // The span of each position comes from that row's presenter. With spanSize 2, for example, two
    // rows whose presenters return 1 share a line, while a row returning 2 takes a line alone.
    layoutManager.setSpanSizeLookup(
        new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
            return mainRecyclerViewAdapter.getPresenter(position).getSpanSize();
          }
        });
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(mainRecyclerViewAdapter);
    // Turning off change animations stops rows from cross-fading when they are updated in place.
    // The type check skips any animator that is not a SimpleItemAnimator.
    RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
    if (animator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }
  }

  @Override
  public void setRecyclerViewPresenters(List<RecyclerViewPresenter> recyclerViewPresenters) {
    // Updates that arrive before the adapter is injected are dropped.
    if (mainRecyclerViewAdapter != null) {
      mainRecyclerViewAdapter.setPresenters(recyclerViewPresenters);
    }
  }

  @OnClick(R.id.button_headerwithback_back)
  void onHeaderBackClicked() {
    // getActivity returns null once the fragment is detached, and in that case the back press is
    // skipped.
    Activity activity = getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  @OnClick(R.id.button_headerwithback_close)
  void onHeaderMoreClicked() {
    mPresenter.onHeaderMoreClicked();
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    // Lets the adapter resume its rows while this fragment is shown. onLeaveFragment pauses them.
    if (mainRecyclerViewAdapter != null) {
      mainRecyclerViewAdapter.onViewActive();
    }
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();

    if (mainRecyclerViewAdapter != null) {
      mainRecyclerViewAdapter.onViewPaused();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Finds the profile card by id inside the grid and lets it release its own state. Nothing
    // happens if that row is not currently attached.
    SectionEntryYourProfile cardView =
        (SectionEntryYourProfile) mRecyclerView.findViewById(R.id.section_entry_their_profile);
    if (cardView != null) {
      cardView.onDestroy();
    }
  }

  // SafeDK wrapper: binds in any case, and measures the bind only when the SDK is enabled.
  public static Unbinder safedkButterKnifeBind(Object target, View source) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return ButterKnife.bind(target, source);
    }
    // The same label is passed to start and stop so that the two calls form one measurement around
    // the bind.
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure(
        "butterknife",
        "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(target, source);
    startTimeStats.stopMeasure(
        "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    return unbinder;
  }
}
