/* Stand-in for the Helpshift SDK (not served): lets the project's code run; opens no support screen and sends nothing. */
package com.helpshift.exceptions;

public class InstallException extends Exception {
}
