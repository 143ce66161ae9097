/*
 * A plain holder with package-visible references and a public mutable queryState; it makes no
 * decisions itself.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.popups.PopupManager;

import java.lang.ref.WeakReference;

/**
 * One registered popup of the framework's PopupManager: its receiver and the answer to the last
 * query, which stays until the manager resets it.
 */
public class PopupStateContainer {
    // owning manager
    final PopupManager manager;
    /**
     * A weak reference, so registration does not keep the receiver alive; getReceiver gives null
     * once it is collected.
     */
    final WeakReference<PopupManager.IPopupReceiver> receiverRef;
    public PopupManager.QueryState queryState;

    public PopupStateContainer(PopupManager manager, PopupManager.IPopupReceiver receiver) {
        this.manager = manager;
        this.receiverRef = new WeakReference<>(receiver);
        // Every new container starts at UNSET, and only code outside this class changes queryState
        // afterwards.
        this.queryState = PopupManager.QueryState.UNSET;
    }

    /**
     * Read the result once into a local and test it for null, since the receiver can be collected
     * between two calls.
     */
    public PopupManager.IPopupReceiver getReceiver() {
        return receiverRef.get();
    }
}
