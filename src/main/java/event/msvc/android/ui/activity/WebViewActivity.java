/*
 * Shows the page at the "fileUrl" extra in a WebView beneath a toolbar styled from the "bgColor"
 * and "bgImage" extras. initViews hides the notification icon when the shared
 * HomeActivity.notificationData list is empty and applies the background. It enables JavaScript
 * and installs a client that keeps navigation inside the view and shows the spinner while pages
 * load. After each page finishes, the client runs a script that removes the page's toolbar
 * element.
 */
package event.msvc.android.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import event.msvc.android.R;
import event.msvc.android.utils.PrefsUtil;
import event.msvc.android.utils.Utils;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.bg_image)
    ImageView ivBackground;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;
    private PrefsUtil prefsUtil;
    private String color;
    private String bgColor;
    private String bgImage;
    private String fileUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        prefsUtil = new PrefsUtil(WebViewActivity.this);
        // Each extra may be absent; getStringExtra then returns null and the matching styling step
        // is skipped.
        color = getIntent().getStringExtra("color");
        bgColor = getIntent().getStringExtra("bgColor");
        bgImage = getIntent().getStringExtra("bgImage");
        fileUrl = getIntent().getStringExtra("fileUrl");
        initViews();
    }

    @OnClick(R.id.iv_notification)
    void onClickNotification() {
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.iv_home)
    void onClickHome(){
        Utils.goHome(WebViewActivity.this);
    }

    private void initViews() {
        if (HomeActivity.notificationData.size() == 0)
            ivNotification.setVisibility(View.GONE);

        // The passed image wins; otherwise the app-wide "pref_bg_image" is used; with neither, the
        // layout default stays.
        if (!TextUtils.isEmpty(bgImage)) {
            Picasso.with(this).load(bgImage).fit().into(ivBackground);
        } else if (!TextUtils.isEmpty(prefsUtil.getString("pref_bg_image"))) {
            Picasso.with(this).load(prefsUtil.getString("pref_bg_image")).fit().into(ivBackground);
        }
        if (!TextUtils.isEmpty(bgColor)) {
            // Color.parseColor throws IllegalArgumentException on a malformed color string.
            rlCommon.setBackgroundColor(Color.parseColor(bgColor));
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView rather than handing it to another app.
                view.loadUrl(url);

                return true;
            }
            @Override
            public void onLoadResource (WebView view, String url) {
            }
            @Override
            public void onPageStarted(WebView view,String url,Bitmap favicon){
                // The spinner reappears at the start of every page load, including followed links.
                progressBar.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageFinished(WebView view,String url){
                progressBar.setVisibility(View.GONE);
                // Hides the embedded viewer's toolbar
                String js = "javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()";
                // If the page has no matching element, the script fails inside the page and the
                // app is unaffected.
                webView.loadUrl(js);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload is only called on API 23 and later, and also for failed
                // subresources, so any such error hides the spinner.
                progressBar.setVisibility(View.GONE);
            }
        });

        // The load starts only after the client is installed, so the first page's callbacks reach
        // it.
        webView.loadUrl(fileUrl);
    }
}
