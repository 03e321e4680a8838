/*
 * Binds the search result row, a ShadowLayout root with one TextView, tvSearchName. inflate
 * creates the layout and passes the root to bind. bind finds the text view by id and returns the
 * binding, or throws a NullPointerException naming tv_search_name if it is absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zallarel.weather.R;

/**
 * A view binding class for the layout file {@code res/layout/item_search_city.xml}.
 */
public final class ItemSearchCityBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final TextView tvSearchName;

  /**
   * Only stores the two references; bind is what ensures they are non-null.
   */
  public ItemSearchCityBinding(@NonNull ShadowLayout rootView, @NonNull TextView tvSearchName) {
    this.rootView = rootView;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching, if requested, is done by addView below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      // The lookup searches views under the root, not the root itself.
      id = R.id.tv_search_name;
      TextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      // The root must be a ShadowLayout; any other type throws ClassCastException.
      return new ItemSearchCityBinding((ShadowLayout) rootView, tvSearchName);
    }
    // With a single lookup, a failure here always reports R.id.tv_search_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
