/*
 * Gives typed access to every named view in the city_weather_preview_dialog layout. These are the
 * cancel and confirm texts, a divider, a live summary block, temperature, title and weather name
 * texts, and two day blocks, today and tomorrow, each with its own AQI label, day, temperature and
 * icon. inflate builds the tree from the layout and calls bind. bind resolves seventeen child ids
 * in a fixed order and either passes all of them to the constructor or throws, naming the first
 * one missing. The instance holds nothing but these final references.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.RoundCornerText;
import com.zallarel.weather.R;

public final class CityWeatherPreviewDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Typed only as View, so widget-specific methods need a cast before use.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout liveSummary;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView title;

  /**
   * Container for today's entry. Its four children are bound as separate fields of this class, not
   * through CityWeatherPreviewDayItemLayoutBinding, even though they are the same four view kinds.
   */
  @NonNull
  public final ConstraintLayout today;

  @NonNull
  public final RoundCornerText todayAqiLevel;

  @NonNull
  public final TextView todayDay;

  @NonNull
  public final TextView todayTemperature;

  @NonNull
  public final ImageView todayWeatherIcon;

  /**
   * Container for tomorrow's entry, with its children bound individually under tomorrow_* ids,
   * mirroring the today group.
   */
  @NonNull
  public final ConstraintLayout tomorrow;

  @NonNull
  public final RoundCornerText tomorrowAqiLevel;

  @NonNull
  public final TextView tomorrowDay;

  @NonNull
  public final TextView tomorrowTemperature;

  @NonNull
  public final ImageView tomorrowWeatherIcon;

  @NonNull
  public final TextView weatherName;

  /**
   * Parameters must arrive in the same order in which bind passes the views. Many share the type
   * TextView, so a swapped argument still compiles but wires the wrong view to a field.
   */
  public CityWeatherPreviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull View divider,
      @NonNull LinearLayout liveSummary, @NonNull TextView temperature, @NonNull TextView title,
      @NonNull ConstraintLayout today, @NonNull RoundCornerText todayAqiLevel,
      @NonNull TextView todayDay, @NonNull TextView todayTemperature,
      @NonNull ImageView todayWeatherIcon, @NonNull ConstraintLayout tomorrow,
      @NonNull RoundCornerText tomorrowAqiLevel, @NonNull TextView tomorrowDay,
      @NonNull TextView tomorrowTemperature, @NonNull ImageView tomorrowWeatherIcon,
      @NonNull TextView weatherName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.divider = divider;
    this.liveSummary = liveSummary;
    this.temperature = temperature;
    this.title = title;
    this.today = today;
    this.todayAqiLevel = todayAqiLevel;
    this.todayDay = todayDay;
    this.todayTemperature = todayTemperature;
    this.todayWeatherIcon = todayWeatherIcon;
    this.tomorrow = tomorrow;
    this.tomorrowAqiLevel = tomorrowAqiLevel;
    this.tomorrowDay = tomorrowDay;
    this.tomorrowTemperature = tomorrowTemperature;
    this.tomorrowWeatherIcon = tomorrowWeatherIcon;
    this.weatherName = weatherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityWeatherPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityWeatherPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so parent only shapes the root's layout parameters.
    // Attachment is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.city_weather_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityWeatherPreviewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being looked up, so on a break it names the missing view. Lookups run from
    // cancel through weather_name, and the first absent view stops the rest.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.live_summary;
      LinearLayout liveSummary = ViewBindings.findChildViewById(rootView, id);
      if (liveSummary == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The today container is looked up by its own id. Its children below are also searched from
      // rootView, not from this container.
      id = R.id.today;
      ConstraintLayout today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.today_aqi_level;
      RoundCornerText todayAqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (todayAqiLevel == null) {
        break missingId;
      }

      id = R.id.today_day;
      TextView todayDay = ViewBindings.findChildViewById(rootView, id);
      if (todayDay == null) {
        break missingId;
      }

      id = R.id.today_temperature;
      TextView todayTemperature = ViewBindings.findChildViewById(rootView, id);
      if (todayTemperature == null) {
        break missingId;
      }

      id = R.id.today_weather_icon;
      ImageView todayWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherIcon == null) {
        break missingId;
      }

      // Same pattern as today: the container first, then its four children by tomorrow_* ids, all
      // searched from rootView.
      id = R.id.tomorrow;
      ConstraintLayout tomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tomorrow == null) {
        break missingId;
      }

      id = R.id.tomorrow_aqi_level;
      RoundCornerText tomorrowAqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAqiLevel == null) {
        break missingId;
      }

      id = R.id.tomorrow_day;
      TextView tomorrowDay = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowDay == null) {
        break missingId;
      }

      id = R.id.tomorrow_temperature;
      TextView tomorrowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTemperature == null) {
        break missingId;
      }

      id = R.id.tomorrow_weather_icon;
      ImageView tomorrowWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowWeatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_name;
      TextView weatherName = ViewBindings.findChildViewById(rootView, id);
      if (weatherName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; another root type makes this cast throw even though
      // all seventeen lookups succeeded.
      return new CityWeatherPreviewDialogBinding((ConstraintLayout) rootView, cancel, confirm,
          divider, liveSummary, temperature, title, today, todayAqiLevel, todayDay,
          todayTemperature, todayWeatherIcon, tomorrow, tomorrowAqiLevel, tomorrowDay,
          tomorrowTemperature, tomorrowWeatherIcon, weatherName);
    }
    // Reached only through a break. For example, if tomorrow_day is missing, every earlier lookup
    // succeeded, id equals R.id.tomorrow_day, and the message ends with its
    // package:id/tomorrow_day resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
