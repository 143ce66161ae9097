/*
 * Currency kinds, each with a drawable icon resource id and a string identifier; IAP uses icon id
 * 0.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf2.free.R;

public enum CurrencyType {
  COIN (R.drawable.icon_coin_large, "coin"),
  IAP (0, "unit");

  public final int mIconResource;
  public final String mIdentifier;

  CurrencyType(int iconResource, String identifier) {
    mIconResource = iconResource;
    mIdentifier = identifier;
  }
}
