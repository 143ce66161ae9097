package com.meldelix.robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.DaggerWords3DxComponent;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.robolectric.RuntimeEnvironment;

/** The setup steps that many tests share: joining this test's program, signing a player in, waiting on the program. */
public final class TestProgram {

    private TestProgram() {
    }

    /**
     * The program keeps its first component in a static; each test has its own application, so it joins that one.
     * Returns the joined component.
     */
    public static Words3DxComponent join() throws ReflectiveOperationException {
        Words3DxComponent program = ((Words3Application) RuntimeEnvironment.getApplication()).getWords3DxComponent();
        for (Class<?> provider : new Class<?>[] {W2ComponentProvider.class, W3ComponentProvider.class}) {
            Field component = provider.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, program);
        }
        return program;
    }

    /** Signed in as a login does it: the user's row with its credentials, and its id as the current user. */
    public static User signIn() {
        User player = new User(2468L, "Player", 13579L);
        player.setEncodedAuthentication("player@example.com", "secret");
        W2ComponentProvider.get().provideUserCenter().finalizeLogin(player, null, false);
        return player;
    }

    /** What the program's component holds in the named provider field, which its interface does not hand out. */
    @SuppressWarnings("unchecked")
    public static <T> T provided(Words3DxComponent program, String providerField) throws ReflectiveOperationException {
        Field field = DaggerWords3DxComponent.class.getDeclaredField(providerField);
        field.setAccessible(true);
        return ((Provider<T>) field.get(program)).get();
    }

    /**
     * Runs the main looper's due tasks (without moving its clock) until the condition holds, while the program's
     * background threads answer; fails with the given message after five seconds.
     */
    public static void waitFor(String failure, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(failure, condition.getAsBoolean());
    }
}
