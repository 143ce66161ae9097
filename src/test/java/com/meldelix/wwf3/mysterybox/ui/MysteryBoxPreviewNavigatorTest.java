/*
 * Seeds the stored optimization assignments with a solo series experiment whose variables hold one
 * box's preview list, then drives the preview navigator for two boxes, with a settings activity as
 * its host. The navigator's config comes from the test program's own providers, so it reads the
 * seeded preferences. A box with no entry must leave no dialog. The box with an entry must open a
 * dialog listing only the recognised rewards, and each row's title and quantity are checked once
 * the row is laid out.
 */
package com.meldelix.wwf3.mysterybox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.settings.ui.Words3UXSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mystery box preview lists what a box may hold, from the box's entry in the solo series mystery box
 * optimization: known rewards with their ranges, in the config's order; an unknown name is left out, and a
 * box with no entry opens no preview.
 */
@RunWith(RobolectricTestRunner.class)
public class MysteryBoxPreviewNavigatorTest {

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    @Test
    public void showsTheKnownRewardsOfTheBoxWithTheirRanges() throws Exception {
        // Each variable's value is itself a JSON string, so the preview list is escaped twice:
        // once for the outer JSON and once for Java. Three items are listed but only two rows are
        // expected, because the lamp entry yields none. A min with a max shows as a range (1 and 3
        // give "1-3"); a min alone shows as that number ("50").
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf3_mystery_box_solo_series", "{\"experiment\":\"wwf3_mystery_box_solo_series\",\"variables\":"
                        + "{\"mystery_box_1\":\"{\\\"preview_items\\\":[{\\\"name\\\":\\\"hindsight_product\\\",\\\"min\\\":1,\\\"max\\\":3},"
                        + "{\\\"name\\\":\\\"lamp\\\",\\\"min\\\":1},{\\\"name\\\":\\\"coin\\\",\\\"min\\\":50}]}\"}}")
                .commit();
        // setup() takes the host through create, start and resume, so it can show a dialog.
        Words3UXSettingsActivity host = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        // the navigator as the solo series screen's component makes it
        MysteryBoxPreviewNavigator preview = new MysteryBoxPreviewNavigator(host, new MysteryBoxEOSConfig(
                TestProgram.<EOSManager>provided(program, "eOSManagerProvider"), TestProgram.<ExceptionLogger>provided(program, "provideExceptionLoggerProvider"),
                TestProgram.<Gson>provided(program, "provideW3AutovalueGsonProvider")));

        // The box with no entry runs first. Once a dialog opens, the latest-dialog lookup keeps
        // returning it, so with the order swapped the null check would test the wrong dialog.
        preview.execute(MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData.builder()
                .mysteryBoxPackageIdentifier("mystery_box_2").mysteryBoxType(MysteryBoxType.FALLBACK).build());
        TestProgram.settle(10);
        assertNull("a box with no preview entry opened a preview", ShadowDialog.getLatestDialog());

        preview.execute(MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData.builder()
                .mysteryBoxPackageIdentifier("mystery_box_1").mysteryBoxType(MysteryBoxType.FALLBACK).build());
        TestProgram.settle(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no preview opened", dialog);
        RecyclerView rows = dialog.findViewById(R.id.mystery_box_preview_reward_recyclerview);
        // Two rows, not three: the lamp item is dropped, and the remaining rows keep the config's
        // order.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertRow(rows, 0, host.getString(R.string.mystery_box_preview_hindsight), "1-3");
        assertRow(rows, 1, host.getString(R.string.mystery_box_preview_coins), "50");
    }

    private static void assertRow(RecyclerView rows, int position, String title, String quantity) {
        // Only laid-out rows have view holders. Scrolling and idling the main looper runs the
        // layout that binds the requested position; without it the lookup below returns null.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", row);
        assertEquals(title, ((TextView) row.itemView.findViewById(R.id.mystery_box_preview_reward_title)).getText().toString());
        assertEquals(quantity, ((TextView) row.itemView.findViewById(R.id.mystery_box_preview_reward_quantity)).getText().toString());
    }
}
