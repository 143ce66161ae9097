/*
 * Checks W3OffersManager against an offers configuration written straight into the stored EOS
 * assignment, the way an optimization is kept on the device. The config is committed and
 * OffersEOSConfig initialized before the manager is taken, because the manager answers from that
 * config. The last step reads back, through OffersRepository, the version the manager recorded.
 */
package com.meldelix.wwf3.store.ui.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.store.data.OffersRepository;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Store offers as the "wwf3_offers" optimization configures them: their time window, version, title and last bought version. */
@RunWith(RobolectricTestRunner.class)
public class W3OffersManagerTest {

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    /**
     * One package entry. Only the English config_store header carries text, and it names the
     * package so the title check can tell the packages apart.
     */
    private static String offer(String id, int version, String start, String end) {
        return "{\"package_identifier\":\"" + id + "\",\"version\":" + version + ",\"start_date\":\"" + start
                + "\",\"end_date\":\"" + end + "\",\"config\":{\"en\":{\"config_feature_carousel\":{\"background_image\":\"\","
                + "\"header\":\"\",\"subtitle\":\"\",\"title\":\"\"},\"config_store\":{\"animation_overlay\":\"\",\"badge_text\":\"\","
                + "\"header\":\"Tile sale " + id + "\",\"icon_image\":\"\",\"title\":\"\"}}}}";
    }

    @Test
    public void offersFollowTheirConfiguredWindowAndVersion() throws Exception {
        // Three windows: "open" spans the present, "ended" has no start and an end in the past,
        // and "reversed" starts after it ends.
        String configData = "{\"packages\":[" + offer("offer_open", 3, "2000-01-01T00:00:00Z", "2100-01-01T00:00:00Z") + ","
                + offer("offer_ended", 1, "", "2000-01-01T00:00:00Z") + ","
                + offer("offer_reversed", 1, "2100-01-01T00:00:00Z", "2000-01-01T00:00:00Z") + "]}";
        // The variables are stored as strings, and config_data is itself a JSON string. commit
        // writes synchronously, so the initialize below sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf3_offers", new JSONObject().put("experiment", "wwf3_offers").put("variables",
                        new JSONObject().put("enabled", "true").put("config_data", configData)).toString())
                .commit();
        // Runs after the commit so that the config loads the stored assignment.
        TestProgram.<OffersEOSConfig>provided(program, "offersEOSConfigProvider").initialize();
        W3OffersManager offers = W3ComponentProvider.get().provideOffersManager();

        assertTrue(offers.isPackageValidAccordingToTime("offer_open"));
        assertFalse(offers.isPackageValidAccordingToTime("offer_ended"));
        // A start after the end never contains the present, so this package is not valid.
        assertFalse(offers.isPackageValidAccordingToTime("offer_reversed"));
        // A package absent from the config is not valid either.
        assertFalse(offers.isPackageValidAccordingToTime("offer_unknown"));
        assertEquals("Tile sale offer_open", offers.fetchTitle("offer_open"));

        offers.setLastBoughtVersionOnPackage("offer_open");
        // The stored number is the package's configured version, 3.
        assertEquals(3, TestProgram.<OffersRepository>provided(program, "offersRepositoryProvider").getLastVersionNumberBought("offer_open"));
    }
}
