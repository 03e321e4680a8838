/*
 * Binds the city_edit_item layout to typed references for its root and its twenty-two child views,
 * so callers reach each view through a field instead of a lookup by id. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child in a fixed order and either
 * returns a binding with every field filled or throws, naming the first id it could not find. All
 * fields are final and set once in the constructor, so a binding points at the same views for its
 * whole life, and a new tree needs a new binding.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.SolidButton;
import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

/**
 * Implements ViewBinding, so code that holds any binding can still reach the root view through
 * getRoot alone.
 */
public final class CityEditItemBinding implements ViewBinding {
  /**
   * The root of the item: the same object bind received, cast to its concrete type.
   */
  @NonNull
  public final AlphaLinearLayout rootView;

  @NonNull
  public final Button adjustLocateBtn;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final SolidButton deleteConfirm;

  @NonNull
  public final AlphaLinearLayout deleteLayout;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final ConstraintLayout firstLine;

  @NonNull
  public final ImageView leftDelete;

  @NonNull
  public final ImageView location;

  @NonNull
  public final LinearLayout locationActionView;

  @NonNull
  public final TextView parentArea;

  @NonNull
  public final Button reLocateBtn;

  @NonNull
  public final TextView remind;

  @NonNull
  public final TextView remindLocation;

  @NonNull
  public final LinearLayout remindLocationView;

  @NonNull
  public final TextView remindState;

  @NonNull
  public final TextView remindStateChecked;

  @NonNull
  public final TextView tagNotSet;

  @NonNull
  public final TextView tagSet;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final ImageView warning;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final LinearLayout weatherInfo;

  /**
   * Stores the views exactly as given, without looking anything up or checking for null; bind is
   * the path that makes sure every argument was found under the same root.
   */
  public CityEditItemBinding(@NonNull AlphaLinearLayout rootView, @NonNull Button adjustLocateBtn,
      @NonNull TextView cityName, @NonNull SolidButton deleteConfirm,
      @NonNull AlphaLinearLayout deleteLayout, @NonNull LinearLayout edit,
      @NonNull ConstraintLayout firstLine, @NonNull ImageView leftDelete,
      @NonNull ImageView location, @NonNull LinearLayout locationActionView,
      @NonNull TextView parentArea, @NonNull Button reLocateBtn, @NonNull TextView remind,
      @NonNull TextView remindLocation, @NonNull LinearLayout remindLocationView,
      @NonNull TextView remindState, @NonNull TextView remindStateChecked,
      @NonNull TextView tagNotSet, @NonNull TextView tagSet, @NonNull TextView temperature,
      @NonNull ImageView warning, @NonNull ImageView weatherIcon,
      @NonNull LinearLayout weatherInfo) {
    // Many parameters share a type (TextView, ImageView, LinearLayout), so swapping two arguments
    // still compiles; the order in bind's constructor call must match this parameter list.
    this.rootView = rootView;
    this.adjustLocateBtn = adjustLocateBtn;
    this.cityName = cityName;
    this.deleteConfirm = deleteConfirm;
    this.deleteLayout = deleteLayout;
    this.edit = edit;
    this.firstLine = firstLine;
    this.leftDelete = leftDelete;
    this.location = location;
    this.locationActionView = locationActionView;
    this.parentArea = parentArea;
    this.reLocateBtn = reLocateBtn;
    this.remind = remind;
    this.remindLocation = remindLocation;
    this.remindLocationView = remindLocationView;
    this.remindState = remindState;
    this.remindStateChecked = remindStateChecked;
    this.tagNotSet = tagNotSet;
    this.tagSet = tagSet;
    this.temperature = temperature;
    this.warning = warning;
    this.weatherIcon = weatherIcon;
    this.weatherInfo = weatherInfo;
  }

  /**
   * Returns the root with its narrower AlphaLinearLayout type rather than plain View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public AlphaLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the layout_
   * attributes on the layout's root element are dropped. Use the three-argument form when the
   * eventual container is known.
   */
  @NonNull
  public static CityEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout params that fit that container, and always passes
    // false for attaching. Inflating with attach set to true would return parent itself, while
    // bind must receive this layout's own root.
    View root = inflater.inflate(R.layout.city_edit_item, parent, false);
    // Attaching after inflation keeps the binding rooted at the item rather than at the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains this layout, not only one built by inflate. Each lookup
   * assigns id before searching, so a break leaves id holding exactly the id that was just missed.
   */
  @NonNull
  public static CityEditItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.adjustLocateBtn;
      // findChildViewById returns an unchecked generic type. A view that has this id but is not a
      // Button fails with ClassCastException at this assignment, not with the missing-view
      // message.
      Button adjustLocateBtn = ViewBindings.findChildViewById(rootView, id);
      if (adjustLocateBtn == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both city_name and tag_set were absent, the exception
      // would name only city_name.
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.delete_confirm;
      SolidButton deleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirm == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      AlphaLinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.first_line;
      ConstraintLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.left_delete;
      ImageView leftDelete = ViewBindings.findChildViewById(rootView, id);
      if (leftDelete == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_action_view;
      LinearLayout locationActionView = ViewBindings.findChildViewById(rootView, id);
      if (locationActionView == null) {
        break missingId;
      }

      id = R.id.parent_area;
      TextView parentArea = ViewBindings.findChildViewById(rootView, id);
      if (parentArea == null) {
        break missingId;
      }

      id = R.id.reLocateBtn;
      Button reLocateBtn = ViewBindings.findChildViewById(rootView, id);
      if (reLocateBtn == null) {
        break missingId;
      }

      id = R.id.remind;
      TextView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.remind_location;
      TextView remindLocation = ViewBindings.findChildViewById(rootView, id);
      if (remindLocation == null) {
        break missingId;
      }

      id = R.id.remind_location_view;
      LinearLayout remindLocationView = ViewBindings.findChildViewById(rootView, id);
      if (remindLocationView == null) {
        break missingId;
      }

      id = R.id.remind_state;
      TextView remindState = ViewBindings.findChildViewById(rootView, id);
      if (remindState == null) {
        break missingId;
      }

      id = R.id.remind_state_checked;
      TextView remindStateChecked = ViewBindings.findChildViewById(rootView, id);
      if (remindStateChecked == null) {
        break missingId;
      }

      id = R.id.tag_not_set;
      TextView tagNotSet = ViewBindings.findChildViewById(rootView, id);
      if (tagNotSet == null) {
        break missingId;
      }

      id = R.id.tag_set;
      TextView tagSet = ViewBindings.findChildViewById(rootView, id);
      if (tagSet == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.warning;
      ImageView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_info;
      LinearLayout weatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfo == null) {
        break missingId;
      }

      // The cast requires the root to be an AlphaLinearLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new CityEditItemBinding((AlphaLinearLayout) rootView, adjustLocateBtn, cityName,
          deleteConfirm, deleteLayout, edit, firstLine, leftDelete, location, locationActionView,
          parentArea, reLocateBtn, remind, remindLocation, remindLocationView, remindState,
          remindStateChecked, tagNotSet, tagSet, temperature, warning, weatherIcon, weatherInfo);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so the
    // message points at the element to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract: a caller never receives a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
