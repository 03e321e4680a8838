/*
 * Binds the activity_notice_setting layout, a LinearLayout root holding many Switch toggles,
 * several LinearLayout rows, two TextViews and an included title bar, to typed fields. The inflate
 * overloads inflate the layout and pass the root to bind. bind checks eighteen ids in a fixed
 * order and wraps title_bar in TitleBarLayoutBinding. It returns the binding only if every one of
 * them is found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityNoticeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The Switch fields are plain android.widget.Switch instances, so the layout must declare that
   * class or a subclass of it for these assignments to hold.
   */
  @NonNull
  public final Switch agricultureState;

  @NonNull
  public final Switch airPollutionState;

  @NonNull
  public final Switch articleState;

  @NonNull
  public final Switch dailyWeatherState;

  /**
   * enable, reminderSet, shortRainSet and warningMsgSet are held only as LinearLayout containers;
   * bind does not look up their children separately.
   */
  @NonNull
  public final LinearLayout enable;

  @NonNull
  public final Switch environmentState;

  @NonNull
  public final Switch fireState;

  @NonNull
  public final Switch forecastThreeDaysState;

  @NonNull
  public final Switch oceanState;

  @NonNull
  public final LinearLayout reminderSet;

  @NonNull
  public final TextView reminderTime;

  @NonNull
  public final LinearLayout shortRainSet;

  @NonNull
  public final Switch shortRainState;

  /**
   * The only nested binding here; the title bar's own views are reached through it.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final Switch trafficState;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final LinearLayout warningMsgSet;

  @NonNull
  public final Switch warningMsgState;

  /**
   * Arguments are positional and most share the Switch type, so swapping two in a direct call
   * still compiles but crosses the fields. bind passes them in field order.
   */
  public ActivityNoticeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch agricultureState, @NonNull Switch airPollutionState,
      @NonNull Switch articleState, @NonNull Switch dailyWeatherState,
      @NonNull LinearLayout enable, @NonNull Switch environmentState, @NonNull Switch fireState,
      @NonNull Switch forecastThreeDaysState, @NonNull Switch oceanState,
      @NonNull LinearLayout reminderSet, @NonNull TextView reminderTime,
      @NonNull LinearLayout shortRainSet, @NonNull Switch shortRainState,
      @NonNull TitleBarLayoutBinding titleBar, @NonNull Switch trafficState,
      @NonNull TextView tvNotice, @NonNull LinearLayout warningMsgSet,
      @NonNull Switch warningMsgState) {
    this.rootView = rootView;
    this.agricultureState = agricultureState;
    this.airPollutionState = airPollutionState;
    this.articleState = articleState;
    this.dailyWeatherState = dailyWeatherState;
    this.enable = enable;
    this.environmentState = environmentState;
    this.fireState = fireState;
    this.forecastThreeDaysState = forecastThreeDaysState;
    this.oceanState = oceanState;
    this.reminderSet = reminderSet;
    this.reminderTime = reminderTime;
    this.shortRainSet = shortRainSet;
    this.shortRainState = shortRainState;
    this.titleBar = titleBar;
    this.trafficState = trafficState;
    this.tvNotice = tvNotice;
    this.warningMsgSet = warningMsgSet;
    this.warningMsgState = warningMsgState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params without attaching; addView
    // below does the attaching, so attachToParent = true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup assigns id, then breaks out of this block if the view is null. The success path
    // returns inside the block, so the statements after it run only on a failed lookup.
    missingId: {
      id = R.id.agriculture_state;
      // ViewBindings.findChildViewById returns null rather than throwing when the id is absent,
      // which is what the null checks rely on.
      Switch agricultureState = ViewBindings.findChildViewById(rootView, id);
      if (agricultureState == null) {
        break missingId;
      }

      id = R.id.air_pollution_state;
      Switch airPollutionState = ViewBindings.findChildViewById(rootView, id);
      if (airPollutionState == null) {
        break missingId;
      }

      id = R.id.article_state;
      Switch articleState = ViewBindings.findChildViewById(rootView, id);
      if (articleState == null) {
        break missingId;
      }

      id = R.id.daily_weather_state;
      Switch dailyWeatherState = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherState == null) {
        break missingId;
      }

      id = R.id.enable;
      LinearLayout enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.environment_state;
      Switch environmentState = ViewBindings.findChildViewById(rootView, id);
      if (environmentState == null) {
        break missingId;
      }

      id = R.id.fire_state;
      Switch fireState = ViewBindings.findChildViewById(rootView, id);
      if (fireState == null) {
        break missingId;
      }

      id = R.id.forecast_three_days_state;
      Switch forecastThreeDaysState = ViewBindings.findChildViewById(rootView, id);
      if (forecastThreeDaysState == null) {
        break missingId;
      }

      id = R.id.ocean_state;
      Switch oceanState = ViewBindings.findChildViewById(rootView, id);
      if (oceanState == null) {
        break missingId;
      }

      id = R.id.reminder_set;
      LinearLayout reminderSet = ViewBindings.findChildViewById(rootView, id);
      if (reminderSet == null) {
        break missingId;
      }

      id = R.id.reminder_time;
      TextView reminderTime = ViewBindings.findChildViewById(rootView, id);
      if (reminderTime == null) {
        break missingId;
      }

      id = R.id.short_rain_set;
      LinearLayout shortRainSet = ViewBindings.findChildViewById(rootView, id);
      if (shortRainSet == null) {
        break missingId;
      }

      id = R.id.short_rain_state;
      Switch shortRainState = ViewBindings.findChildViewById(rootView, id);
      if (shortRainState == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapping the included view may throw from TitleBarLayoutBinding.bind if the title bar
      // layout lacks one of its own children.
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      id = R.id.traffic_state;
      Switch trafficState = ViewBindings.findChildViewById(rootView, id);
      if (trafficState == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.warning_msg_set;
      LinearLayout warningMsgSet = ViewBindings.findChildViewById(rootView, id);
      if (warningMsgSet == null) {
        break missingId;
      }

      id = R.id.warning_msg_state;
      Switch warningMsgState = ViewBindings.findChildViewById(rootView, id);
      if (warningMsgState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's outer element must be one; any other
      // type throws a ClassCastException here.
      return new ActivityNoticeSettingBinding((LinearLayout) rootView, agricultureState,
          airPollutionState, articleState, dailyWeatherState, enable, environmentState, fireState,
          forecastThreeDaysState, oceanState, reminderSet, reminderTime, shortRainSet,
          shortRainState, binding_titleBar, trafficState, tvNotice, warningMsgSet, warningMsgState);
    }
    // Because lookups stop at the first gap, one failure hides later ones. If fire_state and
    // ocean_state are both missing, fire_state is checked seventh and breaks first. The message
    // names only fire_state, and ocean_state shows up only after fire_state is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
