package com.meldelix.words2.ui.dialog.mvp;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.Words2Application;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Singleton class that manages dialogs in our app. Its job is to correctly show and hide dialogs.
 */
public class DialogMvpManager implements EventBus.IEventHandler {

    private static DialogMvpManager instance;

    Queue<DialogMvpPresenter> presenterQueue = new LinkedList<>();

    private DialogMvpManager() {
        // Subscribes once, when the single instance is created, so it receives DIALOG_DISMISSED
        // events for as long as the process holds it.
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.DIALOG_DISMISSED}, this);
    }

    public static DialogMvpManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized(DialogMvpManager.class) {
                if (instance == null) {
                    instance = new DialogMvpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Close all the ACTIVE dialogs. Find the currently active dialog and close it.
     */
    public void closeActiveDialogs() {
        if (presenterQueue.size() > 0) {
            // Only the head of the queue is closed. closePresenter ignores any presenter that is
            // not the head.
            closePresenter(presenterQueue.peek());
        }
    }

    /**
     * Check if it is okay to show a dialog or not. We restrict showing too many dialogs.
     *
     * NOTE: At the moment we should only ever have 1 presenter in the queue so we only check if there
     * are any left
     *
     * @return Whether or not it is okay to show another dialog
     */
    boolean isQueueEmpty() {
        return presenterQueue.size() <= 0;
    }

    /**
     * Check the presenter queue and see if there are any presenters that are still associated to an activity.
     */
    public void cleanup() {
        // The queue is either kept whole or cleared in one step. After a clear, isQueueEmpty is
        // true, so the loop runs its body at most once.
        while (!isQueueEmpty() && presenterQueue.size() > 0) {
            Activity presenterActivity = presenterQueue.peek().getActivity();

            // we are all good if the queue is empty OR the first element is associated to an activity
            // and the first element's activity is the same as the current activity.
            if (presenterActivity != null && presenterActivity == Words2Application.getInstance().getCurrentActivity()) {
                break;
            }
            presenterQueue.clear();
        }
    }

    /**
     * Given a presenter, remove it from the queue and dismiss the dialogs
     *
     * @param presenter the presenter to close
     * @return true if the closing was successful
     */
    final boolean closePresenter(@NonNull DialogMvpPresenter presenter) {
        boolean isClosed = false;

        // This compares references. A presenter that is not at the head, or not queued at all, is
        // left in place and false is returned.
        if (presenterQueue.peek() == presenter) {
            isClosed = true;
            // poll takes out the same head that peek just matched, so the queue no longer holds it
            // while its views are dismissed.
            presenter = presenterQueue.poll();
            presenter.dismissAllViews();
        }

        return isClosed;
    }

    @Override
    public void onEventDispatched(Event event) {
        if(event != null) {
            switch(event.getEventType()) {
                case DIALOG_DISMISSED:
                    break;
            }
        }
    }
}
