/* Stand-in for JUnit 3's Assert used by main code (junit.framework is not on the app's class path): fails with the message when the object is null. */
package junit.framework;

public class Assert {

    public static void assertNotNull(String message, Object object) {
        if (object == null) {
            throw new AssertionError(message);
        }
    }
}
