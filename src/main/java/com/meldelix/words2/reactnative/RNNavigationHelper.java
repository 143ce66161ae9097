/*
 * Builds navigation requests for the React Native side and sends each one as a "navigate" event.
 * The payload is a JSON object with a routeName and, for some routes, a nested params map. Every
 * public method starts from createRouteMap, may add fields, and ends in navigateWithPayload. That
 * method flattens the map, serializes it with Gson and hands the string to the helper from
 * W2ComponentProvider. The class keeps no state, so calls are independent of each other.
 */
package com.meldelix.words2.reactnative;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.meldelix.words2.W2ComponentProvider;

public class RNNavigationHelper {

  public static void navigateToRoute(String routeName) {
    navigateWithPayload(createRouteMap(routeName));
  }

  public static void navigateWithPayload(WritableMap params) {
    // The map is turned into a plain HashMap first so Gson works on ordinary Java maps and values;
    // the resulting JSON text is what the JS listener receives.
    String asJSON = (new Gson()).toJson(params.toHashMap());
    W2ComponentProvider.get().provideRNHelper().sendEvent("navigate", asJSON);
  }

  public static void navigateToSecondaryStore(String taxonomyContextID, String rnTabToOpen) {
    WritableMap routeMap = createRouteMap("SecondaryStore");
    WritableMap routeData = Arguments.createMap();
    routeData.putBoolean("hideHeader", true);
    routeData.putString("taxonomyContext", taxonomyContextID);
    // tabKey is left out entirely when null, so the JS side sees no key at all rather than a null
    // value.
    if (rnTabToOpen != null) {
      routeData.putString("tabKey", rnTabToOpen);
    }
    routeData.putBoolean("isSecondaryScreen", true);
    routeMap.putMap("params", routeData);
    navigateWithPayload(routeMap);
  }

  public static void navigateToChat(long targetPlayerId, long gameId) {
    WritableMap routeMap = createRouteMap("Conversation");
    WritableMap routeData = Arguments.createMap();
    // Ids are sent as doubles, the type JS numbers use; a long stays exact only up to 2^53, and 42
    // becomes 42.0.
    routeData.putDouble("userId", targetPlayerId);
    routeData.putDouble("gameId", gameId);
    routeMap.putMap("params", routeData);
    navigateWithPayload(routeMap);
  }

  public static void navigateToGameList() {
    navigateToRoute("GameList");
  }

  public static void navigateToSocialTab() {
    navigateToRoute("Social");
  }

  public static void navigateToSoloChallengeLadder() {
    navigateToRoute("SoloChallengeLadder");
  }

  public static void navigateToCurrentUserProfile() {
    navigateToRoute("TabbedProfile");
  }

  public static void navigateToGameBoard() {
    navigateToRoute("Gameboard");
  }

  public static void navigateToProfile(long userId) {
    WritableMap routeMap = createRouteMap("PlayerProfile");
    WritableMap routeData = Arguments.createMap();
    routeData.putDouble("userId", userId);
    routeMap.putMap("params", routeData);
    navigateWithPayload(routeMap);
  }

  public static void navigateToInventory() {
    WritableMap routeMap = createRouteMap("TabbedProfile");
    // Unlike the other routes, initialTab sits at the top level of the payload next to routeName,
    // not inside a params map.
    routeMap.putString("initialTab", "inventory");
    navigateWithPayload(routeMap);
  }

  public static void navigateToDictionary(String word, long gameId) {
    WritableMap routeMap = createRouteMap("GameboardDictionary");
    WritableMap routeData = Arguments.createMap();
    routeData.putDouble("gameId", gameId);
    routeData.putString("word", word);
    routeMap.putMap("params", routeData);
    navigateWithPayload(routeMap);
  }

  private static WritableMap createRouteMap(String routeName) {
    WritableMap map = Arguments.createMap();
    map.putString("routeName", routeName);
    return map;
  }
}
