/*
 * First step of the close sequence. It stops all Cocos2dx sound effects and then, if the fragment
 * is still attached, posts Words2GameFragment$30$1 to the activity's UI thread to deliver onClose.
 */
package com.meldelix.words2.ui.game;

import org.cocos2dxv2.lib.Cocos2dxHelper;

final class Words2GameFragment$30 implements Runnable
{
    final Words2GameFragment fragment;

    Words2GameFragment$30(final Words2GameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Cocos2dxHelper.stopAllEffects();
        if (this.fragment.isAdded()) {
            this.fragment.getActivity().runOnUiThread(new Words2GameFragment$30$1(this));
        }
    }
}
