package com.quanerix.sagastorymaker.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.quanerix.sagastorymaker.R;

/**
 * Binds the three views WebviewFrag uses. It must run after frag_webview is inflated and before
 * those fields are touched.
 */
public class WebviewFrag_ViewBinding implements Unbinder {
  private WebviewFrag target;

  public WebviewFrag_ViewBinding(WebviewFrag target, View source) {
    this.target = target;

    target.webView = b_2.a(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvNoInternet = b_2.a(source, R.id.tvNoInternet, "field 'tvNoInternet'", TextView.class);
    target.progressBar = b_2.a(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }
}
