package com.evvalio.pdfeditor.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Always as tall as its measured width; any height given in layout params is ignored.
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for the height as well, keeping the layout square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
