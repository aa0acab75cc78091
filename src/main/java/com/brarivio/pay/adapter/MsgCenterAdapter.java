/*
 * Lists message-center entries, each a string map. Each row shows a title, the content, a red dot
 * while unread, and a time label that reads today, yesterday or a full date, followed by hour and
 * minute. Read state lives in per-user SharedPreferences from MsgStore, for the user ID saved
 * under tempUserId, keyed by message ID with value 1. Each row gets a MsgItemClickListener that
 * reads and writes this adapter's context, detail Bundle, last-click time and preferences, which
 * are package-private.
 */
package com.brarivio.pay.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.msgcenter.MsgStore;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.holder.DetailsViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 消息中心适配器
 */
public final class MsgCenterAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    Context context;
    /**
     * 消息数据
     */
    private List<Map<String, String>> messages = new ArrayList<Map<String, String>>();
    /**
     * 消息详情参数
     */
    Bundle detailArgs = new Bundle();
    /**
     * 页码
     */
    private int pageIndex = 0;
    /**
     * 布局生成
     */
    private LayoutInflater inflater;
    /**
     * 消息辅助类
     */
    private MsgStore msgHelper;
    /**
     * 上次点击时间
     */
    long lastClickTime = 0L;
    /**
     * 读取配置文件
     */
    SharedPreferences readPrefs;
    /**
     * 当前用户ID
     */
    private String userId;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public MsgCenterAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // readPrefs depends on both msgHelper and userId, so these three assignments must stay in
        // this order.
        this.msgHelper = new MsgStore(this.context);
        this.userId = UserInfoStore.getUserInfo(context, "tempUserId");
        this.readPrefs = this.msgHelper.getUserPrefs(this.userId);
    }

    /**
     * 格式化时间
     *
     * @param originalTime 原始时间
     * @return 格式化后时间
     */
    private static String formatTime(String originalTime) {
        Date date = null;
        // 转换对象
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            // originalTime must follow yyyyMMddHHmmss; on a ParseException the error is only
            // printed and date stays null.
            date = oldFormat.parse(originalTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 不要年月日信息
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // Only hour and minute are kept; a value ending in 093000 gives 09:30.
        String result = timeFormat.format(date);
        return result;
    }

    /**
     * 格式化日期
     *
     * @param originalTime 原始时间
     * @return 格式化后时间
     */
    private static String formatDate(String originalTime) {
        Date date = null;
        // 转换对象
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            date = oldFormat.parse(originalTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Keeps year, month and day, each followed by its Chinese unit character.
        SimpleDateFormat oldSdf = new SimpleDateFormat("yyyy年MM月dd日");
        String oldDateDesc = oldSdf.format(date);
        return oldDateDesc;
    }

    /**
     * 清空消息
     */
    public void clearMessages() {
        // Redraws only when there was something to remove.
        if (this.getCount() != 0) {
            this.messages.clear();
            // 刷新
            notifyDataSetChanged();
        }
    }

    /**
     * 添加消息
     *
     * @param orders 消息实体
     */
    public void addMessage(Map<String, String> orders) {
        // contains compares maps by their entries, so a map equal in content to one already held
        // is skipped; the redraw happens either way.
        if (!messages.contains(orders)) {
            messages.add(orders);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取消息数
     *
     * @return 数量
     */
    @Override
    public int getCount() {
        return this.messages.size();
    }

    /**
     * 获取消息数据
     *
     * @param position 位置
     * @return 数据
     */
    @Override
    public Object getItem(int position) {
        Object result = null;
        // 转化为实际的位置
        result = this.messages.get(this.pageIndex * 5 + position);
        return result;
    }

    /**
     * 获取消息数据ID
     *
     * @param position 位置
     * @return ID
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取消息条目显示视图
     *
     * @param position      位置
     * @param convertView   推荐使用的视图
     * @param parent        父级容器
     * @return 消息条目显示视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailsViewHolder holder;
        if (convertView == null) {
            holder = new DetailsViewHolder();
            // 绑定布局
            convertView = inflater.inflate(R.layout.item_msg_center, null);
            // 布局
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.linear_item);
            // 红圆点
            holder.newMsgIcon = (ImageView) convertView.findViewById(R.id.img_newmsg);
            // 标题
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            // 消息日期
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            // 消息内容
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            // 控件容器
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl);
            // 绑定数据
            convertView.setTag(holder);
        } else {
            holder = (DetailsViewHolder) convertView.getTag();
        }
        // 得到实体数据
        Map msgInfo = (Map) this.getItem(position);
        // 获取消息时间
        String msgTIme = (String) msgInfo.get("MSG_DATE");
        // 获取消息日期
        String msgDate = msgTIme.substring(0, 8);

        // 当前时间
        Date now = new Date();

        // 当前日期
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMdd");
        // 当前日期格式化
        String fomartDate = simpleDate.format(now);
        // Yesterday is found by subtracting one day from now, and Calendar.add rolls across month
        // and year boundaries. MSG_DATE must hold at least eight characters in yyyyMMddHHmmss
        // form, because its first eight are compared with both days.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String yesterdayDate = simpleDate.format(calendar.getTime());

        // Example: a message from today at 09:30 shows 今天  09:30, while one from two days ago
        // shows its full formatted date followed by the time.
        String date;
        // 比较日期
        if (fomartDate.equals(msgDate)) {
            date = "今天";
            // 判断是否为昨天
        } else if (yesterdayDate.equals(msgDate)) {
            date = "昨天";
        } else {
            // 一般显示
            date = formatDate(msgTIme);
        }
        // 转换后时间
        String msgTime = formatTime(msgTIme);
        // This same label string is handed to the click listener, which passes it on as the detail
        // page's MSG_DATE; MSG_TITLE and MSG_CONTENT must be present, since toString is called on
        // them.
        String yDate = date + "  " + msgTime;
        // 设置标题
        holder.title.setText(msgInfo.get("MSG_TITLE").toString());
        // 设置日期
        holder.date.setText(yDate);
        // 设置内容
        holder.content.setText(msgInfo.get("MSG_CONTENT").toString());
        // A message that was never clicked has no entry under its MSG_ID, so getInt falls back to
        // 0 and the red dot shows.
        String mssId = (String) msgInfo.get("MSG_ID");
        // 查看配置文件，为1则表示已经查看过了，不显示
        if (this.readPrefs.getInt(mssId, 0) == 1) {
            // INVISIBLE rather than GONE keeps the dot's space in the layout.
            holder.newMsgIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.newMsgIcon.setVisibility(View.VISIBLE);
        }
        // 设置点击监听
        holder.itemLayout.setOnClickListener(
                new MsgItemClickListener(this, msgInfo, yDate, holder));
        // A new listener is attached on every call, replacing the one a recycled view carried, so
        // a click acts on the message this row now shows.
        return convertView;
    }

}
