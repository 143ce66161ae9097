/*
 * Drives the MoPub SDK entirely through reflection, so this code compiles without MoPub classes
 * and each call resolves classes and methods by name at runtime. An instance wraps one
 * SdkConfiguration.Builder created from the API key. The setters change that shared builder, and
 * buildSdkConfiguration turns it into the configuration object that callMoPubInitializationMethod
 * passes to MoPub, so the setters must run before building. The static helpers read MoPub's
 * private adapter configuration state, push the current privacy consent into its personal info
 * manager, and wire an impression tracker whose callbacks reach a MoPubImpressionTrackDelegate
 * through a dynamic proxy.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper class for all dependencies on the MoPub SDK, accessed through reflection.
 */

class MeldelixMoPubSdkWrapper {

  final private static String LOG_TAG = MeldelixMoPubSdkWrapper.class.getSimpleName();

  final private static int MOPUB_LOG_LEVEL_NONE = 70;
  final private static int MOPUB_LOG_LEVEL_DEBUG = 20;
  final private static int MOPUB_LOG_LEVEL_INFO = 30;

  private Object sdkConfigurationBuilder;
  private Class<?> sdkConfigurationBuilderClass;

  /**
   * Throws if the builder class or its String constructor cannot be found, so no instance exists
   * without a builder in place.
   */
  public MeldelixMoPubSdkWrapper(String apiKey) throws Exception {
    sdkConfigurationBuilderClass = getMoPubClass("com.mopub.common.SdkConfiguration$Builder");
    Constructor<?> constructor = sdkConfigurationBuilderClass.getConstructor(String.class);
    sdkConfigurationBuilder = constructor.newInstance(apiKey);
  }

  /**
   * Every type lookup in this class goes through here, and a missing class reaches the caller as
   * ClassNotFoundException.
   */
  static Class getMoPubClass(String className) throws ClassNotFoundException {
    return Class.forName(className);
  }

  public void enableMoPubLogger(boolean enableLogger) throws Exception {
    Class<Enum> moPubLogLevelEnumClass = (Class<Enum>) getMoPubClass("com.mopub.common.logging.MoPubLog$LogLevel");
    // Looks up the enum constant through a static valueOf that takes an int, not the standard
    // valueOf(String); the int comes from getMopubLogLevel.
    Object enumObj = moPubLogLevelEnumClass.getMethod("valueOf", Integer.TYPE).invoke(moPubLogLevelEnumClass,
        getMopubLogLevel(enableLogger));
    // The builder method is resolved with the exact enum class as its parameter type and is then
    // applied to the shared builder.
    sdkConfigurationBuilderClass.getMethod("withLogLevel", moPubLogLevelEnumClass)
        .invoke(sdkConfigurationBuilder, enumObj);
  }

  public Object buildSdkConfiguration() throws Exception{
    // The settings manager may hand back a different builder after applying GDPR settings, so
    // build is invoked on its return value rather than on the field.
    Object sdkConfigurationBuilder = MeldelixMediationSettingsManager.getInstance()
        .setGDPRConfiguration(sdkConfigurationBuilderClass, this.sdkConfigurationBuilder);
    Method build = sdkConfigurationBuilderClass.getMethod("build");
    return build.invoke(sdkConfigurationBuilder);
  }

  public void setAlternativeNetworks(String [] alternativeNetworks) throws Exception{
    Method meldelixWithAlternativeNetworks =
        sdkConfigurationBuilderClass.getMethod("meldelixWithAlternativeNetworks", Set.class);
    // Duplicate names collapse in the HashSet. Unlike setExcludedNetworks, an empty array still
    // calls the builder, passing an empty set.
    Set<String> alternativeNetworkSet = new HashSet<String>(Arrays.asList(alternativeNetworks));
    meldelixWithAlternativeNetworks.invoke(sdkConfigurationBuilder, alternativeNetworkSet);
  }

  public void setExcludedNetworks(String [] excludedNetworks) throws Exception{
    // Null or empty input leaves the builder untouched and skips the reflective lookup.
    if (excludedNetworks != null && excludedNetworks.length > 0) {
      Method meldelixWithExcludedNetworks =
          sdkConfigurationBuilderClass.getMethod("meldelixWithExcludedNetworks", Set.class);
      Set<String> excludedNetworkSet = new HashSet<String>(Arrays.asList(excludedNetworks));
      meldelixWithExcludedNetworks.invoke(sdkConfigurationBuilder, excludedNetworkSet);
    }
  }

  public void callMoPubInitializationMethod(String methodName, Context context, Object sdkConfiguration, final  Runnable runnable) throws Exception{

    Class<?> listenerClass = getMoPubClass("com.mopub.common.SdkInitializationListener");
    // The proxy stands in for MoPub's listener interface, so MoPub's initialization-finished
    // callback runs the caller's Runnable.
    Object listener = createListenerProxy(listenerClass, "onInitializationFinished", runnable);;

    Class<?> moPubClass = getMoPubClass("com.mopub.common.MoPub");
    // getMethod matches parameter types exactly, so the runtime class of sdkConfiguration must
    // equal the named method's declared parameter type. The class object is passed as the receiver
    // of a static method.
    moPubClass.getMethod(methodName, Context.class, sdkConfiguration.getClass(), listenerClass)
        .invoke(moPubClass, context, sdkConfiguration, listener);
  }

