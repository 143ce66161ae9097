/* Stand-in for the ironSource SDK (not served): lets the project's code run; loads and shows no ads. */
package com.ironsource.sdk.controller;

import android.app.Activity;

public class ControllerActivity extends Activity {
}
