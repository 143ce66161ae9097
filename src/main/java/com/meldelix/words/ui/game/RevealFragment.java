/*
 * Shows each letter's count and lets the player buy a reveal for one letter. onCreateView reads
 * two parallel arrays from the launching activity's intent and hands itself to a RevealView as
 * both its data source and its tap listener. A letter tap runs revealLetter: a network check, a
 * progress dialog, a REVEAL request to the game service, then consumeReveal on the game manager.
 * Only when both calls succeed is that letter's flag set and the view redrawn.
 */
package com.meldelix.words.ui.game;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;
import com.meldelix.words.model.RequestType;
import com.meldelix.words.model.WordsGame;
import com.meldelix.words.model.WordsGameManager;

/**
 * Fragment that shows the letter counts and lets the player reveal one of them.
 */
public class RevealFragment extends BaseFragment implements RevealDataSource, RevealListener {

    RevealView revealView;
    /**
     * Count per letter slot, taken from the intent. The view reads indices 0 to 26, so the array
     * needs at least 27 entries.
     */
    int[] revealLetters;
    /**
     * Revealed flag per slot, parallel to revealLetters. revealLetter sets an entry in place, and
     * the getter returns this same array, so the next refresh shows the change.
     */
    boolean[] revealedLetters;

    @Override
    public void onCreate(Bundle savedInsanceState) {
        super.onCreate(savedInsanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wwf_reveal_fragment, container, false);
        // The launching intent must carry both extras, because getExtras() and the arrays are used
        // as they come.
        revealLetters = getActivity().getIntent().getExtras().getIntArray("REVEAL_LETTERS");
        revealedLetters = getActivity().getIntent().getExtras().getBooleanArray("REVEALED_LETTERS");
        revealView = (RevealView) view.findViewById(R.id.reveal_dialog_view);
        // Source and listener are set before refresh, because refresh draws nothing while the view
        // has no source.
        revealView.setRevealSource(this);
        revealView.setLetterListener(this);
        revealView.refresh();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.meldelix.toybox.utils.ViewUtils.releaseView(revealView);
    }

    @Override
    public final void onCloseRequested() {
        // getHost() must be a RevealHost or null. When a host is present, closing the view is
        // reported to it as onConfirm.
        if((RevealHost) getHost() != null) {
            ((RevealHost) getHost()).onConfirm();
        }
    }

    @Override
    public final int[] getRevealLetters() {
        return revealLetters;
    }

    @Override
    public final boolean[] getRevealedLetters() {
        return revealedLetters;
    }

    // Shows the network error dialog when there is no connection; returns true in that case
    final boolean handleNetworkError() {
        boolean noNetwork = !NetworkUtils.isNetworkAvailable(getSafeContext());
        if (noNetwork) {
            showDialog(RevealRequestType.NetworkError.getValue());
        }
        return noNetwork;
    }

    protected static long getPlayerId() {
        return AppServices.getAppStateProvider().getPlayerId();
    }

    static WordsGame getGameModel() {
        // The shared app state provider must be a WordsGameManager for this cast to succeed.
        WordsGameManager gameManager = (WordsGameManager) AppServices.getAppStateProvider();
        return gameManager.getGame();
    }

    @Override
    public final DialogFragment createDialog(int id) {

        // Only the two RevealRequestType ids are built here; any other id falls through to the
        // base class.
        if (id == RevealRequestType.ConsumingReveal.getValue()) {
            return WFProgressDialogFragment.newInstance(id, getResourceString(R.string.txt_consuming_reveal));
        }

        if (id == RevealRequestType.NetworkError.getValue()) {
            return AssetViewBinder.create(id, getResourceString(R.string.txt_network_required_title),
                    getFormattedString(R.string.txt_network_required_message,
                            new Object[]{AppConfig.getAppName(getSafeContext())}), false);
        }

        return super.createDialog(id);
    }

    @Override
    public final void revealLetter(final int position) {
        if (handleNetworkError()) {
            return;
        }

        // The progress dialog stays up until one of the three callbacks below dismisses it.
        showDialog(RevealRequestType.ConsumingReveal.getValue());

        // The outer result is not read. Success here only starts consumeReveal for the current
        // player, so a letter is marked only after both calls succeed.
        AppServices.getGameService().request(RequestType.REVEAL.getCode(), getGameModel().getId(),
                new ServiceCallback() {
                    @Override public final void onSuccess(Object result) {
                        WordsGameManager gameManager = (WordsGameManager) (AppServices.getAppStateProvider());
                        gameManager.consumeReveal(getPlayerId(), new ServiceCallback() {
                            @Override
                            public final void onSuccess(Object result) {
                                // Dismiss, record the reveal on the game model, set the flag for
                                // the tapped position, then redraw. For position 4 with count 2,
                                // that slot changes from a gray '?' to a black '2'.
                                dismissDialog(RevealRequestType.ConsumingReveal.getValue());
                                getGameModel().recordReveal();
                                revealedLetters[position] = true;
                                revealView.refresh();
                            }

                            @Override
                            public final void onFailure(ServiceError error, String message) {
                                // On a consume failure only the dialog is removed; the flag stays
                                // false and the slot keeps showing '?'.
                                dismissDialog(RevealRequestType.ConsumingReveal.getValue());
                            }
                        });
                    }

                    @Override
                    public final void onFailure(ServiceError error, String message) {
                        // After a request failure the connection is checked again. The network
                        // dialog appears only when there is no connection; otherwise nothing else
                        // is shown.
                        dismissDialog(RevealRequestType.ConsumingReveal.getValue());
                        RevealFragment.this.handleNetworkError();
                    }
                });
    }
}
