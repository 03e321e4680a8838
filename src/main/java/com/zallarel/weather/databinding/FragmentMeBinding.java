/*
 * Holds typed references to the views of the fragment_me layout, so callers read fields instead of
 * calling findViewById. Either inflate overload creates the layout and hands its root to bind.
 * bind resolves each id in a fixed order and then calls the constructor with the views it found;
 * callers may also call bind directly on a view inflated elsewhere. Four included sub-layouts are
 * wrapped through their own static bind methods, so those fields expose nested binding objects
 * rather than views. Every field is final and set once, so an instance is a fixed snapshot of one
 * inflated hierarchy.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zallarel.components.button.AlphaTextView;
import com.zallarel.components.button.SolidButton;
import com.zallarel.weather.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a layout
   * whose top element is another type fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clBgContainer;

  @NonNull
  public final ConstraintLayout clFrogFedContainer;

  @NonNull
  public final ConstraintLayout clFrogFeedContainer;

  @NonNull
  public final ConstraintLayout clLoginHeader;

  @NonNull
  public final ConstraintLayout clUnLoginHeader;

  @NonNull
  public final ConstraintLayout clWigdetContainer;

  @NonNull
  public final FrameLayout flCloseContainer;

  /**
   * Holds a binding object for an included layout rather than a View; the views inside the include
   * are reached through that object's own fields.
   */
  @NonNull
  public final IncludeFrogMineExperienceBinding includeExperience;

  @NonNull
  public final IncludeMineIntroduceBinding includeIntroduce;

  @NonNull
  public final IncludeRewardLayoutBinding includeReward;

  @NonNull
  public final IncludeMineSettingBinding includeSetting;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFeedBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMessage;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View messageDot;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvExperienceCity;

  @NonNull
  public final TextView tvFedDays;

  @NonNull
  public final TextView tvFedDaysContent;

  @NonNull
  public final AlphaTextView tvFrogFedBtn;

  @NonNull
  public final AlphaTextView tvFrogFeedBtn;

  @NonNull
  public final SolidButton tvLogin;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMineFedFrog;

  @NonNull
  public final TextView tvMineFeedFrog;

  @NonNull
  public final TextView tvNextFedDay;

  @NonNull
  public final TextView tvNextFeedContent;

  @NonNull
  public final TextView tvRegisteredDays;

  @NonNull
  public final TextView tvUserName;

  public FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clBgContainer,
      @NonNull ConstraintLayout clFrogFedContainer, @NonNull ConstraintLayout clFrogFeedContainer,
      @NonNull ConstraintLayout clLoginHeader, @NonNull ConstraintLayout clUnLoginHeader,
      @NonNull ConstraintLayout clWigdetContainer, @NonNull FrameLayout flCloseContainer,
      @NonNull IncludeFrogMineExperienceBinding includeExperience,
      @NonNull IncludeMineIntroduceBinding includeIntroduce,
      @NonNull IncludeRewardLayoutBinding includeReward,
      @NonNull IncludeMineSettingBinding includeSetting, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivFeedBackground, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMessage, @NonNull View messageDot, @NonNull RecyclerView rvMenu,
      @NonNull FrameLayout titleBar, @NonNull TextView tvExperienceCity,
      @NonNull TextView tvFedDays, @NonNull TextView tvFedDaysContent,
      @NonNull AlphaTextView tvFrogFedBtn, @NonNull AlphaTextView tvFrogFeedBtn,
      @NonNull SolidButton tvLogin, @NonNull TextView tvMine, @NonNull TextView tvMineFedFrog,
      @NonNull TextView tvMineFeedFrog, @NonNull TextView tvNextFedDay,
      @NonNull TextView tvNextFeedContent, @NonNull TextView tvRegisteredDays,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBgContainer = clBgContainer;
    this.clFrogFedContainer = clFrogFedContainer;
    this.clFrogFeedContainer = clFrogFeedContainer;
    this.clLoginHeader = clLoginHeader;
    this.clUnLoginHeader = clUnLoginHeader;
    this.clWigdetContainer = clWigdetContainer;
    this.flCloseContainer = flCloseContainer;
    this.includeExperience = includeExperience;
    this.includeIntroduce = includeIntroduce;
    this.includeReward = includeReward;
    this.includeSetting = includeSetting;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivFeedBackground = ivFeedBackground;
    this.ivLogo = ivLogo;
    this.ivMessage = ivMessage;
    this.messageDot = messageDot;
    this.rvMenu = rvMenu;
    this.titleBar = titleBar;
    this.tvExperienceCity = tvExperienceCity;
    this.tvFedDays = tvFedDays;
    this.tvFedDaysContent = tvFedDaysContent;
    this.tvFrogFedBtn = tvFrogFedBtn;
    this.tvFrogFeedBtn = tvFrogFeedBtn;
    this.tvLogin = tvLogin;
    this.tvMine = tvMine;
    this.tvMineFedFrog = tvMineFedFrog;
    this.tvMineFeedFrog = tvMineFeedFrog;
    this.tvNextFedDay = tvNextFedDay;
    this.tvNextFeedContent = tvNextFeedContent;
    this.tvRegisteredDays = tvRegisteredDays;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use the
   * root as that layout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Without a parent, the layout_ attributes on the root element have no
   * container to build layout params against, so they can be dropped until the view is added
   * somewhere.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build layout params for the root, and always with
   * attach set to false. Inflating with attach set to true would return the parent instead of the
   * new root; attaching is done separately below.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only once every id below is found. The first absent id ends the search: a
   * layout missing both tv_login and tv_user_name reports only tv_login, because it is checked
   * earlier. rootView must be the fragment_me root or another ConstraintLayout whose hierarchy
   * holds the same ids.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after any break it still names the view that was
      // not found.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_bg_container;
      ConstraintLayout clBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBgContainer == null) {
        break missingId;
      }

      id = R.id.cl_frog_fed_container;
      ConstraintLayout clFrogFedContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFrogFedContainer == null) {
        break missingId;
      }

      id = R.id.cl_frog_feed_container;
      ConstraintLayout clFrogFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFrogFeedContainer == null) {
        break missingId;
      }

      id = R.id.cl_login_header;
      ConstraintLayout clLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (clLoginHeader == null) {
        break missingId;
      }

      id = R.id.cl_un_login_header;
      ConstraintLayout clUnLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (clUnLoginHeader == null) {
        break missingId;
      }

      id = R.id.cl_wigdet_container;
      ConstraintLayout clWigdetContainer = ViewBindings.findChildViewById(rootView, id);
      if (clWigdetContainer == null) {
        break missingId;
      }

      id = R.id.fl_close_container;
      FrameLayout flCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCloseContainer == null) {
        break missingId;
      }

      // The include is looked up by the id set on the include element, first as a plain View. Only
      // after a successful lookup is it wrapped by the included layout's bind.
      id = R.id.include_experience;
      View includeExperience = ViewBindings.findChildViewById(rootView, id);
      if (includeExperience == null) {
        break missingId;
      }
      IncludeFrogMineExperienceBinding binding_includeExperience = IncludeFrogMineExperienceBinding.bind(includeExperience);

      id = R.id.include_introduce;
      View includeIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (includeIntroduce == null) {
        break missingId;
      }
      IncludeMineIntroduceBinding binding_includeIntroduce = IncludeMineIntroduceBinding.bind(includeIntroduce);

      id = R.id.include_reward;
      View includeReward = ViewBindings.findChildViewById(rootView, id);
      if (includeReward == null) {
        break missingId;
      }
      IncludeRewardLayoutBinding binding_includeReward = IncludeRewardLayoutBinding.bind(includeReward);

      id = R.id.include_setting;
      View includeSetting = ViewBindings.findChildViewById(rootView, id);
      if (includeSetting == null) {
        break missingId;
      }
      IncludeMineSettingBinding binding_includeSetting = IncludeMineSettingBinding.bind(includeSetting);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_feed_background;
      ImageView ivFeedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.messageDot;
      View messageDot = ViewBindings.findChildViewById(rootView, id);
      if (messageDot == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_experience_city;
      TextView tvExperienceCity = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceCity == null) {
        break missingId;
      }

      id = R.id.tv_fed_days;
      TextView tvFedDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFedDays == null) {
        break missingId;
      }

      id = R.id.tv_fed_days_content;
      TextView tvFedDaysContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFedDaysContent == null) {
        break missingId;
      }

      id = R.id.tv_frog_fed_btn;
      AlphaTextView tvFrogFedBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFrogFedBtn == null) {
        break missingId;
      }

      id = R.id.tv_frog_feed_btn;
      AlphaTextView tvFrogFeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFrogFeedBtn == null) {
        break missingId;
      }

      id = R.id.tv_login;
      SolidButton tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_mine_fed_frog;
      TextView tvMineFedFrog = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFedFrog == null) {
        break missingId;
      }

      id = R.id.tv_mine_feed_frog;
      TextView tvMineFeedFrog = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFeedFrog == null) {
        break missingId;
      }

      id = R.id.tv_next_fed_day;
      TextView tvNextFedDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFedDay == null) {
        break missingId;
      }

      id = R.id.tv_next_feed_content;
      TextView tvNextFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFeedContent == null) {
        break missingId;
      }

      id = R.id.tv_registered_days;
      TextView tvRegisteredDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredDays == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Many of them share a type, so
      // swapping two ConstraintLayout or TextView arguments would still compile yet bind the wrong
      // views to the fields.
      return new FragmentMeBinding((ConstraintLayout) rootView, appBarLayout, clBgContainer,
          clFrogFedContainer, clFrogFeedContainer, clLoginHeader, clUnLoginHeader,
          clWigdetContainer, flCloseContainer, binding_includeExperience, binding_includeIntroduce,
          binding_includeReward, binding_includeSetting, ivAvatar, ivBack, ivFeedBackground, ivLogo,
          ivMessage, messageDot, rvMenu, titleBar, tvExperienceCity, tvFedDays, tvFedDaysContent,
          tvFrogFedBtn, tvFrogFeedBtn, tvLogin, tvMine, tvMineFedFrog, tvMineFeedFrog, tvNextFedDay,
          tvNextFeedContent, tvRegisteredDays, tvUserName);
    }
    // Reached only through a break. The kept id is turned into its full resource name, in the form
    // package:id/entry, so for a missing avatar the message ends with id/iv_avatar. A
    // NullPointerException is thrown as the failure signal even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
