/*
 * A plain support-library Fragment with no view or logic of its own; its public no-argument
 * constructor lets Android recreate it.
 */
package com.meldelix.wwf2.free;

import android.support.v4.app.Fragment;

/**
 * Host of a Facebook session open request made while no screen is in front: a headless fragment
 * from which the request starts the login once it is attached to an activity.
 */
public class SessionOpenHost extends Fragment {

    public SessionOpenHost() {
    }
}
