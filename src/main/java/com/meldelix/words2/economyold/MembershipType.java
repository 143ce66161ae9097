/*
 * Lists the three membership tiers, each carrying the catalog item code that MembershipService
 * looks up before purchasing.
 */
package com.meldelix.words2.economyold;

public enum MembershipType {
    TRIAL("memberships.trial_membership"), ONE_MONTH("memberships.1_month_membership"), ONE_YEAR("memberships.1_year_membership");

    private String itemCode;
    
    private MembershipType(String itemCode) {
        this.itemCode = itemCode;
    }
    
    public final String getItemCode() {
        return this.itemCode;
    }
}
