/*
 * Reads a server package JSON with the Gson adapter for PackageEntity and maps it through
 * PackageMapper with a ProductMapper. It then checks identifier, cost, new flag, item type, store
 * tab and subtab, priority, product quantity and the validated flag on the resulting Package.
 */
package com.meldelix.words2.economy.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.economy.data.AutoValue_PackageEntity$GsonTypeAdapter;
import com.meldelix.words2.economy.data.PackageEntity;
import com.meldelix.words2.economy.data.ProductEntity;
import com.meldelix.words2.inventory.data.InventoryItemType;

import org.junit.Test;

/** Reading a store package the server sends and turning it into the store's package. */
public class PackageMapperTest {

    /**
     * unknown_key is a key the entity does not map, and reading must tolerate it rather than fail.
     */
    private static final String PACKAGE_JSON = "{\"coin_cost\":250,\"is_new\":true,"
            + "\"package_identifier\":\"wwf2_hindsight_pack_small\",\"package_name\":\"Hindsight x3\","
            + "\"package_products\":[{\"product_type\":\"hindsight_product\",\"product_identifier\":\"hindsight_product\",\"quantity\":3}],"
            + "\"thumbnail_image\":\"pack_hs_small\",\"store_tab\":\"tab_1\",\"store_subtab\":\"tab_1_tab_sub_1\","
            + "\"store_priority\":2,\"unknown_key\":\"ignored\"}";

    @Test
    public void mapsAServerPackageToAStorePackage() throws Exception {
        // ProductEntity's adapter is registered so that the package's product list can be read;
        // the package adapter is then built from this Gson.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ProductEntity.class, ProductEntity.typeAdapter(new Gson()))
                .create();
        PackageEntity entity = new AutoValue_PackageEntity$GsonTypeAdapter(gson).fromJson(PACKAGE_JSON);

        Package storePackage = new PackageMapper(new ProductMapper()).transform(entity);

        assertEquals("wwf2_hindsight_pack_small", storePackage.packageIdentifier());
        assertEquals(250L, storePackage.coinCost());
        assertTrue(storePackage.isNew());
        assertEquals(InventoryItemType.HINDSIGHT, storePackage.type());
        // tab_1 maps to POWER_UP, and tab_1_tab_sub_1 maps to the HINDSIGHT subtab.
        assertEquals(StoreTabEnum.POWER_UP, storePackage.tab());
        assertEquals(StoreSubtab.HINDSIGHT, storePackage.subtab());
        assertEquals(2, storePackage.storePriority());
        assertEquals(3, storePackage.products().get(0).quantity());
        // The JSON has no validated field, and the mapped package reports false.
        assertFalse(storePackage.validated());
    }
}
