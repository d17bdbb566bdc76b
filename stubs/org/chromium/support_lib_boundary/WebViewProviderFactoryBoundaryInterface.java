// Stand-in: declaration of an androidx.webkit boundary interface that only a library fragment names.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

public interface WebViewProviderFactoryBoundaryInterface {
    Object createWebView(WebView webView);

    Object getStatics();

    String[] getSupportedFeatures();
}
