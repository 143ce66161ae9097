/*
 * Declares a single no-argument hook, registerResources, for registering resources.
 */
package com.meldelix.wfframework;

public interface WFResourceRegistrar
{
	public void registerResources();
}
