package com.meldelix.words2.economy.domain;

import com.meldelix.words2.economy.data.PackageEntity;
import com.meldelix.words2.economy.data.PackagesGrant;
import com.meldelix.words2.economy.data.ProductEntity;
import com.meldelix.words2.inventory.data.InventoryItemType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Maps PackageEntity data models to domain Package models.
 */
public class PackageMapper
{
    private final ProductMapper productMapper;

    /**
     * Create a PackageMapper instance.
     * @param productMapper Mapper instance
     *                      for Product class.
     */
    @Inject
    PackageMapper( ProductMapper productMapper )
    {
        this.productMapper = productMapper;
    }

    /**
     * Convert a Data-Level PackageEntity to a Domain-Level Package.
     * @param packageEntity Data-Level instance of PackageEntity to be converted.
     * @return Domain-Level Package instance.
     */
    public Package transform( PackageEntity packageEntity )
    {
        List<ProductEntity> entityProducts = packageEntity.products();
        // Only the first product decides the item type; with no products, null is passed as the
        // key.
        String productIdentifier = entityProducts.size() > 0 ? entityProducts.get( 0 ).productIdentifier()
                                                             : null;

        // The thumbnail name is used twice: resolved to a drawable id, which is -1 for unknown
        // names, and kept raw as the image id. localizedCost, currencyCode, priceAmount and
        // validated are left unset here.
        return new Package(
            packageEntity.displayName(),
            packageEntity.packageIdentifier(),
            packageEntity.coinCost(),
            packageEntity.isNew(),
            InventoryItemType.fromKey( productIdentifier ),
            PackageThumbnailImage.fromKey( packageEntity.thumbnailImage() ).getImageResource(),
            packageEntity.thumbnailImage(),
            StoreTabEnum.fromString( packageEntity.tab() ),
            StoreSubtab.fromString( packageEntity.subtab() ),
            packageEntity.storePriority(),
            packageEntity.mtxIdentifier(),
            packageEntity.usdCost(),
            productMapper.transform( packageEntity.products() )
        );
    }

    /**
     * Products from a grant response go through the same ProductMapper as catalogue products.
     */
    public Product transform( PackagesGrant.PackageProduct packageProductEntity )
    {
        return productMapper.transform( packageProductEntity );
    }

    /**
     * Convert a list of Data-Level PackageEntity instances to a list of
     * Domain-Level Package instances.
     * @param packageEntityList List of Data-Level PackageEntity instances to be converted.
     * @return List of Domain-Level Package instances.
     */
    public List< Package > transform( List< PackageEntity > packageEntityList )
    {
        // The result keeps the input order; an empty input gives an empty list.
        List< Package > packageList = new ArrayList<>();
        for ( PackageEntity packageEntity : packageEntityList ) {
            packageList.add( transform( packageEntity ) );
        }
        return packageList;
    }
}
