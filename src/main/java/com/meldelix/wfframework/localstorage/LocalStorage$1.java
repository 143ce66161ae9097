/*
 * Adapts a plain Runnable to a DatabaseManagerTransaction, so that performTransaction in
 * LocalStorage can run caller code through a named database's manager.
 */
package com.meldelix.wfframework.localstorage;

import com.meldelix.toybox.utils.DatabaseManagerTransaction;

final class LocalStorage$1 extends DatabaseManagerTransaction {
    final LocalStorage storage;
    final Runnable runnable;

    LocalStorage$1(final LocalStorage storage, final Runnable runnable) {
        super();
        this.storage = storage;
        this. runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }
}
