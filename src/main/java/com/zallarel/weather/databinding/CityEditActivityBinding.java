/*
 * Inflates the city_edit_activity layout and keeps typed references to its root ConstraintLayout
 * and eight children, three of them ButtonWithLeftIcon views. Callers either inflate through one
 * of the two overloads, which then call bind, or call bind on a view already inflated from this
 * layout. bind resolves every child ID in the order written and returns a binding only if all
 * succeed; otherwise it throws with the first missing ID's resource name.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.ButtonWithLeftIcon;
import com.zallarel.weather.R;

public final class CityEditActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonWithLeftIcon add;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final ButtonWithLeftIcon done;

  @NonNull
  public final ButtonWithLeftIcon edit;

  @NonNull
  public final ImageView goBack;

  /**
   * A nested ConstraintLayout found by ID inside the tree, distinct from rootView even though both
   * share that class.
   */
  @NonNull
  public final ConstraintLayout title;

  /**
   * Only stores the references; it is bind that guarantees each one is non-null before calling
   * this.
   */
  public CityEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonWithLeftIcon add, @NonNull ImageView backgroundImage,
      @NonNull LinearLayout buttons, @NonNull RecyclerView cityList,
      @NonNull ButtonWithLeftIcon done, @NonNull ButtonWithLeftIcon edit,
      @NonNull ImageView goBack, @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.add = add;
    this.backgroundImage = backgroundImage;
    this.buttons = buttons;
    this.cityList = cityList;
    this.done = done;
    this.edit = edit;
    this.goBack = goBack;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params, and addView does any attaching; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.city_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityEditActivityBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break exits with id equal to the failed lookup. For
    // example, if add, backgroundImage and buttons resolve but city_list does not, the message
    // names city_list and the lookups for done, edit, go_back and title never run.
    missingId: {
      id = R.id.add;
      // Only descendants of rootView are searched, and the result is cast to ButtonWithLeftIcon
      // here, so a view with this ID but another class throws ClassCastException.
      ButtonWithLeftIcon add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.city_list;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.done;
      ButtonWithLeftIcon done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit;
      ButtonWithLeftIcon edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root itself must be a
      // ConstraintLayout for this cast to succeed.
      return new CityEditActivityBinding((ConstraintLayout) rootView, add, backgroundImage,
          buttons, cityList, done, edit, goBack, title);
    }
    // Builds the exception message from the package:type/entry name of the ID left in id by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
