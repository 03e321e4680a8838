/*
 * Holds typed references to the dialog_weather_assistant_base_info layout: eight TextViews, a
 * RadioGroup with two RadioButtons, a divider View and two ConstraintLayout references. Both
 * inflate overloads end in bind. bind resolves every child by id in a fixed order and either
 * builds the holder or throws, naming the first id it did not find. One of the ConstraintLayout
 * fields is not looked up at all but is the root itself, so both fields point at one object.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class DialogWeatherAssistantBaseInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Set in bind from the root view itself rather than by id lookup, so clRoot and rootView always
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * rgSex, rbFemale and rbMale are each searched for from the root independently; no lookup is
   * made inside the group.
   */
  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightContent;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightContent;

  /**
   * Parameters are positional, and eight of them are TextViews, so an argument swapped at a call
   * site compiles but binds the wrong view to the field.
   */
  public DialogWeatherAssistantBaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ConstraintLayout clRoot, @NonNull TextView confirm,
      @NonNull View divider, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull RadioGroup rgSex, @NonNull TextView title, @NonNull TextView tvHeight,
      @NonNull TextView tvHeightContent, @NonNull TextView tvSex, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightContent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clRoot = clRoot;
    this.confirm = confirm;
    this.divider = divider;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.title = title;
    this.tvHeight = tvHeight;
    this.tvHeightContent = tvHeightContent;
    this.tvSex = tvSex;
    this.tvWeight = tvWeight;
    this.tvWeightContent = tvWeightContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherAssistantBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherAssistantBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind; the addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_weather_assistant_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherAssistantBaseInfoBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the one that was not found.
    int id;
    // Lookups run in order, and each break leaves id holding the view that was not found. For
    // example, with tv_height_content absent, cancel through tv_height are found, id is
    // R.id.tv_height_content at the throw, and the last three ids are never checked.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Reached only after cancel is found. A root that is not a ConstraintLayout therefore fails
      // here with ClassCastException, not with the missing-view message, and only when cancel
      // exists.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_content;
      TextView tvHeightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightContent == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_content;
      TextView tvWeightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightContent == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so the first two arguments are one object.
      return new DialogWeatherAssistantBaseInfoBinding((ConstraintLayout) rootView, cancel, clRoot,
          confirm, divider, rbFemale, rbMale, rgSex, title, tvHeight, tvHeightContent, tvSex,
          tvWeight, tvWeightContent);
    }
    // Turns the failing int id into its readable package:id/name form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
