/* Stand-in for Login with Amazon (not served): lets the project's code run; signs nobody in. */
package com.amazon.identity.auth.device.api.authorization;

public class AuthCancellation {
}
