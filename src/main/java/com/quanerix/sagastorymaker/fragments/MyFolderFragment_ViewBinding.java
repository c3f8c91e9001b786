/*
 * Connects MyFolderFragment's three view fields to their views: the constructor looks each one up
 * by id in the inflated view and requires it to be present with the right type, and unbind sets
 * all three back to null.
 */
package com.quanerix.sagastorymaker.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanerix.sagastorymaker.R;

public class MyFolderFragment_ViewBinding implements Unbinder {
  private MyFolderFragment target;

  public MyFolderFragment_ViewBinding(MyFolderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFolderFragment target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtEmpty = null;
    target.adContainerView = null;
  }
}
