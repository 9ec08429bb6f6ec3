package com.DalneTor.activity;

/** Plays the "videoUrl" extra; the video player service can't be had, so its page loads in a WebView. */
public class YoutubePlayerActivity extends WebViewActivity {

    @Override
    protected String pageUrl() {
        return getIntent().getStringExtra("videoUrl");
    }
}
