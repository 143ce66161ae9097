/* Stand-in for Google+ people data (not served): lets the project's code run. */
package com.google.android.gms.plus.model.people;

public interface Person {

    String getId();
}
