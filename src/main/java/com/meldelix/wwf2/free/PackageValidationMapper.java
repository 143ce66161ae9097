package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Package;

import rx.functions.Func1;

/**
 * Maps a package to the store product id that its price lookup uses.
 */
public final class PackageValidationMapper implements Func1<Package, String> {
    private static final PackageValidationMapper INSTANCE = new PackageValidationMapper();

    private PackageValidationMapper() {
    }

    public static Func1<Package, String> lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public String call(Package pack) {
        return pack.mtxIdentifier();
    }
}
