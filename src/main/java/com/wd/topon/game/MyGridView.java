/*
 * GridView subclass whose measured height grows to fit every row, so all items show at once and
 * the grid itself never scrolls.
 */
package com.wd.topon.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * AT_MOST with a huge size lets GridView measure all children; the shift keeps that size
     * within MeasureSpec's size bits.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        /**
         * 设置不滚动
         */
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
