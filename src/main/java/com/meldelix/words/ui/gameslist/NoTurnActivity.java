/*
 * Activity that hosts the no-turn fragment and reports the user's choice back to the launching
 * activity as an activity result. AppStateProvider builds the fragment after being initialized,
 * and the fragment's callbacks reach this activity through NoTurnListener. Each callback sets a
 * result and finishes the activity.
 */
package com.meldelix.words.ui.gameslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.words.AppStateProvider;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;

public class NoTurnActivity extends BaseActivity implements NoTurnListener {
    /**
     * Guard against stacked launches: it is set on launch and cleared when this activity pauses,
     * so no second copy opens until then.
     */
    private static boolean launched;

    public static void launch(final FragmentActivity fragmentActivity) {
        if (!NoTurnActivity.launched) {
            NoTurnActivity.launched = true;
            // Request code 2006 identifies this result in the caller's onActivityResult.
            fragmentActivity.startActivityForResult(new Intent(fragmentActivity, NoTurnActivity.class), 2006);
        }
    }

    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(this.getLayout());
        super.initViews();
    }

    protected void onPause() {
        super.onPause();
        // Clearing the flag on pause, not on destroy, lets launch work again as soon as this
        // screen leaves the foreground.
        NoTurnActivity.launched = false;
    }

    @Override
    protected final BaseFragment createFragment() {
        AppStateProvider.initialize();
        return AppStateProvider.createNoTurnFragment();
    }

    @Override
    public final void closeNoTurn() {
        ToyboxServices.getTracker().trackEvent("flows", "after_turn", "hide_no_turn", null, null, null, null);
        // Closing returns RESULT_CANCELED. Selections return RESULT_OK with SelectedType
        // 0 for none, 1 for a game and 2 for a friend; the last two also carry SelectedId.
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    @Override
    public final void selectNone() {
        final Intent intent = new Intent();
        intent.putExtra("SelectedType", 0);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public final void selectGame(final long id) {
        final Intent intent = new Intent();
        intent.putExtra("SelectedType", 1);
        intent.putExtra("SelectedId", id);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public final void selectFriend(final long id) {
        final Intent intent = new Intent();
        intent.putExtra("SelectedType", 2);
        intent.putExtra("SelectedId", id);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }
}
