/*
 * Callback contract for open, close, save and cancel events on an untyped item.
 */
package com.quanerix.sagastorymaker.listeners;

public interface DialogListener {
    void onOpen(Object item);
    void onClose(Object item);
    void onSave(Object item);
    void onCancel(Object item);
}
