package com.meldelix.words2.store.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.reactnative.bridge.RNHudBridge;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;

/** The store, opened as the main screen's HUD asks for it: it opens and lists the packages of its first tab. */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    /** The program keeps its first component in a static; each test has its own application, so it joins that one. */
    @Before
    public void joinThisTestsProgram() throws Exception {
        Words3DxComponent program = ((Words3Application) RuntimeEnvironment.getApplication()).getWords3DxComponent();
        for (Class<?> provider : new Class<?>[] {W2ComponentProvider.class, W3ComponentProvider.class}) {
            Field component = provider.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, program);
        }
    }

    @Test
    public void theHudOpensTheStoreWhichListsItsPackages() throws Exception {
        // signed in as a login does it: the user's row with its credentials, and its id as the current user
        User player = new User(2468L, "Player", 13579L);
        player.setEncodedAuthentication("player@example.com", "secret");
        W2ComponentProvider.get().provideUserCenter().finalizeLogin(player, null, false);
        // the store opens from a game's HUD: the player's stored game is the current one
        W2ComponentProvider.get().provideGameRepository().createGame(new Game(0, 42L, new Date(1000L), new Date(2000L), 8L, 1L, 8L, "Bob",
                GameDisplayState.MOVE_USER, 0, false, null, 0, false, 1L, true, GameData.fromJson("{}"), new HashMap<String, String>(), 0,
                "Recommended", "en"));
        W2ComponentProvider.get().provideGameCenter().setCurrentGame(42L, new AppModelCallback<IGameManager>() {
            public void onComplete(IGameManager manager) { }
            public void onError(AppModelErrorCode errorCode, String errorMessage) { }
        });
        // a returning player: the store's first-visit dialog, whose pulse never ends, was seen before
        RuntimeEnvironment.getApplication().getSharedPreferences("economy_shared_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("store_ftue_seen", true).commit();
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        settle();

        new RNHudBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication())).showStore(new Promise() {
            public void resolve(Object value) { }
            public void reject(String code, String message) { }
            public void reject(Throwable reason) { }
        });
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the HUD opened no store", next);
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());

        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next).setup().get();
        settle();
        RecyclerView packages = store.findViewById(R.id.store_recyclerview);
        assertTrue("the store lists no packages", packages.getAdapter().getItemCount() > 0);
    }

    /** The store loads on background threads and answers on the main one. */
    private static void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
