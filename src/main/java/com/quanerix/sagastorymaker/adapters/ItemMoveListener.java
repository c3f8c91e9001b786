/*
 * Lets a touch helper tell a list to move or remove an item by position.
 */
package com.quanerix.sagastorymaker.adapters;

public interface ItemMoveListener {

    boolean onItemMove(int fromPosition, int toPosition);
    void onItemRemove(int position);


}
