// Stand-in for the Google Mobile Ads SDK's holder of the tagging WebView: never loads ad content.
package web;

import android.webkit.WebView;

public final class WebViewHolder {

    public WebView webView;
}
