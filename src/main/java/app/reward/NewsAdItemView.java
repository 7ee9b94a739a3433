/*
 * Feed item view that inflates one layout into itself and keeps its child views in public fields,
 * including a second set of views for an alternative style. bindImage fills a view from a URL
 * string in one of three ways: as text, through Glide for image views, or through the ImageLoader
 * helper. formatRelativeTime turns a timestamp string into a short "time ago" label. The string
 * fields, cpuData and adType hold item data that callers set.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.renretro.beautify.collection.pets.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewsAdItemView extends RelativeLayout {

    public ImageView imageLeft;
    public ImageView imageMid;
    public ImageView imageRight;
    public TextView topTextView;
    public TextView bottomFirstText;
    public TextView bottomSecondText;
    public TextView videoCountText;
    public ImageView videoPlayIcon;
    public ImageView videoPlayOld;
    public LinearLayout threeImageLayout;
    public RelativeLayout bottomLayout;
    public ImageView imageBig;
    public View itemView;
    public String title;

    public String brand;

    public String publishTime;

    public String sourceName;
    public String iconUrl;
    public String imageUrlMid;
    public String imageUrlRight;
    public RelativeLayout newLayout;
    public ImageView imageBigPic;
    public TextView bottomFirstTextNew;
    public TextView bottomSecondTextNew;
    public TextView topTextViewNew;
    public CardView countCard;
    public IBasicCPUData cpuData;
    public int adType;
    public Context context;

    public NewsAdItemView(Context context) {
        // Null attributes and style 0 mean this view is built only from code. XML inflation needs
        // a constructor that takes an AttributeSet.
        super(context, null, 0);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated tree becomes children of this layout, and inflate
        // returns this layout itself.
        itemView = inflater.inflate(R.layout.ad_news_item_layout, this, true);
        topTextView = itemView.findViewById(R.id.top_text_view);
        imageLeft = itemView.findViewById(R.id.image_left);
        imageMid = itemView.findViewById(R.id.image_mid);
        imageRight = itemView.findViewById(R.id.image_right);
        videoPlayIcon = itemView.findViewById(R.id.video_play);
        bottomFirstText = itemView.findViewById(R.id.bottom_first_text);
        bottomSecondText = itemView.findViewById(R.id.bottom_second_text);
        threeImageLayout = itemView.findViewById(R.id.ll_three_image);
        bottomLayout = itemView.findViewById(R.id.rl_bottom);
        imageBig = itemView.findViewById(R.id.image_big);
        videoPlayOld = itemView.findViewById(R.id.video_play_old);
        itemView.findViewById(R.id.v_line);
        newLayout = itemView.findViewById(R.id.rl_new);
        RelativeLayout bigImageLayout = itemView.findViewById(R.id.rl_big_image);
        //新的样式布局
        bottomFirstTextNew = itemView.findViewById(R.id.bottom_first_text_new);
        bottomSecondTextNew = itemView.findViewById(R.id.bottom_second_text_new);
        imageBigPic = itemView.findViewById(R.id.image_big_pic);
        topTextViewNew = itemView.findViewById(R.id.top_text_view_new);
        videoCountText= itemView.findViewById(R.id.tx_video_count);
        countCard=itemView.findViewById(R.id.cv_count);
    }


    /**
     * An empty or null URL puts the placeholder drawable in image views and hides any other view.
     * Otherwise the view is made visible and the flag picks a path: 1 records the view as the
     * loader target and shows the string in a TextView, 2 loads an image, and any other flag only
     * makes the view visible.
     */
    public void bindImage(View view, ImageLoader imageLoader, String url, int imageOrTextFlag) {
        if (TextUtils.isEmpty(url)) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(R.drawable.image_placeholder);
            } else {
                view.setVisibility(GONE);
            }
        } else {
            view.setVisibility(VISIBLE);

            if (imageOrTextFlag == 1) {
                imageLoader.target = view;
                if (view instanceof TextView) {
                    ((TextView) view).setText(url);
                }

            } else if (imageOrTextFlag == 2) {
                if (view instanceof ImageView) {
                    // Glide is skipped when the context is an Activity that is already destroyed,
                    // since Glide rejects loads for such activities. Non-Activity contexts always
                    // load.
                    if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                        com.bumptech.glide.Glide.with(view).load(url).into((ImageView) view);
                    }
                } else {
                    imageLoader.target = view;
                    ImageRequest imageRequest = new ImageRequest() {
                        @Override
                        public void onBitmapLoaded(String url, ImageView imageView, Bitmap bitmap, ImageSource source) {
                            // The bitmap is applied only while the view is visible, so a view
                            // hidden after the request keeps its current image.
                            if (imageView.getVisibility() == VISIBLE) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    };
                    imageRequest.placeholderResId = 0;
                    imageRequest.errorResId = 0;
                    imageRequest.url = url;
                    imageRequest.skipMemoryCache = false;
                    imageRequest.fadeIn = true;
                    View target = imageLoader.target;
                    if (target instanceof ImageView) {
                        ImageView imageView = (ImageView) target;
                        // The target is held through a WeakReference, so a pending load does not
                        // keep the view alive.
                        imageRequest.target = new WeakReference<>(imageView);
                        imageLoader.load(imageRequest);
                    }
                }
            }
        }
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm" pattern in the device's default time zone, with Locale.US
     * fixing only how symbols parse. Returns a label in the largest unit that fits, rounded down:
     * under 60 seconds, minutes, hours, days under 30, months of 30 days, then years of 365 days.
     * For example, 2 h 5 min ago is 7500 s, which falls between 3600 and 86400, so 7500 / 3600
     * gives 2 hours.
     */
    public final String formatRelativeTime(String timeStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            Date date = sdf.parse(timeStr);
            if (date == null) return timeStr;

            long time = date.getTime();
            long now = System.currentTimeMillis();
            if (now < time) return timeStr; // 未来时间，不处理

            // Whole seconds; leftover milliseconds are dropped.
            long diffSeconds = (now - time) / 1000;

            if (diffSeconds < 60) {
                return "刚刚";
            } else if (diffSeconds < 3600) {
                return (int) (diffSeconds / 60) + "分钟前";
            } else if (diffSeconds < 24 * 3600) {
                return (int) (diffSeconds / 3600) + "小时前";
            } else if (diffSeconds < 30 * 24 * 3600) {
                return (int) (diffSeconds / (24 * 3600)) + "天前";
            } else if (diffSeconds < 365 * 24 * 3600) {
                // For example, 45 days is 3,888,000 s, which is past 30 days, and dividing by
                // 2,592,000 gives 1 month.
                return (int) (diffSeconds / (30 * 24 * 3600)) + "月前";
            } else {
                return (int) (diffSeconds / (365 * 24 * 3600)) + "年前";
            }
        } catch (Throwable t) {
        }
        // Reached only when parsing or date handling throws; the input comes back unchanged.
        return timeStr;
    }
}
