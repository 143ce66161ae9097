/*
 * Factory method returning the concrete implementation from the com.meldelix.wwf2.free package;
 * callers only see the abstract type.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.wwf2.free.GdprSuspendedDialogNavigatorDataImpl;

public abstract class GdprSuspendedDialogNavigatorData {
    public static GdprSuspendedDialogNavigatorData create() {
        return new GdprSuspendedDialogNavigatorDataImpl();
    }
}
