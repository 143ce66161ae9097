/*
 * A ModelObjectNotFoundException for moves, built either from a message or by wrapping another
 * Throwable; both constructors only pass their argument on to the superclass.
 */
package com.meldelix.words2.move.data;

import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;

/**
 * Thrown when no stored move matches the requested game, index or id.
 */
public class MoveNotFoundException extends ModelObjectNotFoundException {

    public MoveNotFoundException(String detailMessage) {
        super(detailMessage);
    }

    public MoveNotFoundException(Throwable throwable) {
        super(throwable);
    }
}
