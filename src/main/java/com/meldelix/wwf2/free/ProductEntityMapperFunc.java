package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.network.economy.PackagesGrant;
import com.meldelix.words2.economy.domain.PackageMapper;

import rx.functions.Func1;

/**
 * Maps a granted product of the server to the app's product.
 */
public final class ProductEntityMapperFunc implements Func1<PackagesGrant.PackageProduct, Product> {
    private final PackageMapper packageMapper;

    private ProductEntityMapperFunc(PackageMapper packageMapper) {
        this.packageMapper = packageMapper;
    }

    public static Func1<PackagesGrant.PackageProduct, Product> lambdaFactory$(PackageMapper packageMapper) {
        return new ProductEntityMapperFunc(packageMapper);
    }

    @Override
    public Product call(PackagesGrant.PackageProduct product) {
        return packageMapper.transform(product);
    }
}
