/*
 * Empty payload for the blocked dialog navigator. create builds it as a
 * GdprBlockedDialogNavigatorDataImpl.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.wwf2.free.GdprBlockedDialogNavigatorDataImpl;

public abstract class GdprBlockedDialogNavigatorData {
    public static GdprBlockedDialogNavigatorData create() {
        return new GdprBlockedDialogNavigatorDataImpl();
    }
}
