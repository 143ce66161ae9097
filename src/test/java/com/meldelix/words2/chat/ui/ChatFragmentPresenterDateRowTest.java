package com.meldelix.words2.chat.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

/** A date row goes before the first message and before one sent over five minutes later. */
public class ChatFragmentPresenterDateRowTest {

    @Test
    public void dateRowAfterMoreThanFiveMinutes() {
        Date first = new Date(1_000_000L);
        assertTrue(ChatFragmentPresenter.needsDateRow(first, null));
        assertFalse(ChatFragmentPresenter.needsDateRow(new Date(first.getTime() + 5 * 60_000L), first));
        assertTrue(ChatFragmentPresenter.needsDateRow(new Date(first.getTime() + 5 * 60_000L + 1), first));
    }
}
