/*
 * Holds typed references to the sign-in screen's root ConstraintLayout and sixteen views inside
 * it, so callers avoid repeated lookups by id. Callers either call inflate, which builds
 * R.layout.activity_sign_in and hands the result to bind, or call bind directly on a view tree
 * that is already inflated. bind looks up each required view by id in a fixed order and constructs
 * the holder only once every lookup has succeeded. The first absent id aborts with a
 * NullPointerException naming that id. All fields are final and set once in the constructor, so a
 * holder stays tied to the tree it was built from.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.AlphaTextView;
import com.zallarel.weather.R;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, narrowed to ConstraintLayout; getRoot returns
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backpackTitleImg;

  @NonNull
  public final TextView backpackTitleTx;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ConstraintLayout clBackpack;

  @NonNull
  public final ConstraintLayout clFrogHomeContainer;

  @NonNull
  public final ImageView ivFeedBackground;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final RelativeLayout rlCoin;

  @NonNull
  public final RecyclerView rvBackpack;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final ProgressBar signInProgress;

  @NonNull
  public final Switch stickyState;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final AlphaTextView tvFrogFeedBtn;

  @NonNull
  public final TextView tvFrogHome;

  /**
   * Stores the given views without any checks; bind is the path that ensures each argument was
   * actually found in the tree, so a direct caller takes on that duty itself.
   */
  public ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backpackTitleImg, @NonNull TextView backpackTitleTx,
      @NonNull ImageView bgImg, @NonNull ConstraintLayout clBackpack,
      @NonNull ConstraintLayout clFrogHomeContainer, @NonNull ImageView ivFeedBackground,
      @NonNull LinearLayout llSignIn, @NonNull RelativeLayout rlCoin,
      @NonNull RecyclerView rvBackpack, @NonNull RecyclerView rvSignIn,
      @NonNull ProgressBar signInProgress, @NonNull Switch stickyState,
      @NonNull RelativeLayout titleBar, @NonNull View topView,
      @NonNull AlphaTextView tvFrogFeedBtn, @NonNull TextView tvFrogHome) {
    this.rootView = rootView;
    this.backpackTitleImg = backpackTitleImg;
    this.backpackTitleTx = backpackTitleTx;
    this.bgImg = bgImg;
    this.clBackpack = clBackpack;
    this.clFrogHomeContainer = clFrogHomeContainer;
    this.ivFeedBackground = ivFeedBackground;
    this.llSignIn = llSignIn;
    this.rlCoin = rlCoin;
    this.rvBackpack = rvBackpack;
    this.rvSignIn = rvSignIn;
    this.signInProgress = signInProgress;
    this.stickyState = stickyState;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvFrogFeedBtn = tvFrogFeedBtn;
    this.tvFrogHome = tvFrogHome;
  }

  /**
   * Returns the narrower ConstraintLayout type instead of View, which a covariant return on the
   * ViewBinding method allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters from XML are
   * not resolved against any container.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater can use the parent only to build layout
    // parameters, while the actual add happens separately below; when attachToParent is true the
    // caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // This labeled block serves as a jump target: any failed lookup breaks out past the return,
    // and normal completion never reaches the throw because the block ends by returning.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only the first missing view is
      // reported; for example, if rl_coin is absent, the first seven lookups succeed, id is left
      // as R.id.rl_coin, and the message names that entry.
      id = R.id.backpack_title_img;
      ImageView backpackTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (backpackTitleImg == null) {
        break missingId;
      }

      id = R.id.backpack_title_tx;
      TextView backpackTitleTx = ViewBindings.findChildViewById(rootView, id);
      if (backpackTitleTx == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.cl_backpack;
      ConstraintLayout clBackpack = ViewBindings.findChildViewById(rootView, id);
      if (clBackpack == null) {
        break missingId;
      }

      id = R.id.cl_frog_home_container;
      ConstraintLayout clFrogHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFrogHomeContainer == null) {
        break missingId;
      }

      id = R.id.iv_feed_background;
      ImageView ivFeedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBackground == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.rl_coin;
      RelativeLayout rlCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin == null) {
        break missingId;
      }

      id = R.id.rv_backpack;
      RecyclerView rvBackpack = ViewBindings.findChildViewById(rootView, id);
      if (rvBackpack == null) {
        break missingId;
      }

      id = R.id.rv_signIn;
      RecyclerView rvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvSignIn == null) {
        break missingId;
      }

      id = R.id.sign_in_progress;
      ProgressBar signInProgress = ViewBindings.findChildViewById(rootView, id);
      if (signInProgress == null) {
        break missingId;
      }

      id = R.id.sticky_state;
      Switch stickyState = ViewBindings.findChildViewById(rootView, id);
      if (stickyState == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_frog_feed_btn;
      AlphaTextView tvFrogFeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFrogFeedBtn == null) {
        break missingId;
      }

      id = R.id.tv_frog_home;
      TextView tvFrogHome = ViewBindings.findChildViewById(rootView, id);
      if (tvFrogHome == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, and only after all sixteen lookups have passed.
      return new ActivitySignInBinding((ConstraintLayout) rootView, backpackTitleImg,
          backpackTitleTx, bgImg, clBackpack, clFrogHomeContainer, ivFeedBackground, llSignIn,
          rlCoin, rvBackpack, rvSignIn, signInProgress, stickyState, titleBar, topView,
          tvFrogFeedBtn, tvFrogHome);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; this
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
