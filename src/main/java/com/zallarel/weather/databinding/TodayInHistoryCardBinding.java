/*
 * Binds the today_in_history_card layout, a LinearLayout root holding an AlphaLinearLayout, a
 * RecyclerView and a TextView. inflate produces the tree and bind resolves the three children by
 * ID, building the binding only after all are found, so a binding from bind never holds a null
 * view.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

/**
 * 历史上的今天
 */
public final class TodayInHistoryCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaLinearLayout llHistoryContainer;

  @NonNull
  public final RecyclerView rvTodayHistory;

  @NonNull
  public final TextView tvToday;

  public TodayInHistoryCardBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaLinearLayout llHistoryContainer, @NonNull RecyclerView rvTodayHistory,
      @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.llHistoryContainer = llHistoryContainer;
    this.rvTodayHistory = rvTodayHistory;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static TodayInHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayInHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the return value as the card root itself; parent, when
    // given, only supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.today_in_history_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayInHistoryCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // A missing ll_history_container stops the search at once, so the later two IDs are not looked
    // up and the error names ll_history_container.
    missingId: {
      id = R.id.ll_history_container;
      AlphaLinearLayout llHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryContainer == null) {
        break missingId;
      }

      id = R.id.rv_today_history;
      RecyclerView rvTodayHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayHistory == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root class throws a ClassCastException at
      // this cast.
      return new TodayInHistoryCardBinding((LinearLayout) rootView, llHistoryContainer,
          rvTodayHistory, tvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
