/*
 * Hosts the Tango contacts fragment, giving it a ShowRight argument when the launching intent
 * carries a ShowInvite extra. It implements ContactsHost so the fragment can report completion,
 * which finishes the activity and, if a game request was sent, returns RESULT_OK with a
 * CreatedGame flag to the caller. Results for request code 1004 trigger a contacts refresh instead
 * of default handling.
 */
package com.meldelix.wfframework.ui.tango;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.FragmentFactory;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.FragmentHostActivity;

public class TangoContactsActivity extends FragmentHostActivity implements ContactsHost {

    /* (non-Javadoc)
     * @see com.meldelix.wfframework.ui.base.FragmentHostActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setUpFragment();
    }

    /* (non-Javadoc)
     * @see com.meldelix.wfframework.ui.base.FragmentHostActivity#createFragment()
     */
    @Override
    protected BaseFragment createFragment() {
        TangoContactsFragment fragment = FragmentFactory.getInstance().newTangoContactsFragment();
        final Bundle extras = getIntent().getExtras();
        // Only the presence of the ShowInvite key matters, not its value; without extras the
        // fragment gets no arguments.
        if (extras != null) {
            if (extras.containsKey(ContactsExtra.ShowInvite.name())) {
                final Bundle arguments = new Bundle();
                arguments.putBoolean(ContactsArgument.ShowRight.name(), true);
                fragment.setArguments(arguments);
            }
        }
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TangoContactsFragment contactsFragment = (TangoContactsFragment) getCurrentFragment();
        if (requestCode == 1004) {
            contactsFragment.requestRefresh();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onContactsFinished(boolean sentGameRequest) {
        // When no game request was sent, no result is set, so the caller receives the default
        // canceled result.
        if (sentGameRequest == true) {
            Intent result = new Intent();
            result.putExtra("CreatedGame", true);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    @Override
    public final void openHomeScreen() {
        Intent intent = new Intent(this, ActivityRouter.getInstance().getHomeActivity());
        startActivity(intent);
    }
}
