/*
 * Lets a list row react when a drag or swipe starts and ends.
 */
package com.quanerix.sagastorymaker.adapters;

public interface TouchStateListener {

    void onSelected();

    void onCleared();
}
