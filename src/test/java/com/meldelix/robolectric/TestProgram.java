/*
 * Static helpers that tests call once their application has started. join points the program's
 * static component holders at this test's component and rebuilds the profiles controller. signIn
 * and signUp get a player, and storeGame42AgainstBob and makeCurrentGame set up a game. The React
 * Native helpers read queued events and feed bridge calls. Asynchronous work is awaited by
 * polling: waitUntil, settle and waitSecondsFor alternate sleeping the test thread with running
 * the main looper, and they differ in whether they move its clock. join must come first, because
 * the other helpers go through W2ComponentProvider.get().
 */
package com.meldelix.robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.wwf3.DaggerWords3DxComponent;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.inject.Provider;

import org.robolectric.RuntimeEnvironment;

/** The setup steps that many tests share: joining this test's program, signing a player in, waiting on the program. */
public final class TestProgram {

    /**
     * Private, so the class only serves as a holder of static helpers.
     */
    private TestProgram() {
    }

    /**
     * The program keeps its first component in a static; each test has its own application, so it joins that one.
     * The profiles' controller, a static made for the first application with its profile cache, is made again for
     * this one. Returns the joined component.
     */
    public static Words3DxComponent join() throws ReflectiveOperationException {
        Words3DxComponent program = ((Words3Application) RuntimeEnvironment.getApplication()).getWords3DxComponent();
        // Both provider classes keep their own static component field. Setting both to the same
        // component makes their lookups agree; without this, they would keep the component made
        // for an earlier test's application.
        for (Class<?> provider : new Class<?>[] {W2ComponentProvider.class, W3ComponentProvider.class}) {
            Field component = provider.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, program);
        }
        Field profiles = ProfilesController.class.getDeclaredField("instance");
        profiles.setAccessible(true);
        // The static is cleared first, so the controller made next is built for this application
        // instead of the one kept from before.
        profiles.set(null, null);
        ProfilesController.initializeInstance(RuntimeEnvironment.getApplication());
        return program;
    }

    /** Signed in as a login does it: the user's row with its credentials, and its id as the current user. */
    public static void signIn() {
        User player = new User(2468L, "Player", 13579L);
        player.setEncodedAuthentication("player@example.com", "secret");
        W2ComponentProvider.get().provideUserCenter().finalizeLogin(player, null, false);
    }

    /**
     * On the game server's stand-in (GameServerApplication), a new player signed up as the sign-in screen does it: the
     * account is created, then the program's token fetched. Returns the player.
     */
    public static User signUp(String email) throws InterruptedException {
        // Atomics carry the callback results to the test thread, because the callbacks may run on
        // other threads.
        AtomicReference<User> player = new AtomicReference<>();
        AtomicBoolean token = new AtomicBoolean();
        W2ComponentProvider.get().provideUserCenter().registerUser(email, null, "secret", null, new SimpleAppModelCallback<User>() {
            @Override
            public void onComplete(User user) {
                player.set(user);
            }
        }, false);
        // Only onComplete is overridden; if it is never called, waitFor fails with this message
        // after its five-second limit.
        waitFor("no account was created", () -> player.get() != null);
        W2ComponentProvider.get().provideZLMCManager().checkAndUpdateToken(true, new SimpleAppModelCallback<Void>() {
            @Override
            public void onComplete(Void nothing) {
                token.set(true);
            }
        });
        waitFor("no token was fetched", token::get);
        return player.get();
    }

    /** What the program's component holds in the named provider field, which its interface does not hand out. */
    @SuppressWarnings("unchecked")
    public static <T> T provided(Words3DxComponent program, String providerField) throws ReflectiveOperationException {
        // The field is read from the generated DaggerWords3DxComponent class, so program must be
        // that type and providerField must be the exact name of one of its Provider fields.
        // Otherwise a NoSuchFieldException or ClassCastException follows. get() is called on the
        // provider on every call.
        Field field = DaggerWords3DxComponent.class.getDeclaredField(providerField);
        field.setAccessible(true);
        return ((Provider<T>) field.get(program)).get();
    }

    /**
     * Game 42 against Bob (user 8), the player's move, stored as a sync stores it, created by the given user.
     * Returns whether the game repository stored it.
     */
    public static boolean storeGame42AgainstBob(long createdByUserId) {
        // The arguments besides the creator are fixed, including the opponent's user id 8 and the
        // MOVE_USER display state.
        return W2ComponentProvider.get().provideGameRepository().createGame(new Game(0, 42L, new Date(1000L), new Date(2000L),
                createdByUserId, 1L, 8L, "Bob", GameDisplayState.MOVE_USER, 0, false, null, 0, false, 1L, true, GameData.fromJson("{}"),
                new HashMap<String, String>(), 0, "Recommended", "en"));
    }

    /** What GameNavigator does first: makes the stored game current. Returns its manager, or null if none came in time. */
    public static IGameManager makeCurrentGame(long gameId) throws InterruptedException {
        AtomicReference<IGameManager> current = new AtomicReference<>();
        // onError throws from inside the callback. If that runs off the test thread, the test sees
        // only the null return once waitUntil gives up.
        W2ComponentProvider.get().provideGameCenter().setCurrentGame(gameId, new AppModelCallback<IGameManager>() {
            @Override
            public void onComplete(IGameManager manager) {
                current.set(manager);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                throw new AssertionError("the game was not made current: " + errorMessage);
            }
        });
        // Uses waitUntil rather than waitFor, so a timeout returns null here and leaves the check
        // to the caller.
        waitUntil(() -> current.get() != null);
        return current.get();
    }

    /** React Native can't run here, so the events the program sends it wait in the helper's queue: the payload of the first of that name. */
    public static String queuedRNEvent(String name) throws ReflectiveOperationException {
        // eventQueue is a private field, read reflectively from the helper that the component
        // provides.
        Field queueField = RNHelper.class.getDeclaredField("eventQueue");
        queueField.setAccessible(true);
        for (Object event : (List<?>) queueField.get(W2ComponentProvider.get().provideRNHelper())) {
            // The event class isn't visible here, so getName is looked up on each event, and
            // setAccessible allows the call even if that class isn't public.
            Method getName = event.getClass().getMethod("getName");
            getName.setAccessible(true);
            if (!name.equals(getName.invoke(event))) {
                continue;
            }
            // The payload is taken to be a declared String field whose value differs from the
            // name; fields of other types are skipped. Null comes back when no queued event has
            // the name or none has such a field.
            for (Field captured : event.getClass().getDeclaredFields()) {
                captured.setAccessible(true);
                Object value = captured.get(event);
                if (value instanceof String && !name.equals(value)) {
                    return (String) value;
                }
            }
        }
        return null;
    }

    /** What React Native does with the game the server created at its request: hands it to the game list bridge. */
    public static void handOverCreatedGame(WritableMap game) {
        // The promise ignores both outcomes, so a failed hand-over is not reported here and tests
        // must check its effects.
        new W3RNGameListBridgeDelegate().handleCreateGameResponse(game, new Promise() {
            @Override public void resolve(Object value) { }
            @Override public void reject(String code, String message) { }
            @Override public void reject(Throwable reason) { }
        });
    }

    /** A game's player as React Native hands it over. */
    public static WritableMap rnUser(long id, String name) {
        WritableMap user = Arguments.createMap();
        // The id is stored as a double, because React Native numbers are doubles; user 8 becomes
        // 8.0.
        user.putDouble("id", id);
        user.putString("name", name);
        return user;
    }

    /** A game's players as React Native hands them over: an array of maps (the bridge stand-in's array takes no maps). */
    public static class RNUsers implements WritableArray {
        private final List<ReadableMap> users;
        /**
         * Arrays.asList wraps the varargs array, so the list has a fixed size.
         */
        public RNUsers(ReadableMap... users) { this.users = Arrays.asList(users); }
        @Override public int size() { return users.size(); }
        @Override public ReadableMap getMap(int index) { return users.get(index); }
        @Override public ReadableType getType(int index) { return ReadableType.Map; }
        @Override public boolean getBoolean(int index) { throw new ClassCastException(); }
        @Override public double getDouble(int index) { throw new ClassCastException(); }
        @Override public int getInt(int index) { throw new ClassCastException(); }
        @Override public String getString(int index) { throw new ClassCastException(); }
        @Override public ReadableArray getArray(int index) { throw new ClassCastException(); }
        @Override public void pushDouble(double value) { throw new UnsupportedOperationException(); }
        @Override public void pushString(String value) { throw new UnsupportedOperationException(); }
    }

    /** A device with OpenGL ES 2.0, which the game board needs. */
    public static void useOpenGlEs2Device() {
        ConfigurationInfo openGlEs2 = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the lower
        // 16, so 0x20000 is 2.0.
        openGlEs2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(openGlEs2);
    }

    /**
     * Runs the main looper's due tasks (without moving its clock) while the program's background threads answer,
     * until the condition holds or five seconds have passed. Returns whether it holds.
     */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms give the five-second limit; idle() runs only tasks already due, so
        // delayed tasks on the main looper stay pending.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so one that became true in the last
        // idle still counts.
        return condition.getAsBoolean();
    }

    /** As waitUntil, failing with the given message if the condition never holds. */
    public static void waitFor(String failure, BooleanSupplier condition) throws InterruptedException {
        assertTrue(failure, waitUntil(condition));
    }

    /**
     * The program loads, stores and asks the server on background threads and answers on the main one: lets it run
     * for the given rounds, each 100 ms for the background threads and then 200 ms of the main looper's clock.
     */
    public static void settle(int rounds) throws InterruptedException {
        // For example, settle(3) sleeps 300 ms in real time and moves the looper clock 600 ms,
        // running any delayed tasks that fall due.
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * Moves the main looper's clock on a second at a time, up to forty, letting background threads run between, until
     * the thing is there (a started screen, a shown dialog). Returns it, or null.
     */
    public static <T> T waitSecondsFor(Supplier<T> thing) throws InterruptedException {
        T found = null;
        // Each of at most 40 rounds moves the looper clock 1 s and sleeps 200 ms, so the wait is
        // bounded at 40 s of looper time and about 8 s of real time. It stops at the first
        // non-null result.
        for (int second = 0; second < 40 && found == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(200);
            found = thing.get();
        }
        return found;
    }
}
