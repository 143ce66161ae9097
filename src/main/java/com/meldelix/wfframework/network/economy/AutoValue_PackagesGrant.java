/*
 * Concrete package-private grant type whose only constructor hands the token and product list
 * straight to PackagesGrantBase.
 */
package com.meldelix.wfframework.network.economy;

import com.meldelix.wwf2.free.PackagesGrantBase;

import java.util.List;

final class AutoValue_PackagesGrant extends PackagesGrantBase {

  AutoValue_PackagesGrant(
      String token,
      List<PackagesGrant$PackageProduct> product) {
    super(token, product);
  }

}
