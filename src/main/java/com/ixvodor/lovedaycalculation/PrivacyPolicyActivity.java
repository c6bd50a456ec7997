/*
 * Builds its only view in code, a WebView filling the screen, and loads the bundled policy page
 * from the asset folder through a file URL.
 */
package com.ixvodor.lovedaycalculation;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy policy, a page that ships with the app in its assets.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
