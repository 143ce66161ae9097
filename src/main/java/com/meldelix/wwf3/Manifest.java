/*
 * Empty final class that declares no fields, methods or nested types.
 */
package com.meldelix.wwf3;

public final class Manifest
{
}
