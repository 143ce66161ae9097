package com.meldelix.words2.economy.domain;

import com.meldelix.words2.economy.data.PackagesGrant;
import com.meldelix.words2.economy.data.ProductEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Maps ProductEntity data models to domain Product models.
 */
public class ProductMapper
{
    /**
     * Create a ProductMapper instance.
     */
    @Inject
    public ProductMapper()
    {
    }

    /**
     * Convert a Data-Level ProductEntity to a Domain-Level Product.
     * @param productEntity Data-Level instance of ProductEntity to be converted.
     * @return Domain-Level Product instance.
     */
    public Product transform( ProductEntity productEntity )
    {
        // Both single-item overloads copy the same three fields, so catalogue products and granted
        // products are equal values when those fields match.
        return Product.create(
            productEntity.productType(),
            productEntity.productIdentifier(),
            productEntity.quantity()
        );
    }

    public Product transform( PackagesGrant.PackageProduct packageProductEntity )
    {
        return Product.create(
            packageProductEntity.productType(),
            packageProductEntity.productIdentifier(),
            packageProductEntity.quantity()
        );
    }

    /**
     * Convert a list of Data-Level ProductEntity instances to a list of
     * Domain-Level Product instances.
     * @param productEntityList List of Data-Level ProductEntity instances to be converted.
     * @return List of Domain-Level Product instances.
     */
    public List< Product > transform( List< ProductEntity > productEntityList )
    {
        // A new list is returned in input order; an empty input gives an empty list, and a null
        // list throws NullPointerException.
        List< Product > productList = new ArrayList<>();
        for ( ProductEntity productEntity : productEntityList ) {
            productList.add( transform( productEntity ) );
        }
        return productList;
    }
}
