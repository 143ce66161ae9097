/*
 * Supports a billing plugin built on Play Billing. It holds seven callback names parsed from one
 * pipe-separated string and defines plugin error codes, JSON key names and billing response codes.
 * Its static helpers verify an RSA signature over purchase data, flatten a ProductDetails or an
 * older SkuDetails object into a JSONObject with a shared key set, and compare a Play Store
 * version string against 26.3. The verifier and converters log failures and return false or null
 * instead of throwing.
 */
package inapppurchase.meldelix.com.androidbillingpluginlibrary;

import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class BillingUtils {
	
	/**
	 * These fields are filled by position from the constructor's split string, indexes 0 to 6 in
	 * declaration order. That order is the contract with whatever builds the string.
	 */
	public final String OnIAPInitializationCallback;
	public final String OnIAPGetProductsCallback;
	public final String OnIAPPurchaseCallback;
	public final String OnIAPRestorePurchaseCallback;
	public final String OnIAPFinishPurchaseCallback;
	public final String OnIAPNativeLogCallback;
	public final String OnIAPGetUserDataCallback;
			
	private static final String LOG_TAG = "GooglePlayBillingUtils";
	
	
	static final int GOOGLEPLAY_BILLING_SERVICE_NOT_INITIALIZED	= -1;
	
	/**
	 * This is the Play Store version threshold used by isPlayStoreNewEnough. The check is strictly
	 * greater, so 26.3 itself counts as too old, while 26.4 or 27.0 passes.
	 */
	static final int GOOGLE_PLAY_STORE_MAJOR = 26;
	static final int GOOGLE_PLAY_STORE_MINOR = 3;
		
	/**
	 * Plugin-specific error codes start at 10000, which keeps them clear of the small Play Billing
	 * response codes at the end of the class.
	 */
	static final int UNEXPECTED_EXCEPTION					= 10000;
	static final int REMOTE_EXCEPTION						= 10001;
	static final int JSON_EXCEPTION 						= 10002;
	static final int BILLING_NOT_SUPPORTED 					= 10003;
	static final int INVALID_SIGNATURE 						= 10004;
	static final int BIND_SERVICE_FAILED					= 10005;
	static final int QUERY_SERVICE_FAILED					= 10006;
	static final int PRODUCT_DATA_RESPONSE_FAILED			= 10007;
	static final int PURCHASE_RESPONSE_FAILED				= 10008;
	static final int PURCHASE_UPDATES_RESPONSE_FAILED		= 10009;
	static final int NULL_INAPP_BILLING_SERVICE				= 10010;
	static final int BILLING_SERVICE_DISCONNECTED			= 10011;
	static final int BILLING_SERVICE_RECONNECTED			= 10012;
	static final int BILLING_SERVICE_CONNECTED				= 10013;
	static final int USER_DATA_RESPONSE_FAILED				= 10014;
	static final int GOOGLE_PLAY_STORE_TOO_OLD				= 10015;

	static final String OLD_GOOGLE_PLAY_VERSION				= "OLD_GOOGLE_PLAY_VERSION";

	static final String ERROR_PURCHASE_EXCEPTION			= "Exception occurred during purchase";
	static final String ERROR_BIND_SERVICE					= "Failed to bind service";
	static final String ERROR_PARSING_PAYLOAD				= "An error occurred when parsing payload. Payload=";

	static final String KEY_RESPONSE_CODE					= "RESPONSE_CODE";
	static final String KEY_RESULT_CODE						= "RESULT_CODE";
	static final String KEY_PRODUCTS						= "products";
	static final String KEY_PRODUCT_TYPE					= "product_type";
	static final String KEY_GOOGLE_PRODUCT_TYPE				= "type";
	
	/**
	 * The converters below write productId and type, the camelCase and short forms held by
	 * KEY_GOOGLE_PRODUCT_ID and KEY_GOOGLE_PRODUCT_TYPE, rather than the snake_case
	 * KEY_PRODUCT_ID.
	 */
	static final String KEY_PRODUCT_ID						= "product_id";
	static final String KEY_GOOGLE_PRODUCT_ID				= "productId";	
	static final String KEY_DESCRIPTION						= "description";
	static final String KEY_TITLE							= "title";
		
	static final String KEY_PRICE							= "price";
	static final String KEY_PURCHASE_DATE					= "purchase_date";
	static final String KEY_RECEIPT_ID						= "receipt_id";
	static final String KEY_REQUEST_ID						= "request_id";
	static final String KEY_MARKET_PLACE					= "market_place";
	static final String KEY_USER_ID							= "user_id";
		
	static final String KEY_DEVELOPER_PAYLOAD				= "developer_payload";
	static final String KEY_NO_TRANSACTION	    			= "no_transaction";
	static final String KEY_FULFILLMENT_RESULT				= "fulfillment_result";
	static final String KEY_SANDBOX_MODE					= "sandbox_mode";
	static final String KEY_TOKEN							= "token";
	static final String KEY_SM_ICON_URL						= "sm_icon_url";
	static final String KEY_RESET							= "reset";
	static final String KEY_ITEM_TYPE						= "itemType";

	/**
	 * Splits on a literal pipe, escaped because split takes a regex, and assigns the parts by
	 * index. For example, "init|prods|buy|restore|finish|log|user" gives the seven fields those
	 * names in order. Fewer than seven parts makes the array access throw. Because split drops
	 * trailing empty strings, an input ending in "|" with an empty last part counts as six parts.
	 * Any parts after the seventh are ignored.
	 */
	public BillingUtils(String callbackString) {
		if(callbackString == null) {
			Log.e(LOG_TAG, "Could not set up BillingUtils, callback string is null");
		}

		// The callbacks will be provided as a pipe delineated list. Split them on pipe
		String [] callbacks = callbackString.split("\\|");
		OnIAPInitializationCallback = callbacks[0];
		OnIAPGetProductsCallback = callbacks[1];
		OnIAPPurchaseCallback = callbacks[2];
		OnIAPRestorePurchaseCallback = callbacks[3];
		OnIAPFinishPurchaseCallback = callbacks[4];
		OnIAPNativeLogCallback = callbacks[5];
		OnIAPGetUserDataCallback = callbacks[6];
	}

	/**
	 * Decodes the Base64 key as an X.509-encoded RSA public key and checks the Base64-decoded
	 * signature against the bytes of signedData using SHA1withRSA. Returns true only when verify
	 * succeeds. A null key, a mismatch, or any exception while decoding or verifying gives false.
	 */
	public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
		if (base64PublicKey == null) {
			return false;
		}

		try {
			byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));

			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			sig.update(signedData.getBytes());

			if (!sig.verify(Base64.decode(signature, Base64.DEFAULT))) {
				Log.e(LOG_TAG, "Signature verification failed.");
				return false;
			}
			return true;
		} catch (Exception e) {
			Log.e(LOG_TAG, "Exception occurred when verifying purchase", e);
		}
		return false;
	}

	/**
	 * Writes the product id, type, title and description, then price fields whose source depends
	 * on the type. Returns null when the one-time offer, the subscription offers or the pricing
	 * phases are missing, or when any getter or put throws.
	 */
	static public JSONObject ProductDetailsToJSONObject(ProductDetails productDetails) {
		JSONObject item;
		
		try {
			Log.d(LOG_TAG, "ProductDetailsToJSONObject: ProductDetails toString = " + productDetails.toString());

			item = new JSONObject();

			item.put(KEY_GOOGLE_PRODUCT_ID, productDetails.getProductId());
			item.put(KEY_GOOGLE_PRODUCT_TYPE, productDetails.getProductType());
			item.put(KEY_TITLE, productDetails.getTitle());
			item.put(KEY_DESCRIPTION, productDetails.getDescription());

			// Any type other than INAPP is handled as a subscription.
			if(productDetails.getProductType().equals(BillingClient.ProductType.INAPP)) {
				// In App Product
				ProductDetails.OneTimePurchaseOfferDetails productOfferDetails = productDetails.getOneTimePurchaseOfferDetails();

				if(productOfferDetails == null) {
					Log.w(LOG_TAG, "OneTimePurchaseOfferDetails was null.");
					return null;
				}

				// Formatted price for display
				item.put(KEY_PRICE, productOfferDetails.getFormattedPrice());

				// Price and currency for use in purchase flows
				item.put("price_amount_micros", productOfferDetails.getPriceAmountMicros());
				item.put("price_currency_code", productOfferDetails.getPriceCurrencyCode());
			} else {
				// Subscription
				List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetails();

				if (subscriptionOfferDetailsList == null || subscriptionOfferDetailsList.size() == 0) {
					Log.w(LOG_TAG, "Found no subscriptionOfferDetails.");
					return null;
				}
				else if(subscriptionOfferDetailsList.size() > 1) {
					Log.w(LOG_TAG, "Expected to find 1 subscriptionOfferDetail, but found " + subscriptionOfferDetailsList.size() + ". Continuing with the first subscriptionOffer.");
				}

				// Only the first offer is read, even when the list holds more than one.
				ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = subscriptionOfferDetailsList.get(0);

				List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList();

				ProductDetails.PricingPhase freeTrialPhase;
				ProductDetails.PricingPhase pricePhase;

				if (pricingPhaseList.isEmpty()) {
					Log.w(LOG_TAG, "Subscription contains no pricing phases.");
					return null;
				}
				else {
					// Phases are chosen by count. With one phase, that phase is the price and
					// there is no trial. With two, index 0 is treated as the trial and index 1 as
					// the price. With three or more, the first and last are used and any middle
					// phases are ignored; for example, four phases give trial index 0 and price
					// index 3.
					switch (pricingPhaseList.size()) {
						case 1:
							// Subscription with a normal price only.
							freeTrialPhase = null;
							pricePhase = pricingPhaseList.get(0);
							break;
						case 2:
							// Subscription with a free trial first.
							freeTrialPhase = pricingPhaseList.get(0);
							pricePhase = pricingPhaseList.get(1);
							break;
						default:
							Log.w(LOG_TAG, "Subscription may not be configured correctly. Expected 1 or 2 pricing phases, found " + pricingPhaseList.size() + ".");
							freeTrialPhase = pricingPhaseList.get(0);
							pricePhase = pricingPhaseList.get(pricingPhaseList.size() - 1);
							break;
					}
				}

				// Formatted price for display
				item.put(KEY_PRICE, pricePhase.getFormattedPrice());

				// Price and currency for use in purchase flows
				item.put("price_amount_micros", pricePhase.getPriceAmountMicros());
				item.put("price_currency_code", pricePhase.getPriceCurrencyCode());

				// Subscription and free trial billing periods
				item.put("subscriptionPeriod", pricePhase.getBillingPeriod());
				// freeTrialPeriod is an empty string when there is a single phase, so subscription
				// output always carries the key.
				item.put("freeTrialPeriod",  (freeTrialPhase == null) ? "" : freeTrialPhase.getBillingPeriod());

				// Introductory price information is left at defaults.
				item.put("introductoryPrice", "");
				item.put("introductoryPriceAmountMicros", 0L);
				item.put("introductoryPricePeriod", "");
				item.put("introductoryPriceCycles", 0L);
			}
		} catch (Exception e) {
			Log.w(LOG_TAG, "Exception occurred while fetching product " + productDetails.getProductId(), e);
			return null;
		}
		
		return item;
	}
	
	/**
	 * Older SkuDetails path, producing the same key names as ProductDetailsToJSONObject. Price
	 * fields are always written, while period, trial and introductory fields are added only for
	 * the SUBS type. Returns null on any exception.
	 */
	static public JSONObject SkuDetailsToJSONObject (SkuDetails sku)
	{
		JSONObject item;
		
		try
		{
			Log.d(LOG_TAG, "SkuDetailsToJSONObject: SkuDetails toString = " + sku.toString());

			item = new JSONObject();
		
			item.put(KEY_GOOGLE_PRODUCT_ID, sku.getSku());
			item.put(KEY_GOOGLE_PRODUCT_TYPE, sku.getType());
			item.put(KEY_PRICE, sku.getPrice());
			item.put("price_amount_micros", sku.getPriceAmountMicros());
			item.put("price_currency_code", sku.getPriceCurrencyCode());
			item.put(KEY_TITLE, sku.getTitle());
			item.put(KEY_DESCRIPTION, sku.getDescription());

			if (BillingClient.SkuType.SUBS.equals(sku.getType())) {
				item.put("subscriptionPeriod", sku.getSubscriptionPeriod());
				item.put("freeTrialPeriod", sku.getFreeTrialPeriod());
				item.put("introductoryPrice", sku.getIntroductoryPrice());
				item.put("introductoryPriceAmountMicros", sku.getIntroductoryPriceAmountMicros());
				item.put("introductoryPricePeriod", sku.getIntroductoryPricePeriod());
				item.put("introductoryPriceCycles", sku.getIntroductoryPriceCycles());

			}
		}
		catch (Exception e) {
			Log.w(LOG_TAG, "Exception occured while fetching product " + sku.getSku(), e);
			return null;
		}

		return item;
	}

	/**
	 * The regex must match the whole string: digits, a dot, digits, then anything. Only the first
	 * two numbers are compared, and the result is true only when the version is strictly greater.
	 * For example, "26.3.10" against 26 and 3 is false, while "26.4.0" is true. A string that does
	 * not start with digits-dot-digits returns false.
	 */
	static public boolean isVersionGreaterThan(String versionStr, int major, int minor) {
		boolean result = false;

		Pattern pattern = Pattern.compile("([0-9]+)\\.([0-9]+).*");
		Matcher matcher = pattern.matcher(versionStr);

		if(matcher.matches()) {
			int cleaned_major = Integer.parseInt(matcher.group(1));
			int cleaned_minor = Integer.parseInt(matcher.group(2));

			if(cleaned_major > major || (cleaned_major == major && cleaned_minor > minor)) {
				result = true;
			}
		}

		return result;
	}

	static public boolean isPlayStoreNewEnough(String playStoreVersion) {
		return isVersionGreaterThan(playStoreVersion, GOOGLE_PLAY_STORE_MAJOR, GOOGLE_PLAY_STORE_MINOR);
	}

	/**
	 * The inverse of isPlayStoreNewEnough, so an unparsable version string counts as old.
	 */
	static public boolean isOldPlayStore (String playStoreVersion) {
		return !isPlayStoreNewEnough(playStoreVersion);
	}

	/**
	 * These are the Play Billing response code values, including the negative codes -2 for feature
	 * not supported and -1 for service disconnected.
	 */
	final static public int BILLING_RESPONSE_RESULT_OK = 0;
	final static public int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	final static public int BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2;
	final static public int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	final static public int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
	final static public int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
	final static public int BILLING_RESPONSE_RESULT_ERROR = 6;
	final static public int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
	final static public int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
	final static public int BILLING_RESPONSE_RESULT_NETWORK_ERROR = 12;
	final static public int BILLING_RESPONSE_FEATURE_NOT_SUPPORTED = -2;
	final static public int BILLING_RESPONSE_SERVICE_DISCONNECTED = -1;
}
