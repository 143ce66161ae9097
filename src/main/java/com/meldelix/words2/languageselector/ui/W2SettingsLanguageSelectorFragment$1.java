/*
 * Touch listener for the language grid that consumes every move event, so the grid cannot scroll,
 * while down and up events still reach it as clicks.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.MotionEvent;
import android.view.View;

final class W2SettingsLanguageSelectorFragment$1 implements View.OnTouchListener
{

    final W2SettingsLanguageSelectorFragment fragment;

    W2SettingsLanguageSelectorFragment$1(W2SettingsLanguageSelectorFragment fragment)
    {
        this.fragment = fragment;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
