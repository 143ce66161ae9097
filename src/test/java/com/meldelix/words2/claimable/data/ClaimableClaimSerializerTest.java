/*
 * Runs a claim response, keyed by claimable id, through
 * ClaimableClaimSerializer.parseClaimResponse and checks the single result it yields. The result
 * carries the claimable id, metadata read from the data object and the products granted from the
 * package object.
 */
package com.meldelix.words2.claimable.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;

/** What a claim response grants: product counts without the claimed package or mystery box rolls. */
public class ClaimableClaimSerializerTest {

    @Test
    public void grantsCountedProductsOfEachClaimable() {
        JsonObject response = JsonParser.parseString("{\"42\":[{"
                + "\"data\":{\"package_identifier\":\"daily_coins\",\"claim_type\":\"daily\",\"coin_products\":{\"coin\":25}},"
                + "\"package\":{\"claimed_package\":\"daily_coins\",\"coin\":25,\"mystery_box_roll_2\":1,\"tag\":\"x\"}}],"
                + "\"43\":[]}").getAsJsonObject();

        List<ClaimableClaimResult> results = ClaimableClaimSerializer.parseClaimResponse(response);

        // The key 43 maps to an empty array, so only 42 yields a result: a claimable with no
        // entries adds nothing to the list.
        assertEquals(1, results.size());
        ClaimableClaimResult result = results.get(0);
        assertEquals("42", result.claimableId());
        assertEquals("daily_coins", result.metaData().packageIdentifier());
        assertEquals(Integer.valueOf(25), result.metaData().coinProducts().get("coin"));
        // The package object holds coin, claimed_package, mystery_box_roll_2 and tag, yet exactly
        // one product is granted. Only coin counts; the name, the roll and the tag are all
        // dropped.
        assertEquals(1, result.grantedProducts().size());
        assertEquals(Integer.valueOf(25), result.grantedProducts().get("coin"));
        assertFalse(result.grantedProducts().containsKey("mystery_box_roll_2"));
    }
}
