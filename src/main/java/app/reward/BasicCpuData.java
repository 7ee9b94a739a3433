/*
 * Implements Baidu's IBasicCPUData with no content. Apart from the type name passed at
 * construction, every getter returns null, zero or false, and every action method does nothing.
 * The two factories build instances labelled with fixed type names. position and selected are
 * public mutable fields that carry state set by callers.
 */
package app.reward;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BasicCpuData implements IBasicCPUData {
    //主要字段
    public int position;
    /**
     * Starts unselected; nothing in this class reads or changes it.
     */
    public boolean selected = false;

    /**
     * Fixed at construction and returned unchanged by getType. The NonNull annotation is not
     * enforced here, so a null passed in would come back from getType.
     */
    public final String typeName;

    public BasicCpuData(@NonNull String type) {
        typeName = type;
    }

    /**
     * Each call returns a new instance rather than a shared one, so position and selected stay
     * independent per item.
     */
    public static BasicCpuData createLeftImageRightTextAd() {
        return new BasicCpuData("LeftImageRightTextAd");
    }

    public static BasicCpuData createNewsNative() {
        return new BasicCpuData("NewsNative");
    }

    /**
     * The listener is discarded, so no status callbacks are ever delivered for this item.
     */
    @Override
    public void setStatusListener(CpuNativeStatusCB cpuNativeStatusCB) {

    }

    /**
     * Registers nothing: clicks and impressions on the given views produce no callbacks or
     * tracking.
     */
    @Override
    public void registerViewForInteraction(View container,
                                           List<View> clickViews,
                                           List<View> skipViews,
                                           CpuNativeStatusCB statusCb) {

    }

    @Override
    public void onImpression(View view) {

    }

    @Override
    public void handleCreativeView(View view) {

    }

    @Override
    public void handleClick(View view, Object... objects) {

    }

    @Override
    public String getAuthor() {
        return null;
    }

    @Override
    public String getAppPublisher() {
        return null;
    }

    @Override
    public String getAppPrivacyUrl() {
        return null;
    }

    @Override
    public String getAppPermissionUrl() {
        return null;
    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getImage() {
        return null;
    }

    /**
     * Returns null rather than an empty list, so callers that iterate image lists must check for
     * null first.
     */
    @Override
    public List<String> getImageUrls() {
        return null;
    }

    @Override
    public List<String> getSmallImageUrls() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    /**
     * Returns 0, and every numeric getter here likewise reports 0, so sizes, counts and durations
     * all read as zero.
     */
    @Override
    public int getActionType() {
        return 0;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public int getAdWidth() {
        return 0;
    }

    @Override
    public int getAdHeight() {
        return 0;
    }

    /**
     * Reports that no download is needed, and pauseAppDownload does nothing, so download handling
     * never triggers.
     */
    @Override
    public boolean isNeedDownloadApp() {
        return false;
    }

    @Override
    public String getAppPackageName() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public int getDownloadStatus() {
        return 0;
    }

    @Override
    public void pauseAppDownload() {

    }

    @Override
    public int getPresentationType() {
        return 0;
    }

    /**
     * Extra data is null, not an empty JSON object.
     */
    @Override
    public JSONObject getExtra() {
        return null;
    }

    @Override
    public boolean isAutoplay() {
        return false;
    }

    @Override
    public int getAttribute() {
        return 0;
    }

    @Override
    public int getCommentCounts() {
        return 0;
    }

    @Override
    public int getThumbWidth() {
        return 0;
    }

    @Override
    public int getThumbHeight() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getPlayCounts() {
        return 0;
    }

    @Override
    public String getVUrl() {
        return null;
    }

    @Override
    public String getThumbUrl() {
        return null;
    }

    @Override
    public long getHotId() {
        return 0;
    }

    @Override
    public String getHotWord() {
        return null;
    }

    @Override
    public void clickHotItem(View view) {

    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public void markDislike(String[] strings) {

    }

    @Override
    public void handleDislikeClick(View view, int i) {

    }

    @Override
    public long getCtime() {
        return 0;
    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public String getUpdateTime() {
        return null;
    }

    @Override
    public boolean isTop() {
        return false;
    }

    @Override
    public String getContentClickUrl() {
        return null;
    }

    @Override
    public boolean isCanGoLp() {
        return false;
    }

    @Override
    public String getChannelId() {
        return null;
    }

    @Override
    public String getChannelName() {
        return null;
    }

    @Override
    public JSONArray getDislikeReasons() {
        return null;
    }

    @Override
    public List<Integer> getContentAttributesList() {
        return null;
    }

    /**
     * The only getter with real data: it returns the name given at construction, for example
     * "NewsNative" for createNewsNative().
     */
    @Override
    public String getType() {
        return typeName;
    }

    @Override
    public int getStyleTypeCpu() {
        return 0;
    }
}
