/*
 * Collects the four module instances the component needs and hands itself to the component
 * constructor, which reads the package-private fields directly. Each setter rejects null and may
 * be called again to replace a module. The setters can be called in any order, but all four must
 * be set before build().
 */
package com.meldelix.words2;

import com.meldelix.wfframework.WFAppDxModule;
import com.meldelix.wfframework.badge.BadgeDxModule;
import com.meldelix.wfframework.challenge.ChallengeDxModule;

import dagger.internal.Preconditions;

public final class DaggerWords2DxComponent$Builder
{
    /**
     * Package-private so the component constructor can read them; each stays null until its setter
     * is called.
     */
    ChallengeDxModule challengeModule;
    BadgeDxModule badgeModule;
    WFAppDxModule wFAppDxModuleField;
    Words2AppDxModule words2AppModule;

    // Entry point used by the component; the byte only tells this constructor apart from the private one.
    DaggerWords2DxComponent$Builder(final byte unused) {
        this();
    }

    private DaggerWords2DxComponent$Builder() {}
    
    /**
     * Checks the modules in a fixed order and throws IllegalStateException naming the first one
     * still null; for example, with only the badge module missing, the message names
     * BadgeDxModule.
     */
    public final Words2DxComponent build() {
        if (this.wFAppDxModuleField == null) {
            throw new IllegalStateException(WFAppDxModule.class.getCanonicalName() + " must be set");
        }
        if (this.words2AppModule == null) {
            throw new IllegalStateException(Words2AppDxModule.class.getCanonicalName() + " must be set");
        }
        if (this.challengeModule == null) {
            throw new IllegalStateException(ChallengeDxModule.class.getCanonicalName() + " must be set");
        }
        if (this.badgeModule == null) {
            throw new IllegalStateException(BadgeDxModule.class.getCanonicalName() + " must be set");
        }
        return new DaggerWords2DxComponent(this, (byte)0);
    }
    
    public final DaggerWords2DxComponent$Builder words2AppDxModule(final Words2AppDxModule words2AppDxModule) {
        // checkNotNull throws NullPointerException on null, so a null module is rejected here
        // rather than later in build().
        this.words2AppModule = Preconditions.checkNotNull(words2AppDxModule);
        return this;
    }
    
    public final DaggerWords2DxComponent$Builder wFAppDxModule(final WFAppDxModule wfAppDxModule) {
        this.wFAppDxModuleField = Preconditions.checkNotNull(wfAppDxModule);
        return this;
    }
    
    public final DaggerWords2DxComponent$Builder challengeDxModule(final ChallengeDxModule challengeDxModule) {
        this.challengeModule = Preconditions.checkNotNull(challengeDxModule);
        return this;
    }
    
    public final DaggerWords2DxComponent$Builder badgeDxModule(final BadgeDxModule badgeDxModule) {
        this.badgeModule = Preconditions.checkNotNull(badgeDxModule);
        return this;
    }
}
