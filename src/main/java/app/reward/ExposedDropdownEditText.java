/*
 * Auto-complete text field used as a dropdown inside a TextInputLayout. It keeps its own modal
 * ListPopupWindow, anchored to itself and fed the same adapter, and shows it in place of the
 * normal dropdown while touch exploration is on. When measured with an at-most width, it widens
 * itself to fit up to 15 adapter items plus popup padding and the layout's end icon, capped at the
 * size on offer. Hint lookups and one vendor-specific hint tweak go through the nearest
 * TextInputLayout ancestor.
 */
package app.reward;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.textfield.TextInputLayout;
import com.kwad.sdk.R;

import java.util.Locale;

public class ExposedDropdownEditText extends AppCompatAutoCompleteTextView {

	@Nullable
	public final AccessibilityManager accessibilityManager;
	@NonNull
	public final ListPopupWindow popup;
	@NonNull
	public final Rect popupPadding = new Rect();

	public ExposedDropdownEditText(@NonNull Context context, @Nullable AttributeSet attributeSet) {
		// The context is wrapped by ThemeOverlayWrapper before reaching super, and the attributes
		// below are read from getContext(), which is that wrapped context.
		super(ThemeOverlayWrapper.wrap(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0), attributeSet, R.attr.autoCompleteTextViewStyle);
		Context context2 = this.getContext();
		TypedArray typedArray = ThemeAttributes.obtainStyledAttributes(context2, attributeSet, ThemeStyleables.inputTypeAttrs, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
		// When the first attribute of inputTypeAttrs is present and equals 0, the key listener is
		// removed, so the text can no longer be typed and only picks from the list change it.
		if (typedArray.hasValue(0) && typedArray.getInt(0, 0) == 0) {
			setKeyListener(null);
		}

		// Can be null; showDropDown checks for that and falls back to the built-in dropdown.
		this.accessibilityManager = (AccessibilityManager) context2.getSystemService("accessibility");
		this.popup = new ListPopupWindow(context2);
		this.popup.setModal(true);
		this.popup.setAnchorView(this);
		// Mode 2 is ListPopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup does not wait for or
		// make room for the keyboard.
		this.popup.setInputMethodMode(2);
		// getAdapter may still be null here; the setAdapter override keeps the popup in step
		// afterwards.
		this.popup.setAdapter(this.getAdapter());
		this.popup.setOnItemClickListener(new DropdownItemClickListener(this));
		typedArray.recycle();
	}

	/**
	 * Passing false to setText stops the new text from filtering the list again.
	 */
	public static void updateText(ExposedDropdownEditText editText, Object selectedItem) {
		editText.setText(editText.convertSelectionToString(selectedItem), false);
	}

	@Override
	public <T extends ListAdapter & Filterable> void setAdapter(@Nullable T listAdapter) {
		super.setAdapter(listAdapter);
		this.popup.setAdapter(this.getAdapter());
	}

	@Override
	@Nullable
	public CharSequence getHint() {
		TextInputLayout inputLayout = this.findTextInputLayout();
		// The layout's hint is used only when its field C is true, otherwise the view's own hint.
		return inputLayout != null && inputLayout.C ? inputLayout.getHint() : super.getHint();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		TextInputLayout inputLayout = this.findTextInputLayout();
		// Only super.getHint() is checked here, since the overridden getHint() would report the
		// layout's hint instead.
		if (inputLayout != null && inputLayout.C && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
			this.setHint("");
		}
	}

	@Override
	public void showDropDown() {
		if (this.accessibilityManager != null && this.accessibilityManager.isTouchExplorationEnabled()) {
			this.popup.show();
		} else {
			super.showDropDown();
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		// -2147483648 is MeasureSpec.AT_MOST; for exact and unspecified widths the width from
		// super.onMeasure is kept as it is.
		if (mode == -2147483648) {
			int originalWidthMeasurement = this.getMeasuredWidth();
			int widthMeasurement = 0;
			ListAdapter adapter = this.getAdapter();
			TextInputLayout inputLayout = this.findTextInputLayout();
			if (adapter != null && inputLayout != null) {
				// Mode 0 is UNSPECIFIED, so each item is measured at its natural size.
				int widthSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), 0);
				int heightSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), 0);
				int maxItemCount = 15;
				// Measures at most 15 items, starting from the selection; e.g. selection 20 of 100
				// items measures positions 20 to 34, while 10 items measure 0 to 9. A missing
				// selection, -1, is treated as 0.
				int currentSelectedItem = Math.max(0, this.popup.getSelectedItemPosition());
				int end = Math.min(adapter.getCount(), currentSelectedItem + maxItemCount);
				int start = Math.max(0, end - maxItemCount);
				int lastSeenItemType = 0;
				View itemToMeasure = null;
				int maxItemWidth = 0;

				for(int i = start; i < end; ++i) {
					int itemType = adapter.getItemViewType(i);
					// A view is reused as the convert view only while the item type stays the
					// same; a change of type starts from null again.
					if (itemType != lastSeenItemType) {
						lastSeenItemType = itemType;
						itemToMeasure = null;
					}

					itemToMeasure = adapter.getView(i, itemToMeasure, inputLayout);
					if (itemToMeasure.getLayoutParams() == null) {
						// Items inflated without layout params get wrap_content (-2) on both axes
						// so measure has params to read.
						itemToMeasure.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
					}

					itemToMeasure.measure(widthSpec, heightSpec);
					maxItemWidth = Math.max(maxItemWidth, itemToMeasure.getMeasuredWidth());
				}

				Drawable background = this.popup.getBackground();
				if (background != null) {
					// The background's left and right padding are added to the widest item.
					background.getPadding(this.popupPadding);
					maxItemWidth += this.popupPadding.left + this.popupPadding.right;
				}

				// The layout's end icon width is reserved on top of the items.
				widthMeasurement = inputLayout.getEndIconView().getMeasuredWidth() + maxItemWidth;
			}

			// The result is at least the normal width and at most the spec size; e.g. normal 200,
			// items 320 and spec size 300 give 300.
			originalWidthMeasurement = Math.max(originalWidthMeasurement, widthMeasurement);
			originalWidthMeasurement = Math.min(originalWidthMeasurement, MeasureSpec.getSize(widthMeasureSpec));
			this.setMeasuredDimension(originalWidthMeasurement, this.getMeasuredHeight());
		}
	}

	@Nullable
	public final TextInputLayout findTextInputLayout() {
		// Walks the whole parent chain, so the layout need not be the direct parent; returns null
		// when there is none.
		for (ViewParent parent = this.getParent(); parent != null; parent = parent.getParent()) {
			if (parent instanceof TextInputLayout) {
				return (TextInputLayout) parent;
			}
		}

		return null;
	}
}
