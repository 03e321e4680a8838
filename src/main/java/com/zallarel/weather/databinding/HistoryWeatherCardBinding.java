/*
 * Binds the yearly history card: a title area with a divider, a label, an icon and a year
 * selector, plus twelve month rows. bind finds each month's view by id and hands it to
 * HistoryMonthItemBinding.bind, so each month field is a full nested binding rather than a bare
 * view. Any missing id, at card level or inside a month row, ends binding with a
 * NullPointerException, so a returned card has every field set.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class HistoryWeatherCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each month field is a nested binding. Its own views are reached as, for example,
   * april.highAvg, and its root as april.getRoot().
   */
  @NonNull
  public final HistoryMonthItemBinding april;

  @NonNull
  public final HistoryMonthItemBinding august;

  @NonNull
  public final HistoryMonthItemBinding december;

  @NonNull
  public final HistoryMonthItemBinding february;

  @NonNull
  public final HistoryMonthItemBinding january;

  @NonNull
  public final HistoryMonthItemBinding july;

  @NonNull
  public final HistoryMonthItemBinding june;

  @NonNull
  public final TextView label;

  @NonNull
  public final HistoryMonthItemBinding march;

  @NonNull
  public final HistoryMonthItemBinding may;

  @NonNull
  public final HistoryMonthItemBinding november;

  @NonNull
  public final HistoryMonthItemBinding october;

  @NonNull
  public final ImageView rightIcon;

  /**
   * selectYear is a ConstraintLayout found by the select_year id. It is typed as a layout, not a
   * button, so any click handling must be set on it by the caller.
   */
  @NonNull
  public final ConstraintLayout selectYear;

  @NonNull
  public final HistoryMonthItemBinding september;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final ConstraintLayout titleLayout;

  public HistoryWeatherCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull HistoryMonthItemBinding april, @NonNull HistoryMonthItemBinding august,
      @NonNull HistoryMonthItemBinding december, @NonNull HistoryMonthItemBinding february,
      @NonNull HistoryMonthItemBinding january, @NonNull HistoryMonthItemBinding july,
      @NonNull HistoryMonthItemBinding june, @NonNull TextView label,
      @NonNull HistoryMonthItemBinding march, @NonNull HistoryMonthItemBinding may,
      @NonNull HistoryMonthItemBinding november, @NonNull HistoryMonthItemBinding october,
      @NonNull ImageView rightIcon, @NonNull ConstraintLayout selectYear,
      @NonNull HistoryMonthItemBinding september, @NonNull TextView title,
      @NonNull View titleDivider, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.april = april;
    this.august = august;
    this.december = december;
    this.february = february;
    this.january = january;
    this.july = july;
    this.june = june;
    this.label = label;
    this.march = march;
    this.may = may;
    this.november = november;
    this.october = october;
    this.rightIcon = rightIcon;
    this.selectYear = selectYear;
    this.september = september;
    this.title = title;
    this.titleDivider = titleDivider;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryWeatherCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryWeatherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached and added afterwards, so bind always receives the card root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.history_weather_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryWeatherCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order, not calendar order. The id variable tracks the
    // current lookup so that the throw below names whichever card-level view was missing first.
    missingId: {
      id = R.id.april;
      View april = ViewBindings.findChildViewById(rootView, id);
      if (april == null) {
        break missingId;
      }
      // Nested binding happens right after each lookup. HistoryMonthItemBinding.bind throws on its
      // own if the month view lacks body, divider, highAvg, lowAvg, month or weather_icon, or if
      // its root is not an AlphaConstraintLayout. Those failures leave the block by exception, so
      // later month ids are never checked.
      HistoryMonthItemBinding bindingApril = HistoryMonthItemBinding.bind(april);

      id = R.id.august;
      View august = ViewBindings.findChildViewById(rootView, id);
      if (august == null) {
        break missingId;
      }
      HistoryMonthItemBinding bindingAugust = HistoryMonthItemBinding.bind(august);

      id = R.id.december;
      View december = ViewBindings.findChildViewById(rootView, id);
      if (december == null) {
        break missingId;
      }
      HistoryMonthItemBinding bindingDecember = HistoryMonthItemBinding.bind(december);

      id = R.id.february;
      View february = ViewBindings.findChildViewById(rootView, id);
      if (february == null) {
        break missingId;
      }
      HistoryMonthItemBinding bindingFebruary = HistoryMonthItemBinding.bind(february);

      id = R.id.january;
      View january = ViewBindings.findChildViewById(rootView, id);
      if (january == null) {
        break missingId;
      }
      HistoryMonthItemBinding bindingJanuary = HistoryMonthItemBinding.bind(january);

      id = R.id.july;
      View july = ViewBindings.findChildViewById(rootView, id);
      if (july == null) {
        break missingId;
      }
      HistoryMonthItemBinding bindingJuly = HistoryMonthItemBinding.bind(july);

      id = R.id.june;
      View june = ViewBindings.findChildViewById(rootView, id);
      if (june == null) {
        break missingId;
      }
      HistoryMonthItemBinding bindingJune = HistoryMonthItemBinding.bind(june);

      // label is searched from the card root too. findChildViewById returns the first match
      // beneath the root, so the card-level label id must not be duplicated in a way that picks up
      // the wrong view.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.march;
      View march = ViewBindings.findChildViewById(rootView, id);
      if (march == null) {
        break missingId;
      }
      HistoryMonthItemBinding bindingMarch = HistoryMonthItemBinding.bind(march);

      id = R.id.may;
      View may = ViewBindings.findChildViewById(rootView, id);
      if (may == null) {
        break missingId;
      }
      HistoryMonthItemBinding bindingMay = HistoryMonthItemBinding.bind(may);

      id = R.id.november;
      View november = ViewBindings.findChildViewById(rootView, id);
      if (november == null) {
        break missingId;
      }
      HistoryMonthItemBinding bindingNovember = HistoryMonthItemBinding.bind(november);

      id = R.id.october;
      View october = ViewBindings.findChildViewById(rootView, id);
      if (october == null) {
        break missingId;
      }
      HistoryMonthItemBinding bindingOctober = HistoryMonthItemBinding.bind(october);

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.select_year;
      ConstraintLayout selectYear = ViewBindings.findChildViewById(rootView, id);
      if (selectYear == null) {
        break missingId;
      }

      id = R.id.september;
      View september = ViewBindings.findChildViewById(rootView, id);
      if (september == null) {
        break missingId;
      }
      HistoryMonthItemBinding bindingSeptember = HistoryMonthItemBinding.bind(september);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The constructor takes its arguments in alphabetical field order, with label, rightIcon,
      // selectYear, title and the rest between the months. Because many parameters share a type,
      // swapping two months would compile silently, so the order here must match the constructor
      // exactly.
      return new HistoryWeatherCardBinding((ConstraintLayout) rootView, bindingApril, bindingAugust,
          bindingDecember, bindingFebruary, bindingJanuary, bindingJuly, bindingJune, label,
          bindingMarch, bindingMay, bindingNovember, bindingOctober, rightIcon, selectYear,
          bindingSeptember, title, titleDivider, titleLayout);
    }
    // This is reached only by break, so id here is always one of the card's own ids. Ids missing
    // inside a month row surface from the nested bind with that row's inner id instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
