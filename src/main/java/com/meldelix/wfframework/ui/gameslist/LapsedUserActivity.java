/*
 * Activity that hosts the lapsed-user fragment made by FragmentFactory and acts as its
 * UserSelectionListener. It finishes with either a cancelled result or the chosen user ids.
 */
package com.meldelix.wfframework.ui.gameslist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.FragmentFactory;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;

public class LapsedUserActivity extends BaseActivity implements UserSelectionListener {
    @Override // com.meldelix.wfframework.ui.base.BaseActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        attachFragment();
    }

    /**
     * Supplies the fragment for this activity from FragmentFactory.createLapsedUserFragment, so
     * each call returns the lapsed-user fragment.
     */
    @Override // com.meldelix.wfframework.ui.base.BaseActivity
    protected BaseFragment createFragment() {
        FragmentFactory.getInstance();
        return FragmentFactory.createLapsedUserFragment();
    }

    @Override // com.meldelix.wfframework.ui.gameslist.UserSelectionListener
    public final void cancel() {
        // No data intent is returned.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override // com.meldelix.wfframework.ui.gameslist.UserSelectionListener
    public final void onUsersSelected(long[] userIds) {
        Intent intent = new Intent();
        // The caller must read the ids under this exact key. An empty array still returns
        // RESULT_OK.
        intent.putExtra("SelectedUserIds", userIds);
        setResult(Activity.RESULT_OK, intent);
        // setResult is called before finish so that the result is delivered to the caller when
        // this activity closes.
        finish();
    }
}
