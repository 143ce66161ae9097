package com.meldelix.words2.popups.domain;

import java.lang.ref.WeakReference;

/**
 * One container per registered id per event. It keeps the answer to the last query until reset.
 */
public class PopupManager$PopupContainer {
    // owning manager
    final PopupManager manager;
    /**
     * A weak reference, so registration does not keep the receiver alive. A collected receiver is
     * skipped everywhere.
     */
    WeakReference<PopupManager$IPopupReceiver> receiverRef;
    PopupManager$QueryState queryState;
    boolean immediate;

    PopupManager$PopupContainer(PopupManager manager, PopupManager$IPopupReceiver receiver, boolean immediate) {
        this.manager = manager;
        this.receiverRef = new WeakReference<>(receiver);
        this.queryState = PopupManager$QueryState.UNSET;
        this.immediate = immediate;
    }

    public PopupManager$IPopupReceiver getReceiver() {
        return this.receiverRef != null?this.receiverRef.get():null;
    }
}
