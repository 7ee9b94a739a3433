/*
 * Lists punch records in a RecyclerView, one row per record. onCreateViewHolder inflates the row,
 * finds its five text views and bundles them into an ItemBinding, failing at once if any is
 * absent. onBindViewHolder fills in the title, a time label and an optional note. The label is an
 * HH:mm clock time when recodeMilli is present; otherwise the integer recode is read as a yyyyMMdd
 * date and shown as yyyy/MM.
 */
package app.dorneren.async;

import app.reward.PunchRecord;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.viewbinding.ViewBindings;

/**
 * 打卡记录适配器
 */
public final class PunchRecordAdapter extends RecyclerView.Adapter<PunchRecordAdapter.ViewHolder> {
    /**
     * Read on every count and bind, so after replacing or changing it the adapter must be notified
     * before the list shows the change.
     */
    public List<PunchRecord> items;


    public PunchRecordAdapter(List<PunchRecord> items) {
        this.items = items;
    }

    public int getItemCount() {
        return items.size();
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        /* 打卡心情为空赋值显示 */
        ItemBinding binding = holder.binding;
        PunchRecord bean = items.get(position);
        TextView textView1 = (TextView) binding.thirdView;
        String year_month2;
        CharSequence charSequence7 = year_month2 = bean.getTitle();
        textView1.setText(charSequence7);

        // TextUtils.isEmpty treats null and empty alike, so either one takes the date path.
        if (TextUtils.isEmpty(bean.getPunchRecode().getRecodeMilli())) {
            TextView textView2 = (TextView) binding.fourthView;
            int punch_time = bean.getPunchRecode().getRecode();

            // The first four digits become the year and the next two the month; the day is parsed
            // but not shown. Parsing is lenient by default, so out-of-range fields roll over
            // instead of failing.
            String sName22 = String.valueOf(punch_time);
            Intrinsics.checkNotNullParameter(sName22, "string");
            DateFormat insdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            Date date;
            try {
                date = insdf.parse(sName22);
            } catch (ParseException e) {
                // A ParseException, for example from too few digits, is rethrown unchanged and
                // escapes onBindViewHolder even though it is a checked exception.
                throw sneakyThrow(e);
            }
            DateFormat outsdf = new SimpleDateFormat("yyyy/MM", Locale.CHINA);
            String outsName22 = outsdf.format(date);
            Intrinsics.checkNotNullExpressionValue(outsName22, "outSDF.format(dt)");
            textView2.setText(outsName22);
        } else {
            TextView textView2 = (TextView) binding.fourthView;
            String punch_time1 = bean.getPunchRecode().getRecodeMilli();
            Intrinsics.checkNotNull(punch_time1);
            // getRecodeMilli must be a decimal long, or parseLong throws NumberFormatException. The
            // result is formatted in the device's default time zone.
            long mills = Long.parseLong(punch_time1);

            String format5 = "HH:mm";
            // Shows only hour and minute on a 24-hour clock; the date part of the timestamp is
            // dropped.
            DateFormat insdf = new SimpleDateFormat(format5, Locale.CHINA);
            String outsName23 = insdf.format(new Date(mills));
            Intrinsics.checkNotNullExpressionValue(outsName23, "SimpleDateFormat(format,…CHINA).format(Date(date))");
            textView2.setText(outsName23);
        }
        // GONE collapses the note view when there is no experience text, so the row shrinks
        // instead of leaving a blank gap.
        if (!TextUtils.isEmpty(bean.getPunchRecode().getExperience())) {
            binding.textView.setVisibility(View.VISIBLE);
            binding.textView.setText(bean.getPunchRecode().getExperience());
        } else {
            binding.textView.setVisibility(View.GONE);
        }
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_habit_calendar_punch_recode, viewGroup, false);
        // Assumes the layout's root is a ConstraintLayout; any other root throws
        // ClassCastException.
        final ConstraintLayout constraintLayout = (ConstraintLayout) (itemView);

        // missingId is moved on before each lookup, so when one fails it still names that view,
        // and the exception below reports its resource name.
        int missingId = R.id.feel_punch_recode;
        final TextView feelView = (TextView) ViewBindings.findChildViewById(itemView, R.id.feel_punch_recode);
        if (feelView != null) {
            missingId = R.id.time_punch_recode;
            final TextView timeView = (TextView) ViewBindings.findChildViewById(itemView, R.id.time_punch_recode);
            if (timeView != null) {
                missingId = R.id.time_punch_recode_view1;
                final TextView timeView1 = (TextView) ViewBindings.findChildViewById(itemView, R.id.time_punch_recode_view1);
                if (timeView1 != null) {
                    missingId = R.id.time_punch_recode_view2;
                    final TextView timeView2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.time_punch_recode_view2);
                    if (timeView2 != null) {
                        missingId = R.id.title_punch_recode;
                        final TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.title_punch_recode);
                        if (titleView != null) {
                            final ItemBinding binding = new ItemBinding(constraintLayout, feelView, timeView, timeView1, timeView2, titleView);
                            return new ViewHolder(binding);//返回的是ViewHolder对象，且传出去了它的binding
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the checked exception is thrown as it is,
        // without a throws clause at the call site. The RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It holds the
     * row's binding, so binding a row needs no view lookups.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;

        public ViewHolder(ItemBinding itemBinding) {
            super(itemBinding.getRootLayout());
            this.binding = itemBinding;

        }
    }
}
