package com.meldelix.words2.chat.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class manages the locally bundled stickers and caches their drawables.
 */
@Singleton
public class StickersManager {

    /** Object name in the app resource bundle */
    private static String[] stickerNames = null;

    /**
     * Keyed by the full sticker name. It holds only the tinted pressed-state drawable and never
     * the default one. Entries stay until flushStickersCache clears them.
     */
    private final Map<String, Drawable> drawableCache = new HashMap<>();

    /** Maps the sticker names available in config to their drawable resource ids. */
    private final Map<String, Integer> stickerResourceIds = new LinkedHashMap<>();

    // The sticker names are only filled in when the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/chat/domain/StickersManager;-><clinit>()V");
        // stickerNames is filled only when this check passes at class load. Otherwise it stays
        // null for the life of the process.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/chat/domain/StickersManager;-><clinit>()V");
            initStickerNames();
            instance.stopMeasure("Lcom/meldelix/words2/chat/domain/StickersManager;-><clinit>()V");
        }
    }

    /**
     * Package-private so the static block can call it. The order of entries sets the order of the
     * array from getAllStickerKeyboardDrawables.
     */
    static void initStickerNames() {
        stickerNames = new String[]{"test_pack/sticker_tiler_emoji_001",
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
                "test_pack/sticker_holiday_winter_009",
                "test_pack/sticker_holiday_valentines_001",
                "test_pack/sticker_holiday_valentines_002",
                "test_pack/sticker_holiday_valentines_003",
                "test_pack/sticker_holiday_valentines_004",
        };
    }

    /**
     * The resource map starts empty and stays empty until initStickerMapFromConfig runs.
     */
    @Inject
    StickersManager() {
    }

    /**
     * Adds one entry per config sticker whose drawable resource exists. Entries are only ever
     * added, never removed. A repeated name keeps its first position, because re-putting a
     * LinkedHashMap key does not reorder it.
     */
    public void initStickerMapFromConfig(Context pContext) {
        JSONArray stickerPacksList = Words2Config.getStickersPacks();

        // Hardcoded fallback pack used when the config has no sticker packs
        if(stickerPacksList == null) {
            try {
                // The fallback pack lists the same names as stickerNames, in the same order.
                stickerPacksList = new JSONArray("[{\"pack_name\":\"test_pack\",\"pack_stickers\":[{\"sticker_name\":\"test_pack/sticker_tiler_emoji_001\"},{\"sticker_name\":\"test_pack/sticker_tiler_emoji_002\"},{\"sticker_name\":\"test_pack/sticker_tiler_emoji_003\"},{\"sticker_name\":\"test_pack/sticker_tiler_emoji_004\"},{\"sticker_name\":\"test_pack/sticker_tiler_emoji_005\"},{\"sticker_name\":\"test_pack/sticker_tiler_emoji_006\"},{\"sticker_name\":\"test_pack/sticker_holiday_thanksgiving_001\"},{\"sticker_name\":\"test_pack/sticker_holiday_thanksgiving_002\"},{\"sticker_name\":\"test_pack/sticker_holiday_thanksgiving_003\"},{\"sticker_name\":\"test_pack/sticker_holiday_thanksgiving_004\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_001\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_002\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_003\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_004\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_005\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_006\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_007\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_008\"},{\"sticker_name\":\"test_pack/sticker_holiday_winter_009\"},{\"sticker_name\":\"test_pack/sticker_holiday_valentines_001\"},{\"sticker_name\":\"test_pack/sticker_holiday_valentines_002\"},{\"sticker_name\":\"test_pack/sticker_holiday_valentines_003\"},{\"sticker_name\":\"test_pack/sticker_holiday_valentines_004\"}]}]");
            } catch(JSONException e) {
                Words2Application.getInstance().caughtException(e);
                // With an empty array the loop below runs zero times, and the map stays as it was.
                stickerPacksList = new JSONArray();
            }
        }

        // A JSONException from any pack or sticker, such as a missing "pack_stickers" or
        // "sticker_name", stops the whole scan. Entries added before it are kept.
        try {
            // This loops through all sticker pack objects
            for (int i = 0; i < stickerPacksList.length(); i++) {
                JSONObject stickerPackObject = stickerPacksList.getJSONObject(i);
                JSONArray stickerArray = stickerPackObject.getJSONArray("pack_stickers");
                // This loops through all sticker objects of a sticker pack
                for (int j = 0; j < stickerArray.length(); j++) {
                    JSONObject stickerObject = stickerArray.getJSONObject(j);
                    String stickerName = stickerObject.getString("sticker_name");
                    if(!TextUtils.isEmpty(stickerName)) {
                        // Extract the sticker name from "pack_name/sticker_name"
                        String object = stickerName.substring(stickerName.indexOf("/") + 1);
                        // Only the part after the first '/' is looked up. For example,
                        // "test_pack/sticker_holiday_winter_003" becomes
                        // "sticker_holiday_winter_003". A name with no '/' is used whole, because
                        // indexOf gives -1 and the substring starts at 0.
                        int resId = pContext.getResources().getIdentifier(object, "drawable", pContext.getPackageName());

                        // getIdentifier returns 0 when no such drawable exists. Those names are
                        // left out, so isStickerLocal is false for them.
                        if(resId != 0) {
                            // The key keeps its pack prefix, which is the form callers pass as the
                            // sticker url.
                            stickerResourceIds.put(stickerName, resId);
                        }
                    }
                }

            }
        } catch (JSONException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }


    /**
     * This method will clean cached Drawable instances so they can be recreated from the
     * stickers factory.
     */
    public void flushStickersCache() {
        // Only the tinted pressed-state drawables are dropped. The name-to-resource map is kept.
        drawableCache.clear();
    }

    /**
     * Check if a sticker url points to a bundled sticker
     * @param pStickerUrl the name of the sticker to be checked
     * @return a boolean indicating if a sticker url points to a bundled sticker
     */
    public boolean isStickerLocal(String pStickerUrl) {
        return stickerResourceIds.containsKey(pStickerUrl);
    }

    /**
     * Return the Drawable that contains an image suitable for this sticker url.
     * It will be a selector built from the local drawable if it is a local sticker.
     *
     * @param pStickerUrl the url of the sticker (local name)
     * @return the Drawable for the sticker or null if not appliable
     */
    public Drawable getSelectorForStickerUrl(String pStickerUrl) {
        Context context = Words2Application.getInstance();

        if(isStickerLocal(pStickerUrl)) {
            Drawable stickerDrawable;
            if(drawableCache.containsKey(pStickerUrl)) {
                stickerDrawable = drawableCache.get(pStickerUrl);
            } else {
                // If decoding or tinting runs out of memory, the untinted resource drawable is
                // cached instead. The pressed state then looks the same as the default state.
                try {
                    Bitmap stickerBitmap = BitmapFactory.decodeResource(context.getResources(), stickerResourceIds.get
                            (pStickerUrl));
                    stickerDrawable = new BitmapDrawable(context.getResources(), tintBitmap(stickerBitmap, Color
                            .LTGRAY));
                } catch (OutOfMemoryError e) {
                    Words2Application.getInstance().caughtException(e);
                    stickerDrawable = context.getResources().getDrawable(stickerResourceIds.get(pStickerUrl));
                }
                // Cached either way, so a failed tint is not retried until the cache is flushed.
                drawableCache.put(pStickerUrl, stickerDrawable);
            }

            // A new selector is built on every call. Only the pressed drawable is shared through
            // the cache; the default state is loaded from resources each time.
            StateListDrawable stateListDrawable = new StateListDrawable();
            // The pressed state must be added before the empty state set. A StateListDrawable
            // picks the first matching entry, and the empty set matches every state.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, stickerDrawable);
            stateListDrawable.addState(new int[]{}, context.getResources().getDrawable(stickerResourceIds.get(pStickerUrl)));

            return stateListDrawable;
        } else {
            return null;
        }
    }

    /**
     * Generates a new bitmap tinted with a color passed as a parameter
     * @param pOriginalBitmap original bitmap to be tinted
     * @param pColor color used for bitmap tinting
     * @return tinted bitmap
     */
    private Bitmap tintBitmap(Bitmap pOriginalBitmap, int pColor) {
        Bitmap bitmapResult = Bitmap.createBitmap(pOriginalBitmap.getWidth() - 1, pOriginalBitmap.getHeight() - 1, Bitmap.Config.ARGB_8888);

        Paint bitmapResultPaint = new Paint();
        // Each channel is multiplied by pColor's channel and then 1 is added. With LTGRAY (0xCC
        // per channel), a white channel becomes 255*0xCC/255 + 1 = 205.
        ColorFilter filter = new LightingColorFilter(pColor, 1);
        bitmapResultPaint.setColorFilter(filter);
        Canvas canvas = new Canvas(bitmapResult);
        canvas.drawBitmap(pOriginalBitmap, 0, 0, bitmapResultPaint);

        return bitmapResult;
    }


    /**
     * This method return the drawables containing the bundled stickers images so they can be presented
     * to the user in the keyboard view
     *
     * @return the array with the drawables
     */
    public Drawable[] getAllStickerKeyboardDrawables() {
        // The length follows stickerNames, not the resource map. A name with no bundled drawable
        // leaves a null slot. This needs stickerNames to have been set by the static initializer.
        Drawable[] stickersAsDrawables = new StateListDrawable[stickerNames.length];

        for (int i = 0; i < stickerNames.length; i++) {
            stickersAsDrawables[i] = getSelectorForStickerUrl(stickerNames[i]);
        }

        return stickersAsDrawables;
    }

    /**
     * Return the sticker name associated with a position from stickers map
     * @param position position of the element to be fetch
     * @return sticker name
     */
    public String getStickerNameFromPosition(int position) {
        // Position follows the insertion order of the LinkedHashMap, and the key array is rebuilt
        // on every call. A position outside 0..size-1 throws ArrayIndexOutOfBoundsException.
        return stickerResourceIds.keySet().toArray(new String[stickerResourceIds.size()])[position];
    }

    /**
     * Methods used for checking if the sticker map is empty
     * @return true if stickers map is empty, false otherwise
     */
    public boolean isStickerMapEmpty() {
        return stickerResourceIds.isEmpty();
    }

}
