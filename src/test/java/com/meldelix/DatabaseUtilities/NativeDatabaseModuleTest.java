/*
 * Writes a small SQLite file into the activity's database path, opens it through
 * NativeDatabaseModule, and checks that a query's rows reach Unity as a JSON packet tagged with
 * the callback id. The message is read back from the "UnityPlayer" log tag that ShadowLog
 * captures.
 */
package com.meldelix.DatabaseUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** A Unity plug-in: its host is Unity, not the app, so a plain application hosts it here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeDatabaseModuleTest {

    @Test
    public void sendsTheRowsOfAQueryToUnityAsJson() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(activity.getDatabasePath("words.db"), null);
        db.execSQL("CREATE TABLE words (word TEXT, score INTEGER)");
        db.execSQL("INSERT INTO words VALUES ('zax', 19), ('qi', 11)");
        // Closed before the module opens the same file by name.
        db.close();

        NativeDatabaseModule module = NativeDatabaseModule.createModule(activity, "words.db", 1);
        assertTrue(module.hasDatabase());
        module.getDatabaseRows("SELECT word, score FROM words ORDER BY score DESC", "cb-1");

        String message = awaitUnityMessage();
        // Only the text from the first '{' to the last '}' is parsed, so whatever surrounds the
        // JSON in the log line is ignored.
        JSONObject packet = new JSONObject(message.substring(message.indexOf('{'), message.lastIndexOf('}') + 1));
        assertEquals("cb-1", packet.getString("callbackId"));
        JSONArray rows = packet.getJSONArray("data");
        assertEquals(2, rows.length());
        assertEquals("zax", rows.getJSONObject(0).getString("word"));
        // ORDER BY score DESC puts zax (19) first, and qi's score comes back as the string "11",
        // so the values are checked as text.
        assertEquals("11", rows.getJSONObject(1).getString("score"));
    }

    private static String awaitUnityMessage() throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, in case the message is logged after
        // getDatabaseRows returns.
        for (int i = 0; i < 100; i++) {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UnityPlayer");
            if (!logs.isEmpty()) {
                return logs.get(0).msg;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("No message was sent to Unity");
    }
}
