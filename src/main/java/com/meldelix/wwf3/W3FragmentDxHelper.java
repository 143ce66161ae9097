/*
 * Subclass of W2FragmentDxHelper that adds and overrides nothing.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.W2FragmentDxHelper;

public class W3FragmentDxHelper extends W2FragmentDxHelper
{
}
