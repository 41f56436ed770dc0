/*
 * Draws one rectangle per page across the view's width, the current one blue and the rest light
 * grey, and turns a tap's x position into a page index for the listener. setPageCount and
 * setCurrentPage each store the value and call invalidate, so the next draw uses it. With no pages
 * nothing is drawn and taps are not reported.
 */
package com.elrimex.carmel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * One step a page across the strip's width, the current page in a colour of its own. A tap on a
 * step reports that step's position.
 */
public class StepPagerStrip extends View {

    public interface OnPageSelectedListener {
        void onPageStripSelected(int position);
    }

    int mPageCount;
    int mCurrentPage;
    private OnPageSelectedListener mOnPageSelectedListener;
    private final Paint mPaint = new Paint();

    public StepPagerStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int count) {
        mPageCount = count;
        invalidate();
    }

    public void setCurrentPage(int page) {
        mCurrentPage = page;
        invalidate();
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        mOnPageSelectedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With 4 pages on a 400 px strip the step is 100, so page 1 spans x 104 to 196; the 4 px
        // inset on each side leaves an 8 px gap between steps.
        float step = (float) getWidth() / mPageCount;
        for (int i = 0; i < mPageCount; i++) {
            mPaint.setColor(i == mCurrentPage ? Color.BLUE : Color.LTGRAY);
            canvas.drawRect(i * step + 4, 0, (i + 1) * step - 4, getHeight(), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting reports a page. For example, x 150 on that 400 px strip gives
        // 150 * 4 / 400 = 1.5, truncated to page 1.
        if (event.getAction() == MotionEvent.ACTION_UP && mOnPageSelectedListener != null && mPageCount > 0)
            mOnPageSelectedListener.onPageStripSelected((int) (event.getX() * mPageCount / getWidth()));
        // Returning true for every event claims the down event, which is what lets the later up
        // event reach this view.
        return true;
    }
}
