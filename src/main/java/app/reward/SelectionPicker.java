/*
 * Contract for a selection model that is Parcelable, so it can travel in a Bundle, and that
 * reports its state as a value, as ranges and as single long values. It also builds its own picker
 * view from an inflater, optional container and saved state, with a listener for selection
 * changes. RestrictTo limits its use to the same library group.
 */
package app.reward;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.core.util.Pair;

import java.util.Collection;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SelectionPicker<S> extends Parcelable {

  @StyleRes
  int getThemeResId(Context context);

  @NonNull
  String getSelectionLabel(Context context);

  @Nullable
  S getSelection();

  @NonNull
  Collection<Pair<Long, Long>> getSelectedRanges();
  
  @NonNull
  Collection<Long> getSelectedValues();
  
  void selectValue(long value);
  
  boolean isSelectionComplete();

  @NonNull
  View createView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState,
      @NonNull com.google.android.material.datepicker.a dateSelector,
      @NonNull SelectionListener<S> onSelectionChangedListener);
}
