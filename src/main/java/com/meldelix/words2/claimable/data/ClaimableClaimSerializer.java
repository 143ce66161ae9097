/*
 * Turns a claim response JsonObject, keyed by claimable id, into a list of ClaimableClaimResult.
 * For each key it reads only the first element of the array value and builds three optional parts,
 * each left null when its section is absent. Metadata comes from the element's data object, a
 * level-up from the first entry of its level_up array, and granted products from its package
 * object. Keys whose array is empty produce no result, so the list can be shorter than the input.
 */
package com.meldelix.words2.claimable.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClaimableClaimSerializer {

    public static List<ClaimableClaimResult> parseClaimResponse(JsonObject jsonObject) {
        ArrayList<ClaimableClaimResult> res = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            // getAsJsonArray throws when the value is not an array, so every top-level value has
            // to be one.
            JsonArray jsonArray = entry.getValue().getAsJsonArray();
            if (jsonArray != null && jsonArray.size() > 0) {
                // Only element 0 is read; any later elements in the array are ignored.
                JsonObject result = jsonArray.get(0).getAsJsonObject();
                String claimableId = entry.getKey();
                ClaimableClaimResult.ClaimMetaData metaData = null;
                if (result.has("data")) {
                    JsonObject data = result.get("data").getAsJsonObject();
                    // Missing data keys fall back to "" for strings and 0 for numbers. Only
                    // coinProducts can stay null in metadata built here.
                    String packageIdentifier = data.has("package_identifier") ? data.get("package_identifier").getAsString() : "";
                    String productId = data.has("product_id") ? data.get("product_id").getAsString() : "";
                    String claimType = data.has("claim_type") ? data.get("claim_type").getAsString() : "";
                    long achievementId = data.has("achievement_id") ? data.get("achievement_id").getAsLong() : 0L;
                    int achievementIndex = data.has("achievement_tier_index") ? data.get("achievement_tier_index").getAsInt() : 0;
                    Map<String, Integer> coinProducts = null;
                    if (data.has("coin_products")) {
                        coinProducts = parseCoinProducts(data.get("coin_products").getAsJsonObject());
                    }

                    metaData = ClaimableClaimResult.ClaimMetaData.builder()
                            .packageIdentifier(packageIdentifier)
                            .productId(productId)
                            .claimTypeString(claimType)
                            .achievementId(achievementId)
                            .achievementIndex(achievementIndex)
                            .coinProducts(coinProducts)
                            .build();
                }

                ClaimableClaimResult.LevelUp levelUp = null;
                if (result.has("level_up")) {
                    // The level-up id is the key of the first entry in the first object of
                    // level_up. For example, {"level_up":[{"42":{"data":{...}}}]} gives levelUpId
                    // 42.
                    Iterator<Map.Entry<String, JsonElement>> sots = result.get("level_up").getAsJsonArray().get(0).getAsJsonObject().entrySet().iterator();
                    if (sots.hasNext()) {
                        Map.Entry<String, JsonElement> levelUpData = sots.next();
                        // Long.parseLong throws NumberFormatException when that key is not a
                        // decimal integer.
                        long levelUpId = Long.parseLong(levelUpData.getKey());
                        // Unlike the metadata block, these fields have no fallbacks: claim_type,
                        // granting_level and package_identifier must all be present, or get
                        // returns null and the chained call fails.
                        JsonObject data = levelUpData.getValue().getAsJsonObject().getAsJsonObject("data");
                        levelUp = ClaimableClaimResult.LevelUp.builder()
                                .levelUpId(levelUpId)
                                .claimType(data.get("claim_type").getAsString())
                                .levelNumber(data.get("granting_level").getAsLong())
                                .packageIdentifier(data.get("package_identifier").getAsString())
                                .build();
                    }
                }

                Map<String, Integer> grantedProducts = null;
                if (result.has("package")) {
                    grantedProducts = parseGrantedProducts(result.get("package").getAsJsonObject());
                }

                // The result is built even when metadata, level-up and products are all null.
                ClaimableClaimResult claimableClaimResult = ClaimableClaimResult.builder()
                        .claimableId(claimableId)
                        .metaData(metaData)
                        .grantedProducts(grantedProducts)
                        .levelUp(levelUp)
                        .build();

                res.add(claimableClaimResult);
            }

        }

        return res;
    }

    private static Map<String, Integer> parseGrantedProducts(JsonObject packageJsonObject) {
        // drop claimed_package before collecting the product counts
        if (packageJsonObject.has("claimed_package")) {
            // remove changes the response's own JsonObject, so a later reader of this package no
            // longer sees claimed_package.
            packageJsonObject.remove("claimed_package").getAsString();
        }

        Map<String, Integer> products = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : packageJsonObject.entrySet()) {
            String product = e.getKey();
            // Keys starting with mystery_box_roll and non-numeric values are skipped. For example,
            // {"coins":50,"mystery_box_roll_1":3,"name":"x"} yields {coins=50}.
            if (product.startsWith("mystery_box_roll")) {
                continue;
            }
            if (!e.getValue().getAsJsonPrimitive().isNumber()) {
                continue;
            }
            products.put(product, e.getValue().getAsInt());
        }

        return products;
    }

    private static Map<String, Integer> parseCoinProducts(JsonObject jsonObject) {
        // Unlike parseGrantedProducts, nothing is filtered here, so every value must be readable
        // as an int.
        Map<String, Integer> results = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry: jsonObject.entrySet()) {
            results.put(entry.getKey(), entry.getValue().getAsInt());
        }
        return results;
    }


}
