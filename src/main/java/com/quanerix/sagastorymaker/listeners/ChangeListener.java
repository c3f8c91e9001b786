package com.quanerix.sagastorymaker.listeners;

/**
 * Add and remove notifications carry the affected item as a plain Object.
 */
public interface ChangeListener {
    public void onAdded(Object item);
    public void onRemoved(Object item);
}
