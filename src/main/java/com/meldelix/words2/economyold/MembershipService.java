/*
 * Starts a membership purchase: it maps the MembershipType to its item code, finds that item in
 * the older economy catalog and passes it with the activity to the helper's purchase call.
 */
package com.meldelix.words2.economyold;

import android.app.Activity;

import com.meldelix.sdk.economy.model.Catalog;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.words2.Words2Application;

public class MembershipService {
    
    private static final MembershipService instance = new MembershipService();
    
    private MembershipService() {
    }

    public static MembershipService getInstance() {
        return instance;
    }
    
    public void purchaseMembership(MembershipType membershipType,
                          Activity activity) {
        
        Catalog catalog = Words2Application.getInstance().getOldEconomyManager().getHelper().getCatalog();
        // A missing catalog and an unknown item code both throw IllegalArgumentException before
        // any purchase begins.
        if(catalog == null) {
            throw new IllegalArgumentException("Catalog type must be valid!");
        }
        
        // A null membershipType throws NullPointerException here.
        String itemCode = membershipType.getItemCode();
        Item item = catalog.getItemByCode(itemCode);
                      
        if (item == null) {
            throw new IllegalArgumentException("Economy Membership type must be valid!");
        }
        

        Words2Application.getInstance().getOldEconomyManager().getHelper().purchase(item, activity, null);
    }
}
