/*
 * Declares a Dagger subcomponent with an empty body, so it exposes no provision or injection
 * methods.
 */
package com.meldelix.wfframework;

import dagger.Subcomponent;

@Subcomponent
public interface WFDxComponent {}
