/*
 * Shows a team's co-op profile cards in a horizontally snapping, optionally circular list and
 * closes its host activity on request. onCreateView injects dependencies, binds views, listens for
 * APP_DISCONNECTED, sizes the close button, then reads the selected team and user from the
 * arguments and builds the list with setupRecyclerViewWithUsers. One card cell is created per
 * user, and the fragment is each cell's interactor for avatar taps. The close button, a container
 * tap and a disconnect event all end in finishActivity. The event handler is deregistered there
 * and again in onDestroyView.
 */
package com.meldelix.wwf3.coop.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarDialog;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Displays CoopProfileCardCells in a horizontal recyclerview.
 */
public class CoopProfileBrowserFragment extends MvpFragment<CoopProfileBrowserPresenter> implements EventBus.IEventHandler, CoopProfileCardCell.Interactor {
    @BindView(R.id.recyclerview_coop_profile_browser)
    protected SnappingRecyclerView mRecyclerView;

    @BindView(R.id.btn_coop_close)
    protected ImageView mCloseButton;

    @Inject
    protected TheirProfileNavigator mTheirProfileNavigator;

    @Inject
    protected CoopProfileCardCellFactory mCoopProfileCardCellFactory;

    @Inject
    protected EventBus mEventBus;

    @Inject
    RecyclerViewAdapter mRecyclerViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cardView = inflater.inflate(R.layout.fragment_coop_profile_browser, container, false);
        // Injection must run before anything below, because mEventBus, the adapter, the factory
        // and mPresenter are all null until this call.
        W3ComponentProvider.get().newCoopProfileBrowserDxComponent(new CoopProfileBrowserDxModule(this)).inject(this);
        // Binding must come before the padding code, which dereferences mCloseButton.
        ButterKnife.bind(this, cardView);
        mEventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);

        // pad the close button by the space beside a horizontally centered card
        int displayWidth = UIUtils.getDefaultDisplaySize().x;
        float cardWidth = getResources().getDimension(R.dimen.coop_profile_card_width);
        // The width difference is cast to int before the integer halving, so a fraction is
        // dropped. For example, a 1080 px display and a 900 px card give (1080 - 900) / 2 = 90 px
        // of right padding. That lines the button up with the card's right edge.
        int cardPerimeter = (int) (displayWidth - cardWidth) / 2;
        // The bottom padding is taken as-is from Words2UXMetrics.o.
        int cardMarginBottom = Words2UXMetrics.o;
        mCloseButton.setPadding(0, 0, cardPerimeter, cardMarginBottom);

        Bundle args = getArguments();
        // Bundle.getLong yields 0 when the key is absent, so a missing id is matched as 0.
        final long selectedTeamId = args.getLong("selected_team_id");
        final long selectedUserId = args.getLong("selected_user_id");
        // Map.get returns null when the team has no entry, and the list parameter is marked
        // @Nullable for that case.
        setupRecyclerViewWithUsers(mPresenter.getProfileCardDataMap().get(selectedTeamId), selectedUserId);

        return cardView;
    }

    /**
     * Sets up the adapter and a horizontal layout manager in every case. Cells are built and the
     * list is scrolled only when users is non-empty. With a null or empty list the view stays with
     * the injected adapter and no cards.
     */
    public void setupRecyclerViewWithUsers(@Nullable final List<CoopProfileCardData> users, final long selectedUserId) {
        final CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        customLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setScaleSelectedPosition(false);
        mRecyclerView.setLayoutManager(customLinearLayoutManager);

        if (!ListUtils.isEmpty(users)) {
            // Circular wrapping and the left margin between cards apply only when there is more
            // than one card, so a single card neither repeats nor shifts.
            if (users.size() > 1) {
                mRecyclerViewAdapter.setCircular(true);
                mRecyclerView.addItemDecoration(new MarginDecoration(getResources().getDimensionPixelSize(R.dimen.coop_profile_card_margin), 0, 0, 0));
            }

            List<CoopProfileCardCell> presenters = new ArrayList<>();
            CoopProfileCardCell startPresenter = null;
            for (CoopProfileCardData user : users) {
                CoopProfileCardCell cardCell = mCoopProfileCardCellFactory.create(user);
                cardCell.setInteractor(this);
                presenters.add(cardCell);
                // If several users share the selected id, the last one wins because the loop keeps
                // overwriting startPresenter.
                if (user.userId() == selectedUserId) {
                    startPresenter = cardCell;
                }
            }

            mRecyclerViewAdapter.setPresenters(presenters);
            // Falls back to the first card when no user matches the selected id.
            final int startPosition = startPresenter != null ? mRecyclerViewAdapter.getIndexOfPresenter(startPresenter) : 0;
            // Scrolling is offset from getMiddle() so the circular list starts away from its ends.
            // For example, with the selected user at index 2, the list scrolls to getMiddle() + 2.
            mRecyclerView.getLayoutManager().scrollToPosition(mRecyclerViewAdapter.getMiddle() + startPosition);
        }
    }

    @Override
    @OnClick({R.id.container_coop_profile_browser, R.id.btn_coop_close})
    public void finishActivity() {
        // The guard makes repeated calls harmless. Several clicks or a disconnect arriving after
        // finish do nothing once the activity is finishing or detached.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mEventBus.deregisterHandler(this);
            getActivity().finish();
            // Called after finish() so the exit uses the hold and fast fade-out animations instead
            // of the default.
            getActivity().overridePendingTransition(R.anim.hold, R.anim.fade_out_fast);
        }
    }

    @Override
    public void onDestroyView() {
        // Deregisters even when the view is torn down without finishActivity running, so the bus
        // keeps no handler for a dead view.
        mEventBus.deregisterHandler(this);
        super.onDestroyView();
    }

    @Override
    public void onEventDispatched(@NonNull Event event) {
        switch (event.getEventType()) {
            case APP_DISCONNECTED:
                finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAvatarClicked(long userId, String userName) {
        if (getActivity() != null) {
            new AvatarDialog(getActivity(), userId, userName).show();
        }
    }
}
