/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.meldelix.wwf3;

class DaggerWords3DxComponent$1 {
}
