/*
 * Reads the rich-notification settings from the "wwf2_android_rich_notifs" optimization once, when
 * an instance is built, and keeps a master switch plus a map from id to background URL and layout
 * type. isRichNotificationsEnabled combines the switch with memory and OS checks. The two lookups
 * answer by id and fall back to "" or -1 when nothing was loaded for that id.
 */
package com.meldelix.words2.richnotifications.ui;

import android.os.Build;

import com.meldelix.sdk.mobileads.util.MemoryUtils;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class RichNotificationConfig {

    /**
     * Stays false unless the optimization sets master_on; while it is false the JSON config is
     * never parsed and the map stays null.
     */
    private boolean masterOn = false;
    //  ConfigData objects keyed by their id
    private HashMap<Integer, ConfigData> configDataById;

    @Inject
    public RichNotificationConfig(){
        // Runs in the constructor, so the values are fixed for the life of this singleton; later
        // changes to the optimization are not picked up by this instance.
        loadConfig();
    }

    private void loadConfig(){
        Optimization eos = EOSManager.getInstance().getOptimization("wwf2_android_rich_notifs");
        masterOn = EOSManager.getOptimizationVariable(eos, "master_on", false);
        if(masterOn){
            try {
                // The expected shape is an object whose "config" array holds objects with id,
                // bg_img_url and layout_type, e.g.
                // {"config":[{"id":2,"bg_img_url":"...","layout_type":3}]}; the "{}" default
                // parses to an object without that key and leaves the map null.
                JSONObject eosConfig = new JSONObject(EOSManager.getOptimizationVariable(eos, "config", "{}"));
                if(eosConfig.has("config")) {
                    JSONArray configData = eosConfig.getJSONArray("config");
                    this.configDataById = new HashMap();
                    for (int x = 0; x < configData.length(); x++) {
                        JSONObject configDataJSONObject = configData.getJSONObject(x);
                        // A repeated id replaces the earlier entry. An element missing any of the
                        // three keys throws, and entries put before it stay in the map.
                        configDataById.put(configDataJSONObject.getInt("id"), new ConfigData(configDataJSONObject.getInt("id"), configDataJSONObject.getString("bg_img_url"), configDataJSONObject.getInt("layout_type")));
                    }
                }
            }
            catch(JSONException e){
                // Parse errors are only reported, not rethrown, so construction still succeeds
                // with whatever was loaded before the error.
                WFApplication.getInstance().caughtException(e);
            }
        }
    }

    /**
     * Lollipop is API level 21; 64 MB here is 64 × 1024 × 1024 = 67,108,864 bytes, compared
     * against the available-memory figure.
     */
    public boolean isRichNotificationsEnabled(){
        // requires more than 64 MB of available memory
        return(masterOn && MemoryUtils.getAvailableMemory(WFApplication.getInstance()) > 64f * 1024 * 1024
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    public String getBackgroundImgUrl(int eosVariableId){
        ConfigData configData = configDataById != null ? configDataById.get(eosVariableId) : null;
        if(configData != null) {
            return configData.getBackgroundImgUrl();
        }
        else{
            return "";
        }
    }

    public int getLayoutTypeById(int eosVariableId){
        ConfigData configData = configDataById != null ? configDataById.get(eosVariableId) : null;
        if(configData != null) {
            return configData.getLayoutType();
        }
        else{
            return -1;
        }
    }

    public class ConfigData {

        private int id;
        private String backgroundImgUrl;
        private int layoutType;

        public ConfigData(int id, String backgroundImgUrl, int layoutType){
            this.id = id;
            this.backgroundImgUrl = backgroundImgUrl;
            this.layoutType = layoutType;
        }

        public int getId() {
            return id;
        }

        public String getBackgroundImgUrl() {
            return backgroundImgUrl;
        }

        public int getLayoutType() {
            return layoutType;
        }
    }
}
