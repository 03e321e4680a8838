// Stand-in for XPopup's image viewer (com.lxj.xpopup.core.ImageViewerPopupView): swipeable full-screen images, page counter, save to gallery.
package com.lxj.xpopup.core;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    protected boolean isShowSaveBtn = true;
    protected TextView tv_pager_indicator;
    protected TextView tv_save;
    protected List<Object> urls = new ArrayList<>();
    protected int position;
    /**
     * The view is stored but never read here, so the viewer opens and closes without XPopup's zoom
     * from and back into the tapped thumbnail.
     */
    protected ImageView srcView;
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected ViewPager2 pager;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<?> list) {
        urls = new ArrayList<>(list);
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView view, int position) {
        srcView = view;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        srcViewUpdateListener = listener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        setBackgroundColor(Color.BLACK);
        popupInfo.hasShadowBg = false;
        pager = new ViewPager2(getContext());
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // This is a plain FIT_CENTER ImageView, so pages cannot be pinch-zoomed as they
                // can in XPopup's viewer.
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap closes the viewer. The drag-down to close that XPopup's viewer has does
                // not exist here.
                image.setOnClickListener(v -> dismiss());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
                if (imageLoader != null) imageLoader.loadImage(index, urls.get(index), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        pager.setCurrentItem(position, false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                showIndicator();
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, index);
            }
        });
        addView(pager, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float dp = getResources().getDisplayMetrics().density;
        tv_pager_indicator = label(Gravity.BOTTOM | Gravity.START, dp);
        tv_save = label(Gravity.BOTTOM | Gravity.END, dp);
        tv_save.setText("保存");
        tv_save.setOnClickListener(v -> save());
        showIndicator();
        if (popupImplView != null) {
            // the app's overlay lays over the pager but lets taps through to it
            popupImplView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    void afterCreate() {
        tv_save.setVisibility(isShowSaveBtn ? VISIBLE : GONE);
        if (popupImplView != null) popupImplView.setClickable(false);
    }

    @Override
    protected void place(FrameLayout.LayoutParams lp) {
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
    }

    private TextView label(int gravity, float dp) {
        TextView label = new TextView(getContext());
        label.setTextColor(Color.WHITE);
        label.setTextSize(16);
        int pad = (int) (20 * dp);
        label.setPadding(pad, pad, pad, pad);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        addView(label, lp);
        return label;
    }

    private void showIndicator() {
        tv_pager_indicator.setText((position + 1) + "/" + urls.size());
        tv_pager_indicator.setVisibility(urls.size() > 1 && tv_pager_indicator.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    /** Copies the current image into the gallery (Pictures), off the main thread. */
    protected void save() {
        if (imageLoader == null || urls.isEmpty()) return;
        Context context = getContext().getApplicationContext();
        Object uri = urls.get(position);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved = false;
            try {
                File file = imageLoader.getImageFile(context, uri);
                if (file != null) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    Uri target = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try (OutputStream out = context.getContentResolver().openOutputStream(target)) {
                        Files.copy(file.toPath(), out);
                        saved = true;
                    }
                }
            } catch (Exception ignored) {
                // reported below
            }
            boolean ok = saved;
            main.post(() -> Toast.makeText(context, ok ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
