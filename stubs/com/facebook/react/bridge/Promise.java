/* Stand-in for React Native's com.facebook.react.bridge.Promise (React Native can't run here): the answer a module method gives JS. */
package com.facebook.react.bridge;

public interface Promise {

    void resolve(Object value);

    void reject(String code, String message);

    void reject(Throwable reason);
}
