/*
 * One constant, used by its name as a fragment argument key.
 */
package com.meldelix.wfframework.ui.tango;

/**
 * Fragment arguments of TangoContactsFragment, by name: ShowRight shows the right-hand list first.
 */
public enum ContactsArgument {
    ShowRight
}
