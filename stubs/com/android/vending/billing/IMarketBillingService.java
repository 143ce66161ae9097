package com.android.vending.billing;

public class IMarketBillingService {
}
