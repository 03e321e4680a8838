/*
 * Holds typed references to the views of the activity_commute_search layout: an edit field with a
 * clear icon, a history section with its own list and clear action, a search result list, a
 * no-data view and a cancel text. inflate creates the layout and hands its root to bind. bind
 * finds each child by ID in a fixed order and throws on the first one that is missing, naming that
 * ID. There are no nested bindings here, so every field is a view taken directly from the root's
 * descendants.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class ActivityCommuteSearchBinding implements ViewBinding {
    @NonNull
    public final EditText edit;
    @NonNull
    public final FrameLayout flSearchContainer;
    @NonNull
    public final ImageView ivClear;
    /**
     * AlphaLinearLayout comes from the shared components library. bind casts to it, so the layout
     * must declare that exact class or one derived from it.
     */
    @NonNull
    public final AlphaLinearLayout llClearHistory;
    @NonNull
    public final LinearLayout llHistoryContainer;
    @NonNull
    public final LinearLayout llSearchNoData;
    /**
     * The root is a LinearLayout; bind casts the view it receives to this type.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final RecyclerView rvSearch;
    @NonNull
    public final View topView;
    @NonNull
    public final TextView tvCancel;

    /**
     * Fields are assigned without checks; bind guarantees that every argument is non-null before
     * calling.
     */
    public ActivityCommuteSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edit, @NonNull FrameLayout flSearchContainer, @NonNull ImageView ivClear, @NonNull AlphaLinearLayout llClearHistory, @NonNull LinearLayout llHistoryContainer, @NonNull LinearLayout llSearchNoData, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvSearch, @NonNull View topView, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.edit = edit;
        this.flSearchContainer = flSearchContainer;
        this.ivClear = ivClear;
        this.llClearHistory = llClearHistory;
        this.llHistoryContainer = llHistoryContainer;
        this.llSearchNoData = llSearchNoData;
        this.rvHistory = rvHistory;
        this.rvSearch = rvSearch;
        this.topView = topView;
        this.tvCancel = tvCancel;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCommuteSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommuteSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_commute_search, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommuteSearchBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. If edit and fl_search_container are found but iv_clear
        // is not, the exception reports iv_clear.
        int id = R.id.edit;
        // Each cast assumes the declared class; a view with the right ID but a different class
        // throws ClassCastException rather than the missing-view exception.
        EditText edit = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit);
        if (edit != null) {
            id = R.id.fl_search_container;
            FrameLayout flSearchContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_search_container);
            if (flSearchContainer != null) {
                id = R.id.iv_clear;
                ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_clear);
                if (ivClear != null) {
                    id = R.id.ll_clear_history;
                    AlphaLinearLayout llClearHistory = (AlphaLinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_clear_history);
                    if (llClearHistory != null) {
                        id = R.id.ll_history_container;
                        LinearLayout llHistoryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_history_container);
                        if (llHistoryContainer != null) {
                            id = R.id.ll_search_no_data;
                            LinearLayout llSearchNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_search_no_data);
                            if (llSearchNoData != null) {
                                id = R.id.rv_history;
                                // The history and search lists are separate RecyclerView instances
                                // with different IDs, so they can hold different adapters.
                                RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_history);
                                if (rvHistory != null) {
                                    id = R.id.rv_search;
                                    RecyclerView rvSearch = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_search);
                                    if (rvSearch != null) {
                                        id = R.id.top_view;
                                        View topView = ViewBindings.findChildViewById(rootView, R.id.top_view);
                                        if (topView != null) {
                                            id = R.id.tv_cancel;
                                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                                            if (tvCancel != null) {
                                                // Reached only when all ten child lookups returned
                                                // views, passed in the order of the constructor's
                                                // parameters.
                                                return new ActivityCommuteSearchBinding((LinearLayout) rootView, edit, flSearchContainer, ivClear, llClearHistory, llHistoryContainer, llSearchNoData, rvHistory, rvSearch, topView, tvCancel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only on a null lookup. getResourceName turns the numeric ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
