/*
 * Binds the child row of the city choice list: a LinearLayout root with three ImageViews and a
 * RecyclerView. The inflate methods create the layout and pass its root to bind. bind looks up
 * arrow_center, arrow_left, arrow_right and child_rv in that order. It builds the binding once all
 * four are found and otherwise throws a NullPointerException naming the first id that was not
 * found.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

/**
 * A view binding class for the layout file {@code res/layout/item_select_city_child.xml}.
 */
public final class ItemSelectCityChildBinding implements ViewBinding {
  /**
   * Root row; bind casts the given view to LinearLayout before it is stored here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowCenter;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final RecyclerView childRv;

  /**
   * Stores the five references without checks; bind supplies them only after each lookup has
   * succeeded.
   */
  public ItemSelectCityChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowCenter, @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull RecyclerView childRv) {
    this.rootView = rootView;
    this.arrowCenter = arrowCenter;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.childRv = childRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflater does not attach, so the LinearLayout root
    // is what bind receives.
    View root = inflater.inflate(R.layout.item_select_city_child, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      // Lookup order decides the reported id: with arrow_left and child_rv both absent, the error
      // names arrow_left, since it fails first.
      id = R.id.arrow_center;
      ImageView arrowCenter = ViewBindings.findChildViewById(rootView, id);
      if (arrowCenter == null) {
        break missingId;
      }

      id = R.id.arrow_left;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.child_rv;
      RecyclerView childRv = ViewBindings.findChildViewById(rootView, id);
      if (childRv == null) {
        break missingId;
      }

      // All four children exist; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemSelectCityChildBinding((LinearLayout) rootView, arrowCenter, arrowLeft,
          arrowRight, childRv);
    }
    // getResourceName converts the failed numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
