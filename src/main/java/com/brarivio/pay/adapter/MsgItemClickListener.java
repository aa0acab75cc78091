/*
 * Handles a tap on one message row: it marks the message read, hides its red dot and opens the
 * detail page with the message's date label, title, type and ID. It shares the adapter's
 * last-click time, so a tap anywhere in the list within 500 ms of the last accepted tap is
 * ignored.
 */
package com.brarivio.pay.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.brarivio.pay.activity.msgcenter.MsgCenterDetailAty;
import com.brarivio.pay.view.holder.DetailsViewHolder;

import java.util.Map;

/**
 * 容器添加点击监听
 */
final class MsgItemClickListener implements View.OnClickListener {
    /**
     * 消息数据
     */
    private final Map msgInfo;

    /**
     * 获取消息日期时间
     */
    private final String msgTime;

    /**
     * 控件容器
     */
    private final DetailsViewHolder holder;

    /**
     * 点击处理
     */
    @Override
    public final void onClick(View v) {
        long mills = System.currentTimeMillis();
        // Example: taps at 0 ms and 300 ms open one page, while a further tap at 500 ms or later
        // opens another.
        if (mills - this.adapter.lastClickTime >= 500L) {
            this.adapter.lastClickTime = mills;
            // 获取消息类型
            String mssType = (String) this.msgInfo.get("MSG_TYPE");
            // 获取消息ID
            String mssId = (String) this.msgInfo.get("MSG_ID");
            SharedPreferences.Editor editor = this.adapter.readPrefs.edit();
            editor.putInt(mssId, 1);
            // commit writes synchronously, so the read flag is stored before the detail page opens
            // and the next getView hides the dot.
            editor.commit();
            // 日期
            this.adapter.detailArgs.putString("MSG_DATE", this.msgTime);
            // 标题
            this.adapter.detailArgs.putString("MSG_TITLE", this.msgInfo.get("MSG_TITLE").toString());
            // 类型
            this.adapter.detailArgs.putString("MSG_TYPE", mssType);
            // 消息ID
            this.adapter.detailArgs.putString("MSG_ID", mssId);
            // The Bundle is the adapter's shared one; each accepted tap overwrites its four keys
            // before it is attached to the Intent.
            holder.newMsgIcon.setVisibility(View.INVISIBLE);
            // 创建Intent切换页面
            Intent intent = new Intent(this.adapter.context, MsgCenterDetailAty.class);
            // 传递参数
            intent.putExtras(this.adapter.detailArgs);
            // 打开页面
            this.adapter.context.startActivity(intent);
        }

    }

    MsgItemClickListener(MsgCenterAdapter adapter, Map msgInfo, String msgTime, DetailsViewHolder holder) {
        super();
        this.adapter = adapter;
        this.msgInfo = msgInfo;
        this.msgTime = msgTime;
        this.holder = holder;
    }

    /**
     * 消息中心适配器
     */
    final MsgCenterAdapter adapter;

}
