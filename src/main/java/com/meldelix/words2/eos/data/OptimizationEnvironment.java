/*
 * Only one environment exists, so no other can be picked.
 */
package com.meldelix.words2.eos.data;

/**
 * The experiment server environment that optimizations are assigned from.
 */
public enum OptimizationEnvironment {
    PRODUCTION
}
