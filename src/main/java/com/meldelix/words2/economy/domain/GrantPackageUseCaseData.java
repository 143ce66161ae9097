/*
 * Holds the two inputs of a package grant, a package identifier and a source, and builds them
 * through the AutoValue-generated implementation class.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf2.free.AutoValue_GrantPackageUseCaseData;

public abstract class GrantPackageUseCaseData
{
    protected abstract String packageIdentifier();

    protected abstract String source();

    public static GrantPackageUseCaseData create( String packageIdentifier )
    {
        // The one-argument form passes an empty string as the source.
        return new AutoValue_GrantPackageUseCaseData( packageIdentifier, "" );
    }

    public static GrantPackageUseCaseData create( String packageIdentifier, String source )
    {
        return new AutoValue_GrantPackageUseCaseData( packageIdentifier, source );
    }
}
