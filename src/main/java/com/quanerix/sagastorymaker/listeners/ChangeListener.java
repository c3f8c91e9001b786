package com.quanerix.sagastorymaker.listeners;

/**
 * Open and selection notifications carry the affected item as a plain Object.
 */
public interface ChangeListener {
    public void onItemOpened(Object item);
    public void onSelectionChanged(Object item);
}
