/*
 * Text whose final string depends on the context it is resolved against.
 */
package com.meldelix.words2.base.uistring;

import android.content.Context;

/**
 * Text to show in the UI, resolved against a context when shown.
 */
public interface UIString {

    String getString(Context context);
}
