/*
 * Dagger module that binds the DependencyProtocol interface to W3DependencyProtocol as a
 * singleton, so anything injecting the interface receives the W3 implementation.
 */
package com.meldelix.wwf3.dependency;

import com.meldelix.words2.dependency.ui.DependencyProtocol;
import com.meldelix.wwf3.dependency.ui.W3DependencyProtocol;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class W3DependencyProtocolDxModule {

    @Provides
    @Singleton
    static DependencyProtocol provideDependencyProtocol(W3DependencyProtocol protocol) {
        return protocol;
    }
}
