/*
 * Empty final class with no permission constants in this code.
 */
package com.meldelix.wwf3;

public final class Manifest$permission
{
}
