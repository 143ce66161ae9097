/*
 * Exposes store and economy actions to React Native script as a native module registered under the
 * name RNEconomyBridge. Each @ReactMethod forwards its arguments to one injected service:
 * inventory toggling, purchase tracking, user data sync, game navigation, config lookup, or the
 * economy repository. Package data arrives from script through handleFetchPackagesViaRNResponse
 * and is handed to the repository with setCachedDataFromRN. equipProfileFrame reads a package back
 * through getPackageFromCache. All fields are set by the inject call in the constructor, so every
 * method depends on construction having finished.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.data.PackageEntity;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;

public class RNEconomyBridge extends ReactContextBaseJavaModule
{

    @Inject
    public Words2Application mApplication;

    @Inject
    InventoryManager mInventoryManager;

    @Inject
    EconomyRepository mEconomyRepository;

    @Inject
    Words2UserCenter mUserCenter;

    @Inject
    Words2InstallTracker mInstallTracker;

    @Inject
    EconomyEOSConfig mEOSConfig;

    @Inject
    RNUtilityHelper mRNUtilityHelper;

    @Inject
    ExceptionLogger mExceptionLogger;

    @Inject
    @Named("wf_autovalue_gson")
    Gson mGson;

    @Inject
    public GameNavigatorFactory mGameNavigatorFactory;

    public RNEconomyBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        // Injection runs right after super, so every @Inject field is null until this line
        // completes and is set before any script call can arrive.
        W2ComponentProvider.get().inject(this);
    }

    @ReactMethod
    public void setIsPurchasePending(Boolean pending)
    {
        // no-op on the native side
    }

    @ReactMethod
    public void equipProfileFrame(String titleDiff, String assetDiff)
    {
        com.meldelix.words2.economy.domain.Package well3Pack = mEconomyRepository.getPackageFromCache(titleDiff);
        // Only the first product of the package is toggled, under the profile frames subtab. A
        // package whose product list is empty makes get(0) throw IndexOutOfBoundsException.
        mInventoryManager.toggleInventoryItem(well3Pack.type(), well3Pack.products().get(0), StoreSubtab.PROFILE_FRAMES);
    }

    @ReactMethod
    public void trackPurchaseMade(String productId, double credits, String currencyCode)
    {
        mInstallTracker.trackPurchase(productId, credits, currencyCode);
    }

    @ReactMethod
    public void syncInventory()
    {
        // The user data refresh is posted to the UI thread, and null is passed straight through as
        // the argument to getCurrentUserData.
        UIUtils.runOnUIThread(() -> mUserCenter.getCurrentUserData(null));
    }

    @ReactMethod
    public void showGame(Double gameId)
    {
        // Script numbers arrive as Double and longValue truncates them, so 42.0 and 42.9 both open
        // game 42. A null gameId throws on unboxing.
        mGameNavigatorFactory.create(mApplication.getCurrentActivity()).execute(gameId.longValue());
    }

    @ReactMethod
    public void isWordFinderEnabled(Promise promise)
    {
        promise.resolve(mEOSConfig.isWordFinderEnabled());
    }

    @ReactMethod
    public void handleFetchPackagesViaRNResponse(ReadableArray data)
    {
        if(data != null) {
            try {
                // The ReadableArray is first converted to a Gson JsonArray, so Gson can parse it
                // without going through a string.
                JsonArray packagesJsonArray = mRNUtilityHelper.toJsonArray(data);
                // The anonymous TypeToken subclass keeps the element type PackageEntity at
                // runtime. Parsing with a plain List.class would give untyped maps instead of
                // PackageEntity objects.
                Type packageEntityListType = new TypeToken<List<PackageEntity>>() {}.getType();
                List<PackageEntity> packageEntityList = mGson.fromJson(packagesJsonArray, packageEntityListType);
                mEconomyRepository.setCachedDataFromRN(packageEntityList);
            } catch (JSONException e) {
                // Only a JSONException from the conversion is caught. In that case the exception
                // is logged and setCachedDataFromRN is never called, so the repository keeps
                // whatever it held before.
                mExceptionLogger.caughtException(e);
            }
        }
    }

    @Override
    public String getName()
    {
        // Script code looks the module up by this exact string, so renaming it breaks every
        // JavaScript caller.
        return "RNEconomyBridge";
    }
}
