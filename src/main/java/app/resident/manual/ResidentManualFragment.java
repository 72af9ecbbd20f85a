/*
 * Displays a resident manual inside a WebView. onCreateView inflates the layout, sets up the
 * WebView for zoomable, zoomed-out and scrollable viewing, and loads an embedded document viewer
 * page whose url parameter is the string resource resident_manual_url. A ProgressBar from the same
 * layout stays visible until the WebView client reports that the page has finished, and is then
 * hidden.
 */
package app.resident.manual;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.lorvarel.SunteckReality.R;

public class ResidentManualFragment extends Fragment {

    public WebView webView;
    public ProgressBar progressBar;

    public ResidentManualFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_resident_manual, container, false);

        webView = view.findViewById(R.id.mWebView);
        progressBar = view.findViewById(R.id.mProgressBarView);

        // Asks for a 1 percent starting scale; together with overview mode and the wide viewport
        // set below, the page opens zoomed out to its full width.
        webView.setInitialScale(1);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());

        webView.setVerticalScrollBarEnabled(true);
        // Keeps the vertical scrollbar on screen at all times instead of letting it fade after
        // scrolling.
        webView.setScrollbarFadingEnabled(false);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // setNestedScrollingEnabled exists on View only from API 21, so older devices skip this
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setNestedScrollingEnabled(true);
        }

        webView.setWebViewClient( new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                // Hides the spinner once loading ends; nothing here shows it again for later page
                // loads.
                progressBar.setVisibility(View.GONE);
            }
        });

        // The manual is shown through the embedded document viewer
        StringBuilder sb = new StringBuilder();
        sb.append("https://drive.google.com/viewerng/viewer?");
        sb.append("embedded=true&url=");
        // The resource string is appended as is, without URL encoding, so it must already be a
        // valid value for the url query parameter.
        sb.append(getResources().getString(R.string.resident_manual_url));
        webView.loadUrl(sb.toString());
        return view;
    }

}
