/*
 * Adapter for a list of the days of one month. Each row shows a two-digit day number and its
 * weekday name, and the row at selectedIndex is drawn highlighted. Month, year, selection and row
 * count live in static fields shared by every instance, so callers set them before the list is
 * bound or refreshed. Row clicks go to a DelegateClickListener, and buildDateKey turns the current
 * selection into a numeric date key.
 */
package app.reward;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 日期选择列表的适配器
 */
public final class DefaultValues extends RecyclerView.Adapter<DefaultValues.DayViewHolder> {

	public static int year = 0;
	/**
	 * Month number used as the MM part of dates and keys, zero-padded below 10.
	 */
	public static int month = 0;
	/**
	 * Year written at the front of both the parsed date and the date key.
	 */
	public static int yearValue = 0;
	/**
	 * Zero-based position of the highlighted row; the day number it stands for is selectedIndex +
	 * 1.
	 */
	public static int selectedIndex = 0;
	public static int dayValue = 0;
	/**
	 * getItemCount returns this, so row positions run from 0 to totalDays - 1.
	 */
	public static int totalDays = 30;

	/**
	 * Holds one row's binding and the weekday names ordered Sunday first, matching Calendar's
	 * day-of-week value minus one.
	 */
	public static final class DayViewHolder extends RecyclerView.ViewHolder {

		public final String[] weekDayNames;
		public final DateSelectorItemBinding binding;

		public DayViewHolder(DateSelectorItemBinding binding) {
			super(binding.rootView);
			this.binding = binding;
			Application application = App.getInstance();
			weekDayNames = new String[]{
					application.getString(R.string.sunday),
					application.getString(R.string.monday),
					application.getString(R.string.tuesday),
					application.getString(R.string.wednesday),
					application.getString(R.string.thursday),
					application.getString(R.string.friday),
					application.getString(R.string.saturday),
			};
		}

	}

	/**
	 * Concatenates the year, a two-digit month and a two-digit day, then hands them to
	 * DateKeyUtils.toNumber; e.g. month 5 with selectedIndex 8 appends "05" and then "09" after
	 * the year.
	 */
	public static final int buildDateKey() {
		StringBuilder builder = new StringBuilder().append(yearValue);
		builder.append(month < 10 ? "0" + month : String.valueOf(month));
		String dayText;
		if (selectedIndex + 1 < 10) {
			dayText = "0" + (selectedIndex + 1);
		} else {
			dayText = String.valueOf(selectedIndex + 1);
		}
		return DateKeyUtils.toNumber(builder, dayText);
	}

	public Function1<? super View, Unit> onItemClick;

	@Override
	public int getItemCount() {
		return totalDays;
	}

	@Override
	public DayViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Each required child is checked in turn, and id always holds the one being looked up, so
		// the exception at the end names the first missing view.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_myhabit_date_selector, viewGroup, false);
		int id = R.id.day_of_month;
		TextView dayOfMonth = ViewBindings.findChildViewById(view, id);
		if (dayOfMonth != null) {
			id = R.id.selector_tool;
			TextView selectorTool = ViewBindings.findChildViewById(view, id);
			if (selectorTool != null) {
				id = R.id.weekday_of_month;
				TextView weekdayOfMonth = ViewBindings.findChildViewById(view, id);
				if (weekdayOfMonth != null) {
					LinearLayoutCompat root = (LinearLayoutCompat) view;
					DateSelectorItemBinding binding = new DateSelectorItemBinding(root, dayOfMonth, selectorTool, weekdayOfMonth);
					root.setOnClickListener(new DelegateClickListener(this, 15));
					return new DayViewHolder(binding);
				}
			}
		}

		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}


	@Override
	public void onBindViewHolder(DayViewHolder viewHolder, int itemPosition) {
		int mDay = itemPosition + 1;
		String mMonth = month < 10 ? "0" + month : String.valueOf(month);
		String mDayString = mDay < 10 ? "0" + mDay : String.valueOf(mDay);

		// Builds the same year-month-day form as the pattern below; e.g. month 5 at position 8
		// ends in "-05-09".
		String specifiedDay = yearValue + "-" + mMonth + "-" + mDayString;
		Date date;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(specifiedDay);
		} catch (ParseException e) {
			// On a parse failure the current date stands in, so the weekday shown is today's.
			date = new Date();
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Field 7 is Calendar.DAY_OF_WEEK, 1 for Sunday up to 7 for Saturday, so subtracting 1
		// indexes weekDayNames; e.g. Wednesday, 4, gives index 3. The clamp below keeps the index
		// from going negative.
		int weekIndex = calendar.get(7) - 1;
		if (weekIndex < 0) {
			weekIndex = 0;
		}

		String weekDayName = viewHolder.weekDayNames[weekIndex];
		DateSelectorItemBinding mItemBinding = viewHolder.binding;
		mItemBinding.dayOfMonth.setText(mDayString);
		mItemBinding.weekdayOfMonth.setText(weekDayName);
		// Both branches set the indicator, colors and typefaces every time, because a recycled
		// holder still carries the styling of the row it showed last.
		if (itemPosition == selectedIndex) {
			// INVISIBLE keeps the indicator's space when it is hidden, so items do not
			// shift.
			mItemBinding.selectorTool.setVisibility(View.VISIBLE);
			mItemBinding.weekdayOfMonth.setTextColor(Color.parseColor("#333333"));
			mItemBinding.dayOfMonth.setTextColor(Color.parseColor("#333333"));
			mItemBinding.dayOfMonth.setTypeface(Typeface.DEFAULT_BOLD);
			mItemBinding.weekdayOfMonth.setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			mItemBinding.dayOfMonth.setTypeface(Typeface.DEFAULT);
			mItemBinding.weekdayOfMonth.setTypeface(Typeface.DEFAULT);
			mItemBinding.weekdayOfMonth.setTextColor(Color.parseColor("#8691A7"));
			mItemBinding.dayOfMonth.setTextColor(Color.parseColor("#8691A7"));
			mItemBinding.selectorTool.setVisibility(View.INVISIBLE);
		}

		// Stores the position and the weekday index as an Integer array on the row root, the same
		// view that got the click listener.
		viewHolder.binding.rootView.setTag(new Integer[]{itemPosition, weekIndex});
	}


}
