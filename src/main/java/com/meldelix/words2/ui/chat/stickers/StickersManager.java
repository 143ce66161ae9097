/*
 * Keeps a process-wide registry from sticker names to drawable resource IDs and builds press-state
 * drawables for them. initStickerMapFromConfig must run first. It reads pack definitions from
 * configuration, or from a built-in list when none are configured, and keeps only the names that
 * resolve to a drawable in the app package. Lookups, selector building and position-to-name
 * mapping all read that one map. The darkened pressed-state images are cached per name until
 * flushStickersCache clears them.
 */
package com.meldelix.words2.ui.chat.stickers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickersManager {
    /**
     * Holds only the darkened pressed-state drawable for each sticker name. The normal-state
     * drawable is loaded again on each selector request.
     */
    private final Map<String, Drawable> drawableCache = new HashMap<>();
    /**
     * Insertion-ordered, so positions used by getStickerNameFromPosition follow the order in which
     * packs and stickers were read. A duplicate name replaces the ID but keeps its first position.
     */
    private final Map<String, Integer> stickerResourceIds = new LinkedHashMap<>();
    private static StickersManager instance;

    /**
     * Names shown in the sticker keyboard. Any name here that never made it into
     * stickerResourceIds yields a null drawable.
     */
    private static final String[] defaultStickerNames = new String[] {
            "test_pack/sticker_tiler_emoji_001",
            "test_pack/sticker_tiler_emoji_002",
            "test_pack/sticker_tiler_emoji_003",
            "test_pack/sticker_tiler_emoji_004",
            "test_pack/sticker_tiler_emoji_005",
            "test_pack/sticker_tiler_emoji_006",
            "test_pack/sticker_holiday_thanksgiving_001",
            "test_pack/sticker_holiday_thanksgiving_002",
            "test_pack/sticker_holiday_thanksgiving_003",
            "test_pack/sticker_holiday_thanksgiving_004",
            "test_pack/sticker_holiday_winter_001",
            "test_pack/sticker_holiday_winter_002",
            "test_pack/sticker_holiday_winter_003",
            "test_pack/sticker_holiday_winter_004",
            "test_pack/sticker_holiday_winter_005",
            "test_pack/sticker_holiday_winter_006",
            "test_pack/sticker_holiday_winter_007",
            "test_pack/sticker_holiday_winter_008",
            "test_pack/sticker_holiday_winter_009"
    };

    private StickersManager() {}

    /**
     * Created lazily on first call. The class lock and second null check stop two threads from
     * both constructing an instance.
     */
    public static StickersManager getInstance() {
        if (instance == null) {
            synchronized (StickersManager.class) {
                if (instance == null)
                    instance = new StickersManager();
            }
        }

        return instance;
    }

    /**
     * Fills {@link #stickerResourceIds} from the configured sticker packs, keyed by sticker name.
     * Key format is: packName/resourceName.
     * Example: test_pack/sticker_holiday_winter_003
     */
    public void initStickerMapFromConfig(Context ctx) {
        // A null result means no packs are configured, which triggers the built-in pack below.
        JSONArray stickersPacks = Words2Config.getStickersPacks();
        if (stickersPacks == null) {
            try {
                stickersPacks = new JSONArray(
                                "[" +
                                    "{" +
                                        "\"pack_name\":\"test_pack\"," +
                                        "\"pack_stickers\":[" +
                                            "{\"sticker_name\":\"test_pack/sticker_tiler_emoji_001\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_tiler_emoji_002\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_tiler_emoji_003\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_tiler_emoji_004\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_tiler_emoji_005\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_tiler_emoji_006\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_thanksgiving_001\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_thanksgiving_002\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_thanksgiving_003\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_thanksgiving_004\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_winter_001\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_winter_002\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_winter_003\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_winter_004\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_winter_005\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_winter_006\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_winter_007\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_winter_008\"}," +
                                            "{\"sticker_name\":\"test_pack/sticker_holiday_winter_009\"}" +
                                        "]" +
                                    "}" +
                                "]");
            } catch (JSONException ex){
                Words2Application.getInstance().caughtException(ex);
                // If the built-in JSON cannot be parsed, the loop runs over an empty array and the
                // map stays unchanged.
                stickersPacks = new JSONArray();
            }
        }

        // One try wraps both loops. A malformed pack or sticker entry stops all remaining parsing,
        // but entries already added stay in the map.
        try {
            for (int i = 0; i < stickersPacks.length(); i++) {
                JSONObject pack = stickersPacks.getJSONObject(i);
                JSONArray stickers = pack.getJSONArray("pack_stickers");
                for (int j = 0; j < stickers.length(); j++) {
                    JSONObject sticker = stickers.getJSONObject(j);
                    String name = sticker.getString("sticker_name");
                    if (!TextUtils.isEmpty(name)) {
                        // Drops the pack prefix up to the first slash. For example,
                        // "test_pack/sticker_holiday_winter_003" becomes
                        // "sticker_holiday_winter_003". A name with no slash gives indexOf -1, so
                        // the whole name is used.
                        String resourcename = name.substring(name.indexOf("/") + 1);
                        int id = ctx.getResources().getIdentifier(resourcename, "drawable", ctx.getPackageName());
                        // getIdentifier returns 0 when no drawable has that name, so such stickers
                        // are left out and isStickerLocal reports false for them.
                        if (id != 0) {
                            stickerResourceIds.put(name, id);
                        }
                    }
                }
            }
        } catch (JSONException ex){
            Words2Application.getInstance().caughtException(ex);
        }
    }

    public void flushStickersCache() {
        drawableCache.clear();
    }

    public boolean isStickerLocal(String stickerUrl) {
        return stickerResourceIds.containsKey(stickerUrl);
    }

    /**
     * Returns null for any name not in the map. Otherwise it returns a StateListDrawable that
     * shows a darkened copy while pressed and the plain resource in every other state.
     */
    public Drawable getSelectorForStickerUrl(String stickerUrl) {
        final Context ctx = Words2Application.getInstance();
        Drawable selectedDrawable = null;

        if (isStickerLocal(stickerUrl)) {
            Drawable stickerDrawable;
            if (drawableCache.containsKey(stickerUrl)) {
                stickerDrawable = drawableCache.get(stickerUrl);
            } else {
                try {
                    Bitmap loadedBitmap = BitmapFactory.decodeResource(ctx.getResources(), stickerResourceIds.get(stickerUrl));
                    Resources res = ctx.getResources();
                    // Creates a new ARGB_8888 bitmap one pixel narrower and shorter than the
                    // decoded one. The decoded image is drawn into it at the origin.
                    Bitmap tintedBitmap = Bitmap.createBitmap(loadedBitmap.getWidth()-1, loadedBitmap.getHeight()-1, Bitmap.Config.ARGB_8888);
                    Paint hackPaint = new Paint();

                    // LightingColorFilter multiplies each RGB channel by 0xCC/0xFF and then adds
                    // the second argument. For example, a red channel of 255 becomes 204, while
                    // blue also gets 1 added, capped at 255.
                    hackPaint.setColorFilter(new LightingColorFilter(0xFFCCCCCC, 0x00000001));
                    Canvas canvas = new Canvas(tintedBitmap);
                    canvas.drawBitmap(loadedBitmap, 0f, 0f, hackPaint);

                    stickerDrawable = new BitmapDrawable(res, tintedBitmap);
                } catch (OutOfMemoryError OOM) {
                    Words2Application.getInstance().caughtException(OOM);
                    // If decoding or copying runs out of memory, the pressed state falls back to
                    // the unmodified resource. The fallback is cached like a tinted image.
                    stickerDrawable = ctx.getResources().getDrawable(stickerResourceIds.get(stickerUrl));
                }
                drawableCache.put(stickerUrl, stickerDrawable);
            }
            StateListDrawable selector = new StateListDrawable();
            // The pressed state must be added before the empty state set. An empty set matches
            // every state, and StateListDrawable uses the first match.
            selector.addState(new int[] {android.R.attr.state_pressed}, stickerDrawable);
            selector.addState(new int[] {}, ctx.getResources().getDrawable(stickerResourceIds.get(stickerUrl)));
            selectedDrawable = selector;
        }

        return selectedDrawable;
    }

    public Drawable[] getAllStickerKeyboardDrawables() {
        // The array's runtime type is StateListDrawable[]. Storing works because
        // getSelectorForStickerUrl returns only a StateListDrawable or null.
        Drawable[] allStickersDrawables = new StateListDrawable[defaultStickerNames.length];

        for (int i = 0; i < defaultStickerNames.length; i++) {
            allStickersDrawables[i] = getSelectorForStickerUrl(defaultStickerNames[i]);
        }

        return allStickersDrawables;
    }

    public String getStickerNameFromPosition(int position) {
        // Copies the keys in insertion order on every call. A position outside 0 to size-1 throws
        // ArrayIndexOutOfBoundsException.
        String[] stickerArray = stickerResourceIds.keySet().toArray(new String[stickerResourceIds.size()]);
        return stickerArray[position];
    }

    public boolean isStickerMapEmpty() {
        return stickerResourceIds.isEmpty();
    }
}
