/*
 * Wraps the popup_talk_type layout in typed final fields: a CardView root, a RadioGroup and six
 * RadioButtons. Either inflate overload creates the tree and passes its root to bind. bind checks
 * the seven IDs in turn and throws on the first missing one, so a returned binding never carries a
 * null view. The binding only holds references and keeps no selection state; reading or changing
 * the checked button goes through the RadioGroup and RadioButton fields.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PopupTalkTypeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbFilm;

  @NonNull
  public final RadioButton rbPoetry;

  @NonNull
  public final RadioButton rbQuotes;

  @NonNull
  public final RadioButton rbSoulSoup;

  @NonNull
  public final RadioButton rbVenomSoup;

  public PopupTalkTypeBinding(@NonNull CardView rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbDefault, @NonNull RadioButton rbFilm, @NonNull RadioButton rbPoetry,
      @NonNull RadioButton rbQuotes, @NonNull RadioButton rbSoulSoup,
      @NonNull RadioButton rbVenomSoup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbDefault = rbDefault;
    this.rbFilm = rbFilm;
    this.rbPoetry = rbPoetry;
    this.rbQuotes = rbQuotes;
    this.rbSoulSoup = rbSoulSoup;
    this.rbVenomSoup = rbVenomSoup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTalkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTalkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a supplied parent still shapes the root's layout params while
    // inflate returns the CardView itself. The later addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_talk_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTalkTypeBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID for the error message.
    int id;
    // Each step stores the ID before the lookup, so after a break, id names the view that failed.
    // For example, with rb_film missing, radioGroup and rb_default pass and id is left at
    // R.id.rb_film. rb_poetry and the later buttons are never looked up.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_default;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rb_film;
      RadioButton rbFilm = ViewBindings.findChildViewById(rootView, id);
      if (rbFilm == null) {
        break missingId;
      }

      id = R.id.rb_poetry;
      RadioButton rbPoetry = ViewBindings.findChildViewById(rootView, id);
      if (rbPoetry == null) {
        break missingId;
      }

      id = R.id.rb_quotes;
      RadioButton rbQuotes = ViewBindings.findChildViewById(rootView, id);
      if (rbQuotes == null) {
        break missingId;
      }

      id = R.id.rb_soul_soup;
      RadioButton rbSoulSoup = ViewBindings.findChildViewById(rootView, id);
      if (rbSoulSoup == null) {
        break missingId;
      }

      id = R.id.rb_venom_soup;
      RadioButton rbVenomSoup = ViewBindings.findChildViewById(rootView, id);
      if (rbVenomSoup == null) {
        break missingId;
      }

      // The cast to CardView fails with ClassCastException if the root handed to bind is not a
      // CardView.
      return new PopupTalkTypeBinding((CardView) rootView, radioGroup, rbDefault, rbFilm, rbPoetry,
          rbQuotes, rbSoulSoup, rbVenomSoup);
    }
    // The numeric ID is turned back into its resource name so that the exception text identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
