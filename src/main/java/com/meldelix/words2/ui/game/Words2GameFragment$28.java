/*
 * Key listener that consumes the back key. It returns true on both press and release, but calls
 * onBackPressed only on ACTION_UP, so one physical press triggers one back action. Other keys
 * return false and pass on.
 */
package com.meldelix.words2.ui.game;

import android.view.KeyEvent;
import android.view.View;

final class Words2GameFragment$28 implements View.OnKeyListener
{
    final Words2GameFragment fragment;

    Words2GameFragment$28(final Words2GameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(final View view, final int n, final KeyEvent keyEvent) {
        switch (n) {
            default:
                return false;
            case KeyEvent.KEYCODE_BACK:
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    this.fragment.onBackPressed();
                }
                return true;
        }
    }
}
