/*
 * Immutable store price: a currency type plus either a numeric amount or a text amount, with
 * toString giving the text to display.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.economy.domain.CurrencyType;

public class StoreItemCost
{
    public final CurrencyType currencyType;
    public final long amount;
    public final String textAmount; // if no textAmount provided, amount will be displayed

    public StoreItemCost(CurrencyType type, long amount)
    {
        this.currencyType = type;
        this.amount = amount;
        this.textAmount = null;
    }

    public StoreItemCost(CurrencyType type, String amount)
    {
        this.currencyType = type;
        this.textAmount = amount;
        this.amount = 0;
    }

    public String toString()
    {
        // Null or empty text falls back to the number, e.g. new StoreItemCost(type, "") prints 0,
        // since that constructor sets amount to 0.
        if(textAmount != null && !textAmount.isEmpty())
        {
            return textAmount;
        }
        return String.valueOf(amount);
    }
}
