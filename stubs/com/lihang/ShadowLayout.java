// Stand-in for the ShadowLayout library (com.lihang.ShadowLayout): a FrameLayout that draws a rounded background with a soft shadow inside its shadowLimit padding.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zallarel.weather.R;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;
    private float shadowLimit;
    private int shadowColor;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private int layoutBackground;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, 0f);
        shadowLimit = a.getDimension(R.styleable.ShadowLayout_sl_shadowLimit, 5 * density);
        shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor, 0x2A000000);
        shadowOffsetX = a.getDimension(R.styleable.ShadowLayout_sl_shadowOffsetX, 0f);
        shadowOffsetY = a.getDimension(R.styleable.ShadowLayout_sl_shadowOffsetY, 0f);
        layoutBackground = a.getColor(R.styleable.ShadowLayout_sl_layoutBackground, Color.WHITE);
        a.recycle();
        // the shadow is a paint shadow layer, which hardware canvases draw only for text
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        // Every side is padded by shadowLimit alone, whatever the offsets, whereas the library
        // adds each offset's absolute size as well (a 5dp limit with a 3dp Y offset pads top and
        // bottom 8dp there, 5dp here).
        int inset = (int) shadowLimit;
        setPadding(inset, inset, inset, inset);
    }

    public float getShadowLimit() {
        return shadowLimit;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setLayoutBackground(int color) {
        layoutBackground = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadowLimit, shadowLimit, getWidth() - shadowLimit, getHeight() - shadowLimit);
        paint.setColor(layoutBackground);
        if (Color.alpha(shadowColor) > 0 && shadowLimit > 0) {
            paint.setShadowLayer(shadowLimit, shadowOffsetX, shadowOffsetY, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
