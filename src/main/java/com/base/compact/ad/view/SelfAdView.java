/*
 * Collects the parts of an inflated self-rendered ad layout and groups them into a list of
 * clickable views and a list of creative views for callers to hand on. The lookups run in
 * onFinishInflate, so both lists fill only after the XML children exist and stay empty before
 * that.
 */
package com.base.compact.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renretro.beautify.collection.pets.R;

import java.util.ArrayList;
import java.util.List;

public class SelfAdView extends FrameLayout {

    public final List<View> clickViews = new ArrayList<>();
    public final List<View> creativeViews = new ArrayList<>();

    public List<View> getClickViews() {
        return clickViews;
    }

    public List<View> getCreativeViews() {
        return creativeViews;
    }

    public TextView titleView;
    public TextView sourceView;
    public TextView creativeTextView;
    public ViewGroup coverView;
    public ImageView iconView;

    public SelfAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.tv_ad_title);
        sourceView = findViewById(R.id.tv_ad_source);
        creativeTextView = findViewById(R.id.tv_ad_creative);
        coverView = findViewById(R.id.ad_cover);
        iconView = findViewById(R.id.iv_ad_icon);

        findViewById(R.id.ad_logo);
        findViewById(com.kwad.sdk.R.id.image);

        // The root view is included so a tap anywhere on the ad counts; an id missing from the
        // layout adds null to the list.
        clickViews.add(this);
        clickViews.add(titleView);
        clickViews.add(sourceView);
        clickViews.add(creativeTextView);
        clickViews.add(coverView);
        clickViews.add(iconView);

        // Only the creative text goes in the creative list, and it also appears in the click list.
        creativeViews.add(creativeTextView);
    }
}
