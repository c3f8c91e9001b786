/*
 * Single-method callback that hands back an untyped result object.
 */
package com.quanerix.sagastorymaker.listeners;

public interface ResultCallback {
    void onResult(Object result);
}
