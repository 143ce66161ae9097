/*
 * Lets enum constants act as keys for resources a game registers. Any AssetKey is also a
 * ResourceKey, so AssetRegistry can hand it straight to the WFFrameworkResourceManager.
 */
package com.meldelix.wfframework;

/**
 * A themable asset (a background, an image, a button face) that a game registers a resource
 * for in the WFFrameworkResourceManager (AssetRegistry reads it). The asset enums
 * (DialogButtonType ...) implement it.
 */
public interface AssetKey extends WFFrameworkResourceManager.ResourceKey {
    /**
     * These three are the same ViewAsset constants under a second name, not separate keys, so both
     * spellings find the same registered resource.
     */
    AssetKey NPSWebViewFrame = ViewAsset.NPSWebViewFrame;
    AssetKey NPSCloseButton = ViewAsset.NPSCloseButton;
    AssetKey CreateGameBarButton = ViewAsset.CreateGameBarButton;

    String name();
}
