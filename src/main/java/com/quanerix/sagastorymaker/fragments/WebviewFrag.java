/*
 * Shows the page at a given URL in a WebView inside the host activity, titled either as a tutorial
 * or as "Games" depending on a flag. onCreate reads the URL and the flag from the bundle built by
 * createArguments. onCreateView styles the action bar, notifies the host and binds the views.
 * onViewCreated then either shows a no-connection message or loads the page while a progress bar
 * is visible.
 */
package com.quanerix.sagastorymaker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.activities.BaseActivity;
import com.quanerix.sagastorymaker.activities.MainActivity;
import com.quanerix.sagastorymaker.activities.SubActivity;
import com.quanerix.sagastorymaker.h.AdManager;

public class WebviewFrag extends DialogFragment {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvNoInternet)
    TextView tvNoInternet;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * true gives the tutorial title and calls the host's onReady; false gives "Games" and calls
     * setLoading(false).
     */
    boolean showTutorial;
    private String url;

    /**
     * These keys must match the ones read back in onCreate(Bundle).
     */
    public static Bundle createArguments(String url, boolean isShow) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isShow", isShow);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((BaseActivity) getActivity()).showActionBar();
        // Every branch below casts the host to BaseActivity, so the host must be one.
        if (showTutorial) {
            ((BaseActivity) getActivity()).setTitleText(getString(R.string.tutorial));
            if (getActivity() instanceof SubActivity) {
                ((SubActivity) getActivity()).onReady();
            } else if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).onReady();
            }
        } else {
            ((BaseActivity) getActivity()).setTitleText("Games");
            if (getActivity() instanceof SubActivity) {
                ((SubActivity) getActivity()).setLoading(false);
            } else if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setLoading(false);
            }
        }
        ((BaseActivity) getActivity()).hideDoneIcon();
        ((BaseActivity) getActivity()).setActionBarColor(R.color.white);
        ((BaseActivity) getActivity()).setTitleColor(R.color.black);



        View view = inflater.inflate(R.layout.frag_webview, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing url key leaves url null, and a missing flag defaults to false.
        url = getArguments().getString("url");
        showTutorial = getArguments().getBoolean("isShow", false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Connectivity is checked only once, at view creation; nothing reloads the page if a
        // connection appears later.
        if (!(AdManager.getInstance().isNetworkAvailable(getActivity()))) {
            // no internet
            tvNoInternet.setVisibility(View.VISIBLE);
        } else {
            tvNoInternet.setVisibility(View.GONE);

            // load url
            progressBar.setVisibility(View.VISIBLE);
            webView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int progress) {
                    // Progress reaches 100 when the page finishes, and only then is the bar
                    // hidden.
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        }
    }
}
