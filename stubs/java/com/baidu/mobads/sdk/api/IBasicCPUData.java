/* Stand-in for the Baidu mobads SDK (not served by any registry): one item of the content feed;
   the app supplies its own implementation. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IBasicCPUData {

    void setStatusListener(CpuNativeStatusCB listener);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
            CpuNativeStatusCB listener);

    void onImpression(View view);

    void handleCreativeView(View view);

    void handleClick(View view, Object... extras);

    String getAuthor();

    String getAppPublisher();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getDesc();

    String getImage();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getTitle();

    String getIconUrl();

    String getAdLogoUrl();

    String getBaiduLogoUrl();

    int getActionType();

    String getBrandName();

    int getAdWidth();

    int getAdHeight();

    boolean isNeedDownloadApp();

    String getAppPackageName();

    String getAppVersion();

    int getDownloadStatus();

    void pauseAppDownload();

    int getPresentationType();

    JSONObject getExtra();

    boolean isAutoplay();

    int getAttribute();

    int getCommentCounts();

    int getThumbWidth();

    int getThumbHeight();

    int getDuration();

    int getPlayCounts();

    String getVUrl();

    String getThumbUrl();

    long getHotId();

    String getHotWord();

    void clickHotItem(View view);

    String getLabel();

    void markDislike(String[] reasons);

    void handleDislikeClick(View view, int position);

    long getCtime();

    double getScore();

    String getUpdateTime();

    boolean isTop();

    String getContentClickUrl();

    boolean isCanGoLp();

    String getChannelId();

    String getChannelName();

    JSONArray getDislikeReasons();

    List<Integer> getContentAttributesList();

    String getType();

    int getStyleTypeCpu();

    /** Status callbacks of a content item; nothing here calls them. */
    interface CpuNativeStatusCB {
    }
}
