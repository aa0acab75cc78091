/*
 * An ImageView that shows the user's avatar when setView is called. It acts only for a stored
 * tempUserId starting with ab or AB. It loads a stored HEAD_IMAGE_URL as a round image, or, when
 * none is stored, queries ApiClient.queryAvatar with a HeadImageCallback for this view.
 */
package com.brarivio.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;

public class HeadImageView extends ImageView
{
    Context context;
    int resId;

    public HeadImageView(Context context)
    {
        this(context, null);
    }

    public HeadImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setResId(int resId)
    {
        this.resId = resId;
    }

    /**
     * Does nothing for other ids. The query path needs tempUserId to be at least 8 characters
     * long, because substring(0, 8) throws otherwise, and it sends only that prefix.
     */
    public void setView()
    {
        String tempUserId =
                UserInfoStore.getUserInfo(context, "tempUserId");
        if (tempUserId.startsWith("ab") || tempUserId.startsWith("AB"))
        {
            String headImageUrl =
                    UserInfoStore.getUserInfo(context,
                            "HEAD_IMAGE_URL");

            if (StringUtils2.isEmpty(headImageUrl))
            {
                // 判断是否设置过头像
                tempUserId = tempUserId.substring(0, 8);
                ApiClient.getInstance();
                ApiClient.queryAvatar(tempUserId,
                        new HeadImageCallback(this, context));
            }
            else
            {
                ImageLoader.getInstance();
                // resId is passed along with the URL; it stays 0 unless setResId was called
                // before.
                ImageLoader.showRoundImage(this,
                        headImageUrl,
                        resId);
            }

        }
    }

}
