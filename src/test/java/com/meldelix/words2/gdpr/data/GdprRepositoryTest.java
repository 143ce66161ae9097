/*
 * Builds a GdprRepository with fresh relays and a Gson, subscribes to its state stream, then sets
 * SUSPENDED twice and logs out. The subscriber must see the initial NONE, one SUSPENDED and a NONE
 * after logout.
 */
package com.meldelix.words2.gdpr.data;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The GDPR user state is stored once and dispatched only when it changes. */
public class GdprRepositoryTest {

    @Test
    public void dispatchesTheStoredStateAndOnlyRealChanges() {
        // The other arguments are null, so this test holds only while the set, read and logout
        // paths leave them untouched.
        GdprRepository repository = new GdprRepository(null, PublishRelay.<GdprUserState>create(),
                PublishRelay.<Long>create(), null, 1, new Gson(), null);
        List<GdprUserState> seen = new ArrayList<>();
        repository.getGdprUserState().subscribe(seen::add);

        repository.setGdprUserState(GdprUserState.SUSPENDED);
        // This second identical call must add nothing, which makes three values in all rather than
        // four.
        repository.setGdprUserState(GdprUserState.SUSPENDED);
        repository.logout();

        assertEquals(3, seen.size());
        assertEquals(GdprUserState.NONE, seen.get(0));
        assertEquals(GdprUserState.SUSPENDED, seen.get(1));
        assertEquals(GdprUserState.NONE, seen.get(2));
    }
}
