// Stand-in for SmartRefreshLayout's MaterialHeader (com.scwang.smart.refresh.header), whose AndroidX build is not served: a header that draws a progress arc while pulled or refreshing.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float sweep;
    private boolean refreshing;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#2196F3"));
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (!refreshing) {
            sweep = Math.min(percent, 1f) * 300f;
            invalidate();
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        refreshing = newState == RefreshState.Refreshing;
        if (newState == RefreshState.None) sweep = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sweep <= 0f && !refreshing) return;
        float size = Math.min(getWidth(), getHeight()) * 0.4f;
        arc.set(getWidth() / 2f - size / 2, getHeight() / 2f - size / 2, getWidth() / 2f + size / 2, getHeight() / 2f + size / 2);
        canvas.drawArc(arc, -90f, refreshing ? 300f : sweep, false, paint);
        if (refreshing) {
            canvas.rotate(8f, getWidth() / 2f, getHeight() / 2f);
            postInvalidateOnAnimation();
        }
    }

    /** The arc takes the first of the given colour resources. */
    public MaterialHeader setColorSchemeResources(int... colorIds) {
        // The library's MaterialHeader passes every colour to its progress drawable, which cycles
        // through them as it spins; this stub keeps only the first and ignores the rest.
        if (colorIds.length > 0) paint.setColor(getResources().getColor(colorIds[0], getContext().getTheme()));
        return this;
    }
}
