/*
 * Shows the friends list in a vertical RecyclerView with a search field in the header, sending
 * user actions to an injected presenter and taking list content and mode changes back through
 * W3FriendsListView. onCreateView fixes the order: bind views, build the object graph so
 * presenter, adapter and tracker exist, pass the activity's SOURCE extra to the presenter, then
 * attach listeners and configure the list. Search mode follows focus on the text field: gaining
 * focus resets the presenter and shows an empty query with the keyboard, and losing it restores
 * header mode.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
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
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is its own TextWatcher and focus listener for the search field. Both are registered
 * in onCreateView, removed in onStop, and registered again in onStart.
 */
public class W3FriendsListFragment extends MvpFragment<W3FriendsListPresenter> implements W3FriendsListView, TextWatcher, View.OnFocusChangeListener {
  /**
   * Set by buildObjectGraph and null before it runs, which is what the two content setters guard
   * against.
   */
  @Inject RecyclerViewAdapter friendsAdapter;
  @Inject Words2ZTrackHelper zTrackHelper;

  @BindView(R.id.header_friends_list) protected HeaderWithBack mHeader;
  @BindView(R.id.framelayout_search) protected ViewGroup mSearchLayout;
  @BindView(R.id.edittext_headerbar_search) protected EditText mSearchEditText;
  @BindView(R.id.button_search_header_cancel) protected View mSearchCancelButton;
  @BindView(R.id.image_search) protected ImageView mSearchButton;
  @BindView(R.id.friends_list_recycler) protected RecyclerView mFriendsRecyclerView;

  /**
   * Optional in the layout: the binding looks it up without requiring it, so this stays null where
   * the layout lacks the view.
   */
  @Nullable
  @BindView(R.id.tab_dropshadow) protected View mTabDropShadow;

  /**
   * Builds a component around a view module holding this fragment and injects presenter, adapter
   * and tracker; every use of mPresenter or friendsAdapter must come after this call.
   */
  protected void buildObjectGraph() {
    W3ComponentProvider.get()
        .newFriendsListDxComponent(new W3FriendsListViewDxModule(this))
        .inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_friends_list, container, false);
    safedkButterKnifeBind(this, rootView);

    buildObjectGraph();

    mHeader.setDropshadowVisibility(View.GONE);

    // A missing SOURCE extra yields null from getStringExtra, which is passed to setSource
    // unchanged.
    final String source = getIntentStringExtra(getActivity().getIntent(), "SOURCE");
    mPresenter.setSource(source);

    mSearchEditText.addTextChangedListener(this);
    mSearchEditText.setOnFocusChangeListener(this);

    setRecyclerView(mFriendsRecyclerView);

    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();

    // Removing first keeps the watcher from being added twice after onCreateView.
    mSearchEditText.removeTextChangedListener(this);
    mSearchEditText.addTextChangedListener(this);
    mSearchEditText.setOnFocusChangeListener(this);
  }

  @Override
  public void onStop() {
    super.onStop();

    mSearchEditText.removeTextChangedListener(this);
    mSearchEditText.setOnFocusChangeListener(null);
  }

  @OnClick(R.id.image_search)
  public void onSearchClicked() {
    mPresenter.onSearchClicked();
    zTrackHelper.countFlowsCreateGame("friends", "search", "clicked", null, null, null, null);
  }

  @OnClick(R.id.button_search_header_cancel)
  public void onCancelClicked() {
    mSearchEditText.setText(null);
    mSearchEditText.clearFocus();
    mPresenter.onCancelClicked();
    mSearchCancelButton.setVisibility(View.GONE);
  }

  @OnClick(R.id.button_headerwithback_back)
  public void onHeaderBackClicked() {
    final Activity hostActivity = getActivity();
    // Does nothing for a detached fragment or a closing activity; the keyboard is dismissed before
    // back navigation starts.
    if (hostActivity != null && !hostActivity.isFinishing()) {
      hideSoftKeyboard();
      hostActivity.onBackPressed();
    }
  }

  @OnTextChanged(R.id.edittext_headerbar_search)
  public void onSearchTextChanged(CharSequence text) {
    mPresenter.onSearchTextChanged(text.toString());
  }

  @Override
  public void setHeaderText(@StringRes int headerResouce) {
    mHeader.setTitle(getResources().getString(headerResouce));
  }

  private void setRecyclerView(final RecyclerView friendsRecyclerView) {
    // Reassigning the field keeps the bound view; what matters is configuring it with the injected
    // adapter, which needs buildObjectGraph to have run first.
    mFriendsRecyclerView = friendsRecyclerView;
    configureRecyclerView(mFriendsRecyclerView, friendsAdapter);
  }

  private void configureRecyclerView(final RecyclerView recyclerView, final RecyclerViewAdapter adapter) {
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);

    // Disable change animations (fade effect when adapter item is changed).
    final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }
  }

  @Override
  public void setSearchListContent(List<RecyclerViewPresenter> list, String searchText) {
    if (friendsAdapter != null) {
      friendsAdapter.setPresenters(list);
    }
  }

  @Override
  public void setFriendsListContent(List<RecyclerViewPresenter> list) {
    if (friendsAdapter != null) {
      friendsAdapter.setPresenters(list);
    }
  }

  @Override
  public void showSearch() {
    // Clearing here calls onTextChanged with start 0 and before equal to the old length, so an old
    // one-character query also takes the reset branch there.
    mSearchEditText.setText(null);
    showSoftKeyboard(mSearchEditText);
    scrollToTop();
    zTrackHelper.countFlowsCreateGame("friends", "search", "clicked", null, null, null, null);
  }

  @Override
  public void showHeader() {
    mSearchEditText.clearFocus();
    hideSoftKeyboard();
    scrollToTop();
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // reset search when the first character is removed
    if (before == 1 && start < 1) {
      mSearchEditText.clearFocus();
      mPresenter.onCancelClicked();
      mSearchCancelButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void afterTextChanged(Editable s) {}

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // Gaining focus shows the cancel button, resets the presenter and clears the query through
    // showSearch; losing focus returns to header mode, and an event from any other view id is
    // treated as a cancel.
    if (view.getId() == R.id.edittext_headerbar_search) {
      if (hasFocus) {
        mSearchCancelButton.setVisibility(View.VISIBLE);
        mPresenter.onCancelClicked();
        showSearch();
      } else {
        showHeader();
      }
    } else {
      onCancelClicked();
    }
  }

  private void scrollToTop() {
    if (mFriendsRecyclerView != null) {
      mFriendsRecyclerView.scrollToPosition(0);
    }
  }

  // ButterKnife.bind wrapped with SafeDK logging and timing; skipped when the SDK is disabled.
  public static Unbinder safedkButterKnifeBind(Object target, View source) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    // When disabled no view is bound and null is returned, so every @BindView field keeps its null
    // default.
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

  // Intent.getStringExtra wrapped with SafeDK logging; yields an empty placeholder for a missing intent.
  public static String getIntentStringExtra(Intent intent, String name) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
    if (intent == null) {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    return intent.getStringExtra(name);
  }
}
