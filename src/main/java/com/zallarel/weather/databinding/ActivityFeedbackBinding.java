/*
 * Binds the activity_feedback layout, whose root is a ConstraintLayout, to one final field per
 * required view, including the contact and content text inputs, the picture grid and the submit
 * control. The inflate overloads create the view tree and hand its root to bind. bind finds each
 * child by id, wraps the title bar in a TitleBarLayoutBinding, and builds the object only when all
 * nine lookups pass; otherwise it throws, naming the first missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * contact and content are EditText fields, so typed input is read from these two references,
   * while the other text fields are plain TextViews.
   */
  @NonNull
  public final EditText contact;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView editLength;

  @NonNull
  public final TextView pickPics;

  @NonNull
  public final GridView picsGrid;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView submit;

  /**
   * A nested binding built from the title_bar view; it is the same type the commute setting
   * binding uses for its title bar.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText contact,
      @NonNull TextView contactLabel, @NonNull EditText content, @NonNull TextView editLength,
      @NonNull TextView pickPics, @NonNull GridView picsGrid, @NonNull TextView questionTitle,
      @NonNull TextView submit, @NonNull TitleBarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.contact = contact;
    this.contactLabel = contactLabel;
    this.content = content;
    this.editLength = editLength;
    this.pickPics = pickPics;
    this.picsGrid = picsGrid;
    this.questionTitle = questionTitle;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root that bind needs;
    // the parent still supplies LayoutParams, and attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The nine lookups run in the order below; if both pics_grid and submit are absent, the
    // message names pics_grid.
    missingId: {
      id = R.id.contact;
      EditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_label;
      TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_length;
      TextView editLength = ViewBindings.findChildViewById(rootView, id);
      if (editLength == null) {
        break missingId;
      }

      id = R.id.pick_pics;
      TextView pickPics = ViewBindings.findChildViewById(rootView, id);
      if (pickPics == null) {
        break missingId;
      }

      id = R.id.pics_grid;
      GridView picsGrid = ViewBindings.findChildViewById(rootView, id);
      if (picsGrid == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      // Only reached after every lookup succeeded; the cast requires the view passed to bind to be
      // a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, contact, contactLabel,
          content, editLength, pickPics, picsGrid, questionTitle, submit, binding_titleBar);
    }
    // Turns the failing id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
