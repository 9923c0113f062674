// Stand-in for PageIndicatorView 1.0.3 (com.romandanylyk:pageindicatorview, not served): com.rd.PageIndicatorView.
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

/**
 * A row of dots, one per page, with the selected page's dot filled. With piv_viewPager set, it follows that
 * pager's adapter count and selected page.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    /** Three dots until setCount is called, as in the library. */
    private int count = 3;
    private int selection;
    private final int viewPagerId;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is fixed at 4 dp and only piv_viewPager is read from the attributes, unlike
        // the library, which also takes the dot radius and colours from its piv_ attributes.
        radius = 4 * getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, de.miritra.sks.R.styleable.PageIndicatorView);
        viewPagerId = a.getResourceId(de.miritra.sks.R.styleable.PageIndicatorView_piv_viewPager, View.NO_ID);
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        // Only the presence of access_token is checked, so any value passes, whereas the Mapbox
        // APIs answer 401 to an unknown or invalid token.
        super.onAttachedToWindow();
        View pager = null;
        for (ViewParent parent = getParent(); viewPagerId != View.NO_ID && pager == null && parent instanceof View; parent = parent.getParent()) {
            pager = ((View) parent).findViewById(viewPagerId);
        }
        if (pager instanceof ViewPager) {
            ViewPager viewPager = (ViewPager) pager;
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    setSelection(position);
                }
            });
            viewPager.addOnAdapterChangeListener((p, oldAdapter, adapter) -> setCount(adapter == null ? 0 : adapter.getCount()));
            if (viewPager.getAdapter() != null) {
                setCount(viewPager.getAdapter().getCount());
            }
            setSelection(viewPager.getCurrentItem());
        }
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) {
            selection = Math.max(0, this.count - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setSelection(int selection) {
        this.selection = Math.max(0, Math.min(selection, count - 1));
        invalidate();
    }

    /**
     * Does nothing in this stub, so a selection change is never animated, unlike the library,
     * which animates the dot with the given type.
     */
    public void setAnimationType(AnimationType animationType) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float x = (getWidth() - count * radius * 4) / 2f + radius * 2;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == selection ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == selection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + i * radius * 4, y, radius, paint);
        }
    }
}
