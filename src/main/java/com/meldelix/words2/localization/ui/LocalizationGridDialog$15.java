/*
 * Runs after the parent has laid out. It widens the fast-mode info icon's tap area by 100 pixels
 * to the right and downward, using a TouchDelegate installed on the parent.
 */
package com.meldelix.words2.localization.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class LocalizationGridDialog$15 implements Runnable {
    final LocalizationGridDialog dialog;
    final View parent;

    LocalizationGridDialog$15(LocalizationGridDialog dialog, View parent) {
        this.dialog = dialog;
        this.parent = parent;
    }

    public final void run() {
        Rect hitRect = new Rect();
        dialog.fastModeInfoIcon.getHitRect(hitRect);
        // The hit rect is in the parent's coordinates, so only the right and bottom edges grow; a
        // 40×40 icon at (10,10) gets a touch area from (10,10) to (150,150).
        hitRect.right += 100;
        hitRect.bottom += 100;
        TouchDelegate touchDelegate = new TouchDelegate(hitRect, dialog.fastModeInfoIcon);
        if (View.class.isInstance(parent)) {
            parent.setTouchDelegate(touchDelegate);
        }

    }
}
