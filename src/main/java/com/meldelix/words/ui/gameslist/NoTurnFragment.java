/*
 * Fragment that shows a NoTurnView and passes the view's close and selection callbacks up to the
 * host's NoTurnListener. It reloads the view's suggestions on creation and then every 8 seconds
 * from a timer.
 */
package com.meldelix.words.ui.gameslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.utils.ViewUtils;
import com.meldelix.words.R;
import com.meldelix.wfframework.ui.base.BaseFragment;

import java.util.Timer;
import java.util.TimerTask;

public class NoTurnFragment extends BaseFragment implements StoreSuccessHost, FooterItem {
    NoTurnView noTurnView;
    private Timer refreshTimer;
    private TimerTask refreshTask = new TimerTask() {
        public final void run() {
            // The task runs on the timer's own thread, so the reload is posted to the view's UI
            // thread; the check skips it once the view is gone or the fragment is detached.
            if (NoTurnFragment.this.noTurnView != null && !NoTurnFragment.this.isDetached()) {
                NoTurnFragment.this.noTurnView.post(new Runnable() {
                    @Override
                    public final void run() {
                        NoTurnFragment.this.noTurnView.reloadSuggestions();
                    }
                });
            }
        }
    };

    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.wwf_no_turn_fragment, viewGroup, false);
        this.noTurnView = (NoTurnView)view.findViewById(R.id.no_turn_view);
        this.noTurnView.setCallback((StoreSuccessHost)this);
        this.noTurnView.setController((FooterItem)this);
        this.noTurnView.reloadSuggestions();
        (this.refreshTimer = new Timer("Refresh List Timer")).schedule(this.refreshTask, 8000L, 8000L);
        return view;
    }

    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further reloads; without it, the timer thread would keep posting to a
        // released view.
        this.refreshTimer.cancel();
        ViewUtils.releaseView(this.noTurnView);
    }

    public void onPause() {
        super.onPause();
        this.noTurnView.refreshViews();
    }

    @Override
    public final void onClose() {
        // Closing tolerates a missing host, while the selection callbacks below assume one exists.
        if ((NoTurnListener)super.getHost() != null) {
            ((NoTurnListener)super.getHost()).closeNoTurn();
        }
    }

    @Override
    public final void onSelectNone() {
        ((NoTurnListener)super.getHost()).selectNone();
    }

    @Override
    public final void onSelectGame(final long id) {
        ((NoTurnListener)super.getHost()).selectGame(id);
    }

    @Override
    public final void onSelectFriend(final long id) {
        ((NoTurnListener)super.getHost()).selectFriend(id);
    }
}
