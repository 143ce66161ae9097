/*
 * Asset keys for help, survey and game-list images; AssetKey re-exports three of them as
 * constants.
 */
package com.meldelix.wfframework;

/**
 * The images and frames of the framework's help, survey and game list screens.
 */
public enum ViewAsset implements AssetKey {
    Help,
    HelpArrow,
    HelpBackground,
    NPSWebViewFrame,
    NPSCloseButton,
    CreateGameBarButton
}
