/* Stand-in for the InMobi SDK (not served): lets the project's code run; loads and shows no ads. */
package com.inmobi.androidsdk;

import android.location.Location;

import java.util.Date;

public interface InMobiAdDelegate {

    String siteId();

    boolean isPublisherProvidingLocation();

    boolean isLocationInquiryAllowed();

    boolean testMode();

    Location currentLocation();

    int age();

    String areaCode();

    Date dateOfBirth();

    int income();

    String interests();

    String keywords();

    String postalCode();

    String searchString();
}
