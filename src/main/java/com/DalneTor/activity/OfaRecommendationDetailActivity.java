package com.DalneTor.activity;

/** A recommendation's detail screen; its insight rows download pdfs through DownloadFile. */
public class OfaRecommendationDetailActivity extends BaseActivity {
}