  public static Map<String, Object> getAdapterConfigObjects() {
    Map<String, Object> adapterObjs = new HashMap<>();
    try {
      Object adapterConfigurationManager = getAdapterConfigManagerObject();;
      Class<?> adapterConfigurationClass = getMoPubClass("com.mopub.common.AdapterConfigurationManager");
      // The field is private, so setAccessible is needed before reading it. Any reflective failure
      // is logged and the empty map created above is returned instead.
      Field adapterConfigList = adapterConfigurationClass.getDeclaredField("mAdapterConfigurations");

      adapterConfigList.setAccessible(true);
      // The manager's own map is returned, keyed by string, with the adapter configuration objects
      // as its values.
      adapterObjs = (Map<String, Object>)adapterConfigList.get(adapterConfigurationManager);
    } catch (Exception ex) {
      if (AdLog.isEnabled()) {
        AdLog.e(LOG_TAG, "getAdapterConfigObjects failed with message: " + ex.getMessage());
      }
    }
    return adapterObjs;
  }

  public static Object getAdapterConfigManagerObject() throws Exception {
    Class<?> moPubClass = getMoPubClass("com.mopub.common.MoPub");
    Field adapterConfigurationManagerField = moPubClass.getDeclaredField("sAdapterConfigurationManager");

    adapterConfigurationManagerField.setAccessible(true);
    // The field is static, so the class object passed to get serves only as a placeholder
    // receiver.
    return adapterConfigurationManagerField.get(moPubClass);
  }

  public static String getAdapterName(Class classInterface, Map.Entry<String, Object> entry) throws Exception {
    String mopubAdapterString = "mopubintegration-";
    Method getMoPubNetworkNameMethod = classInterface.getMethod("getMoPubNetworkName");
    // Every occurrence of the prefix is stripped, so a network name "mopubintegration-foo" becomes
    // "foo". A name without the prefix comes back unchanged.
    return ((String) getMoPubNetworkNameMethod.invoke(entry.getValue())).replace(mopubAdapterString, "");
  }

  /**
   * As in getAdapterName, the getter is looked up on classInterface and invoked on the entry's
   * value, so that value must implement it.
   */
  public static String getSdkVersion(Class classInterface, Map.Entry<String, Object> entry) throws Exception {
    Method getNetworkSdkVersionMethod = classInterface.getMethod("getNetworkSdkVersion");
    return (String) getNetworkSdkVersionMethod.invoke(entry.getValue());
  }

  public static String getAdapterVersion(Class classInterface, Map.Entry<String, Object> entry) throws Exception {
    Method getAdapterVersionMethod = classInterface.getMethod("getAdapterVersion");
    return (String) getAdapterVersionMethod.invoke(entry.getValue());
  }

  public static void updateConsent() {
    try {
      Class<?> moPubClass = getMoPubClass("com.mopub.common.MoPub");

      if (moPubClass == null) {
        return;
      }

      Method personalInformationManagerMethod = moPubClass.getMethod("getPersonalInformationManager");

      Class<?> personalInfoManagerClass = getMoPubClass("com.mopub.common.privacy.PersonalInfoManager");

      Object object = personalInformationManagerMethod.invoke(moPubClass);

      // Only status Yes grants consent; any other status revokes it. The chosen string is the name
      // of the PersonalInfoManager method that is invoked below.
      String consentState = "revokeConsent";
      if (PrivacyConsent.getInstance().getStatus() == PrivacyConsent.Status.Yes) {
        consentState = "grantConsent";
      }

      Method consentMethod;
      consentMethod = personalInfoManagerClass.getMethod(consentState);
      consentMethod.invoke(object);
    } catch (NoSuchMethodException e) {
      if (AdLog.isEnabled()) {
        AdLog.e(LOG_TAG, "Failed to get method: " + e.getMessage());
      }
    } catch (IllegalAccessException | InvocationTargetException e) {
      if (AdLog.isEnabled()) {
        AdLog.e(LOG_TAG, "Failed to executed method: " + e.getMessage());
      }
    } catch (ClassNotFoundException e) {
      if (AdLog.isEnabled()) {
        AdLog.e(LOG_TAG, "Failed to get class: " + e.getMessage());
      }
    }
  }

  public static Object createImpressionTracker(final MoPubImpressionTrackDelegate delegate)
      throws Exception {
    // This interface is resolved by name in the same way as the MoPub classes.
    Class<?> trackDelegateInterface = getMoPubClass("com.meldelix.sdk.mobileads.MeldelixMoPubImpressionTrackDelegate");

    Object trackDelegate = Proxy.newProxyInstance(
        trackDelegateInterface.getClassLoader(),
        new Class[]{trackDelegateInterface},
        new InvocationHandler() {
          @Override
          public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Only didTrackImpression is forwarded, with its first argument cast to JSONObject;
            // every other call on the proxy returns null.
            if (method.getName().equals("didTrackImpression")) {
              delegate.didTrackMoPubImpression((JSONObject) args[0]);
            }
            return null;
          }
        });

    Class<?> trackerClass = getMoPubClass("com.meldelix.sdk.mobileads.MeldelixMoPubImpressionTracker");
    Object tracker = trackerClass.newInstance();
    // initialize receives the proxy, so the tracker's impression callbacks reach the delegate.
    trackerClass.getMethod("initialize", trackDelegateInterface).invoke(tracker, trackDelegate);

    return tracker;
  }

  private Object createListenerProxy(Class<?> listenerClass, final String methodName,
      final Runnable runnable) {
    return Proxy.newProxyInstance(listenerClass.getClassLoader(),
        new Class[]{listenerClass},
        new InvocationHandler() {
          @Override
          public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals(methodName)) {
              runnable.run();
            }
            return null;
          }
        });
  }

  /**
   * true selects the debug level and false selects the info level.
   */
  private int getMopubLogLevel(boolean enableLogger) {
    if (enableLogger) {
      return MOPUB_LOG_LEVEL_DEBUG;
    }
    return MOPUB_LOG_LEVEL_INFO;
  }
}
