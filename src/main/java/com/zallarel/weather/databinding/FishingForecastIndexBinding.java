/*
 * Gives typed access to the views of the fishing_forecast_index layout. Both inflate overloads
 * build the view tree from that layout and pass its top view to bind. bind looks up five required
 * children by ID and constructs the binding only when every one is found, throwing otherwise. The
 * constructor only stores the references it receives, so calling it directly skips those checks.
 * All fields are final, so a binding keeps pointing at the views it was built with.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.recyclerview.NestHorizontalRecyclerView;
import com.zallarel.weather.R;
import com.zallarel.weather.fishing.FishIndexGraphView;

public final class FishingForecastIndexBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FishIndexGraphView fishIndexGraphView;

    @NonNull
    public final LinearLayout fishIndexList;

    @NonNull
    public final LinearLayout llSelectType;

    @NonNull
    public final NestHorizontalRecyclerView rvIndex;

    @NonNull
    public final TextView tvFishMode;

    public FishingForecastIndexBinding(@NonNull LinearLayout rootView,
            @NonNull FishIndexGraphView fishIndexGraphView, @NonNull LinearLayout fishIndexList,
            @NonNull LinearLayout llSelectType, @NonNull NestHorizontalRecyclerView rvIndex,
            @NonNull TextView tvFishMode) {
        this.rootView = rootView;
        this.fishIndexGraphView = fishIndexGraphView;
        this.fishIndexList = fishIndexList;
        this.llSelectType = llSelectType;
        this.rvIndex = rvIndex;
        this.tvFishMode = tvFishMode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FishingForecastIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and stays detached,
        // so the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishingForecastIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false lets the parent supply layout
        // params while the inflater still returns the layout's own top view, which bind needs.
        // Attachment then happens only through the explicit addView.
        View root = inflater.inflate(R.layout.fishing_forecast_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishingForecastIndexBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id is reassigned before each lookup, so after a break it still holds the ID that failed.
        // Checks run in a fixed order, so if rv_index and tv_fish_mode were both absent the
        // message would name rv_index.
        missingId: {
            id = R.id.fishIndexGraphView;
            FishIndexGraphView fishIndexGraphView = ViewBindings.findChildViewById(rootView, id);
            if (fishIndexGraphView == null) {
                break missingId;
            }

            id = R.id.fishIndexList;
            LinearLayout fishIndexList = ViewBindings.findChildViewById(rootView, id);
            if (fishIndexList == null) {
                break missingId;
            }

            id = R.id.ll_select_type;
            LinearLayout llSelectType = ViewBindings.findChildViewById(rootView, id);
            if (llSelectType == null) {
                break missingId;
            }

            id = R.id.rv_index;
            NestHorizontalRecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
            if (rvIndex == null) {
                break missingId;
            }

            id = R.id.tv_fish_mode;
            TextView tvFishMode = ViewBindings.findChildViewById(rootView, id);
            if (tvFishMode == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast requires the top view to be a
            // LinearLayout and throws ClassCastException if it is not.
            return new FishingForecastIndexBinding((LinearLayout) rootView, fishIndexGraphView,
                    fishIndexList, llSelectType, rvIndex, tvFishMode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
