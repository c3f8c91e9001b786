/*
 * Callback contract for create, update and delete events on an untyped item.
 */
package com.quanerix.sagastorymaker.listeners;

public interface CrudListener {
    void onCreate(Object item);
    void onUpdate(Object item);
    void onDelete(Object item);
}
