/*
 * Answers asset questions for the older screens by passing every call to the
 * WFFrameworkResourceManager singleton. It keeps no state of its own, so the eager singleton is
 * only a stable entry point.
 */
package com.meldelix.wfframework;

/**
 * The resources a game registers for the framework's assets, as the older screens read them:
 * kept by the WFFrameworkResourceManager.
 */
public final class AssetRegistry {
    private static final AssetRegistry INSTANCE = new AssetRegistry();

    private AssetRegistry() {
    }

    public static AssetRegistry getInstance() {
        return INSTANCE;
    }

    public boolean hasAsset(AssetKey key) {
        // A null key gives false here without reaching the manager.
        return key != null && WFFrameworkResourceManager.getInstance().hasRegisteredResource(key);
    }

    /**
     * The registered resource of the asset; 0 if none.
     */
    public int getResourceId(AssetKey key) {
        // 0 is the fallback, so callers must read 0 as "nothing registered".
        return WFFrameworkResourceManager.getInstance().lookupResourceId(key, 0);
    }

    public int getDrawableId(AssetKey key) {
        // Same lookup as getResourceId, under the name drawable-oriented callers use.
        return getResourceId(key);
    }
}
