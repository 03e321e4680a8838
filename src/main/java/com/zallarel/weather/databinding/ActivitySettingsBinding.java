/*
 * Binds the settings layout to typed references for its 31 required child views plus the root.
 * inflate inflates the layout without attaching it, adds it to the parent only when asked, and
 * passes the root to bind, which looks up each id in a fixed order and stops at the first one it
 * cannot find by throwing a NullPointerException naming that id. When every lookup succeeds, the
 * references go to the constructor in that same order and stay in final fields. Unlike the
 * select-city binding, no view here is wrapped in a nested binding.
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

import com.zallarel.weather.R;

/**
 * Every field is final and assigned once in the constructor, so an instance always reflects the
 * single view tree it was bound from; binding a fresh inflation yields a new instance.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * Declared as plain View, so the layout can use any view class for this id and bind still
   * accepts it; the same holds for the other dot fields.
   */
  @NonNull
  public final View bgDot;

  /**
   * Field names are the camel-case form of the layout ids used in bind, so clean_cache becomes
   * cleanCache, while ids already in camel case, such as cacheSize, keep their spelling.
   */
  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout cleanCache;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final LinearLayout customBgSet;

  @NonNull
  public final View feedDot;

  @NonNull
  public final LinearLayout feedSet;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final ImageView flagUpgrade;

  /**
   * The go_back and title ids also appear in the select-city binding; lookups search only under
   * the root passed to bind, so the same id in another layout does not clash.
   */
  @NonNull
  public final ImageView goBack;

  @NonNull
  public final LinearLayout goCityManage;

  @NonNull
  public final LinearLayout goPermission;

  @NonNull
  public final LinearLayout goService;

  @NonNull
  public final LinearLayout locationManage;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout noticeSet;

  @NonNull
  public final LinearLayout personalSettings;

  @NonNull
  public final LinearLayout praise;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final View subscribeDot;

  @NonNull
  public final LinearLayout subscribeSet;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView version;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final LinearLayout voiceBroadcast;

  @NonNull
  public final View voiceDot;

  @NonNull
  public final View widgetDot;

  @NonNull
  public final LinearLayout widgetSet;

  /**
   * Takes the root and 31 views in the same order bind looks them up; many arguments share a type,
   * so two swapped LinearLayout arguments would still compile and wire the wrong rows.
   */
  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull View bgDot, @NonNull TextView cacheSize, @NonNull LinearLayout cleanCache,
      @NonNull TextView copyRight, @NonNull LinearLayout customBgSet, @NonNull View feedDot,
      @NonNull LinearLayout feedSet, @NonNull LinearLayout feedback,
      @NonNull ImageView flagUpgrade, @NonNull ImageView goBack,
      @NonNull LinearLayout goCityManage, @NonNull LinearLayout goPermission,
      @NonNull LinearLayout goService, @NonNull LinearLayout locationManage,
      @NonNull LinearLayout login, @NonNull ImageView logo, @NonNull LinearLayout noticeSet,
      @NonNull LinearLayout personalSettings, @NonNull LinearLayout praise,
      @NonNull LinearLayout privacy, @NonNull TextView slogan, @NonNull View subscribeDot,
      @NonNull LinearLayout subscribeSet, @NonNull ConstraintLayout title,
      @NonNull TextView version, @NonNull LinearLayout versionLayout,
      @NonNull LinearLayout voiceBroadcast, @NonNull View voiceDot, @NonNull View widgetDot,
      @NonNull LinearLayout widgetSet) {
    this.rootView = rootView;
    this.appName = appName;
    this.bgDot = bgDot;
    this.cacheSize = cacheSize;
    this.cleanCache = cleanCache;
    this.copyRight = copyRight;
    this.customBgSet = customBgSet;
    this.feedDot = feedDot;
    this.feedSet = feedSet;
    this.feedback = feedback;
    this.flagUpgrade = flagUpgrade;
    this.goBack = goBack;
    this.goCityManage = goCityManage;
    this.goPermission = goPermission;
    this.goService = goService;
    this.locationManage = locationManage;
    this.login = login;
    this.logo = logo;
    this.noticeSet = noticeSet;
    this.personalSettings = personalSettings;
    this.praise = praise;
    this.privacy = privacy;
    this.slogan = slogan;
    this.subscribeDot = subscribeDot;
    this.subscribeSet = subscribeSet;
    this.title = title;
    this.version = version;
    this.versionLayout = versionLayout;
    this.voiceBroadcast = voiceBroadcast;
    this.voiceDot = voiceDot;
    this.widgetDot = widgetDot;
    this.widgetSet = widgetSet;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, which is the top of the bound
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller is responsible for placing getRoot() into a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at inflate time because LayoutInflater would then return the
    // parent rather than the inflated root that bind needs; the parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw with id still set to the view that was missing.
    missingId: {
      // Lookup order matters only for errors: if both slogan and widget_set were missing, the
      // exception would name slogan because it is checked earlier.
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bg_dot;
      View bgDot = ViewBindings.findChildViewById(rootView, id);
      if (bgDot == null) {
        break missingId;
      }

      id = R.id.cacheSize;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clean_cache;
      LinearLayout cleanCache = ViewBindings.findChildViewById(rootView, id);
      if (cleanCache == null) {
        break missingId;
      }

      id = R.id.copy_right;
      TextView copyRight = ViewBindings.findChildViewById(rootView, id);
      if (copyRight == null) {
        break missingId;
      }

      id = R.id.custom_bg_set;
      LinearLayout customBgSet = ViewBindings.findChildViewById(rootView, id);
      if (customBgSet == null) {
        break missingId;
      }

      id = R.id.feed_dot;
      View feedDot = ViewBindings.findChildViewById(rootView, id);
      if (feedDot == null) {
        break missingId;
      }

      id = R.id.feed_set;
      LinearLayout feedSet = ViewBindings.findChildViewById(rootView, id);
      if (feedSet == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.flag_upgrade;
      ImageView flagUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (flagUpgrade == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.go_city_manage;
      LinearLayout goCityManage = ViewBindings.findChildViewById(rootView, id);
      if (goCityManage == null) {
        break missingId;
      }

      id = R.id.go_permission;
      LinearLayout goPermission = ViewBindings.findChildViewById(rootView, id);
      if (goPermission == null) {
        break missingId;
      }

      id = R.id.go_service;
      LinearLayout goService = ViewBindings.findChildViewById(rootView, id);
      if (goService == null) {
        break missingId;
      }

      id = R.id.location_manage;
      LinearLayout locationManage = ViewBindings.findChildViewById(rootView, id);
      if (locationManage == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.notice_set;
      LinearLayout noticeSet = ViewBindings.findChildViewById(rootView, id);
      if (noticeSet == null) {
        break missingId;
      }

      id = R.id.personal_settings;
      LinearLayout personalSettings = ViewBindings.findChildViewById(rootView, id);
      if (personalSettings == null) {
        break missingId;
      }

      id = R.id.praise;
      LinearLayout praise = ViewBindings.findChildViewById(rootView, id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.subscribe_dot;
      View subscribeDot = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDot == null) {
        break missingId;
      }

      id = R.id.subscribe_set;
      LinearLayout subscribeSet = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSet == null) {
        break missingId;
      }

      // title must be a ConstraintLayout; findChildViewById is generic, so a different view class
      // under this id passes the null check and fails at this assignment with ClassCastException.
      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_layout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.voice_broadcast;
      LinearLayout voiceBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (voiceBroadcast == null) {
        break missingId;
      }

      id = R.id.voice_dot;
      View voiceDot = ViewBindings.findChildViewById(rootView, id);
      if (voiceDot == null) {
        break missingId;
      }

      id = R.id.widget_dot;
      View widgetDot = ViewBindings.findChildViewById(rootView, id);
      if (widgetDot == null) {
        break missingId;
      }

      id = R.id.widget_set;
      LinearLayout widgetSet = ViewBindings.findChildViewById(rootView, id);
      if (widgetSet == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a ConstraintLayout in the layout file or
      // this line throws ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, appName, bgDot, cacheSize,
          cleanCache, copyRight, customBgSet, feedDot, feedSet, feedback, flagUpgrade, goBack,
          goCityManage, goPermission, goService, locationManage, login, logo, noticeSet,
          personalSettings, praise, privacy, slogan, subscribeDot, subscribeSet, title, version,
          versionLayout, voiceBroadcast, voiceDot, widgetDot, widgetSet);
    }
    // getResourceName returns the full package:type/entry name, so a missing widget_set produces a
    // message ending in id/widget_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
