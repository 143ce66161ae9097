/*
 * Signals that a chat message could not be found, as a subtype of the local storage not-found
 * exception.
 */
package com.meldelix.words2.chat.data;

import com.safedk.android.analytics.StartTimeStats;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;

public class ChatMessageNotFoundException extends ModelObjectNotFoundException {

    private static final long serialVersionUID = -8026653739238949154L;

    /**
     * Each public constructor passes the StartTimeStats instance to a private constructor, which
     * hands only the message or cause to the superclass.
     */
    public ChatMessageNotFoundException(String errorMessage) {
        this(errorMessage, StartTimeStats.getInstance());
    }

    public ChatMessageNotFoundException(Throwable exception) {
        this(exception, StartTimeStats.getInstance());
    }

    private ChatMessageNotFoundException(String errorMessage, StartTimeStats startTimeStats) {
        super(errorMessage);
    }

    private ChatMessageNotFoundException(Throwable exception, StartTimeStats startTimeStats) {
        super(exception);
    }

}
