package com.brarivio.pay.view.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 横向轮播：一次居中显示一项，左右滑动切换，点击项通过 setOnItemClickListener 通知。
 * Only BangYingBaoActivity uses it (adapter, gravity and item clicks).
 */
@SuppressWarnings("deprecation")
public class Carousel extends Gallery {

    public Carousel(Context context) {
        super(context);
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
