/*
 * Binds the post editing screen: an EditText, a count TextView, an image RecyclerView, a community
 * selection container with a section name text, a location row with its name text, a back button
 * and a publish text, all under a ConstraintLayout root. inflate produces the view tree and hands
 * it to bind, which looks up each of the nine views and builds the object only when all of them
 * exist.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zallarel.weather.R;

public final class ActivityPostEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout communitySelectContainer;

  @NonNull
  public final TextView count;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationNameTx;

  @NonNull
  public final TextView publishView;

  @NonNull
  public final TextView sectionNameTx;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private ActivityPostEditBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout communitySelectContainer, @NonNull TextView count, @NonNull EditText editText, @NonNull ImageView goBack, @NonNull RecyclerView imgRecyclerView, @NonNull LinearLayout locationLayout, @NonNull TextView locationNameTx, @NonNull TextView publishView, @NonNull TextView sectionNameTx) {
    this.rootView = rootView;
    this.communitySelectContainer = communitySelectContainer;
    this.count = count;
    this.editText = editText;
    this.goBack = goBack;
    this.imgRecyclerView = imgRecyclerView;
    this.locationLayout = locationLayout;
    this.locationNameTx = locationNameTx;
    this.publishView = publishView;
    this.sectionNameTx = sectionNameTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout parameters only; when attachToParent is true the root is added to it
    // by the next statement, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_post_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostEditBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: with community_select_container and count present but edit_text absent, id
    // becomes R.id.edit_text, the lookup returns null and the break skips the return, so the
    // exception names edit_text.
    missingId: {
      id = R.id.community_select_container;
      LinearLayout communitySelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (communitySelectContainer == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.img_recycler_view;
      RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_name_tx;
      TextView locationNameTx = ViewBindings.findChildViewById(rootView, id);
      if (locationNameTx == null) {
        break missingId;
      }

      id = R.id.publish_view;
      TextView publishView = ViewBindings.findChildViewById(rootView, id);
      if (publishView == null) {
        break missingId;
      }

      id = R.id.section_name_tx;
      TextView sectionNameTx = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameTx == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind rejects a root of any other type with
      // ClassCastException.
      return new ActivityPostEditBinding((ConstraintLayout) rootView, communitySelectContainer, count, editText, goBack, imgRecyclerView, locationLayout, locationNameTx, publishView, sectionNameTx);
    }
    // Turns the last ID tried into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
