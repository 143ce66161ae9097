/*
 * Tests that a games sync can be asked again after an answer that fails. The sign that a sync was
 * asked is the "LastSync" config value rising above zero, so each step first sets it to zero and
 * then checks it. The first test hands an unreadable answer to the React Native bridge delegate.
 * The second delivers an empty answer with an error code after the player has signed out.
 */
package com.meldelix.words2.game.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The games sync asks the JavaScript for the games; after an answer it can't read, the next sync is asked again. */
@RunWith(RobolectricTestRunner.class)
public class GameSyncManagerTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void aSyncIsAskedAgainAfterAFailedAnswer() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        GameSyncManager sync = program.provideGameSyncManager();
        ConfigManager config = program.provideConfigManager();

        // Set to zero, so any later value above zero shows that this call asked for a sync.
        config.setLong("LastSync", 0L);
        sync.refreshState(SyncService.SyncServicePollType.Load, null);
        assertTrue("no sync was asked", config.getLong("LastSync", 0L) > 0L);

        // the JavaScript answers with games it can't read (until then no other sync can be asked)
        config.setLong("LastSync", 0L);
        // A string where a game object belongs makes the answer unreadable.
        WritableArray games = Arguments.createArray();
        games.pushString("not a game");
        WritableMap answer = Arguments.createMap();
        answer.putArray("games", games);
        List<Object> answers = new ArrayList<>();
        // The promise records every settling, so the count shows whether the bridge answered.
        new W3RNGameListBridgeDelegate().handleFetchGamesResponse(answer, new Promise() {
            @Override public void resolve(Object value) { answers.add(value); }
            @Override public void reject(String code, String message) { answers.add(code); }
            @Override public void reject(Throwable reason) { answers.add(reason); }
        });
        assertEquals("the answer was read", 1, answers.size()); // the bridge settles an unreadable answer at once
        // the failed answer is handled on a background thread; then a sync is asked again, by the program or as it asks
        for (int wait = 0; wait < 150 && config.getLong("LastSync", 0L) == 0L; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            sync.refreshState(SyncService.SyncServicePollType.Load, null);
        }
        assertTrue("the sync after a failed answer was not asked", config.getLong("LastSync", 0L) > 0L);
    }

    /** The answer to a sync that comes after the player signed out is dropped; once signed in again, a sync is asked. */
    @Test
    public void aSyncIsAskedAgainAfterAnAnswerThatCameSignedOut() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        GameSyncManager sync = program.provideGameSyncManager();
        ConfigManager config = program.provideConfigManager();
        // Asks for a sync while signed in, so an answer is still due when the player signs out.
        sync.refreshState(SyncService.SyncServicePollType.Load, null);

        AtomicBoolean signedOut = new AtomicBoolean();
        // Logout completes through its callback, so waitFor polls until it has run.
        program.provideUserCenter().logout(new SimpleAppModelCallback<Void>() {
            @Override public void onComplete(Void nothing) { signedOut.set(true); }
        });
        TestProgram.waitFor("the player was not signed out", signedOut::get);
        // the JavaScript's answer, with no games, arrives signed out
        sync.handleRNGameFetchResponse(new RemoteServiceSyncResult(new ArrayList<>(), new ArrayList<>(), null, null,
                new ArrayList<>(), null, 0L, new ArrayList<>()), RemoteServiceErrorCode.Unrecognized);
        // Lets work posted by the dropped answer run before signing in again, so it cannot land
        // after the new sign-in.
        TestProgram.settle(5);

        TestProgram.signIn();
        // Reset after signing in, so the assertion sees only the sync asked by the next refresh.
        config.setLong("LastSync", 0L);
        sync.refreshState(SyncService.SyncServicePollType.Load, null);
        assertTrue("no sync was asked after signing in again", config.getLong("LastSync", 0L) > 0L);
    }
}
