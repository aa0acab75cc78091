package com.brarivio.pay.view.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

/**
 * 账单、消息等列表行的视图缓存，各适配器只用到其中一部分
 */
public class DetailsViewHolder {
    public TextView typeText, moneyText, statusText, timeText, allMoneyText, tradeText, monthText,
            minuteText, phoneText, dayText, title, date, content;
    public ImageView logoImage, typeIcon, typeImage, newMsgIcon;
    public LinearLayout blankLayout;
    public RelativeLayout monthLayout, timeMonthLayout, detailsLayout, detailsItemLayout, container;
    public TableLayout itemTable;
    /** 行布局：有的适配器是RelativeLayout，有的是LinearLayout */
    public ViewGroup itemLayout;
}
