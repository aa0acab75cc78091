/*
 * Compound tab that inflates layout_tab into itself. It offers setters for the icon and the label,
 * and select and unselect methods that set the selected flag on the tab and its direct children.
 * All three constructors run the same setup, so the views exist however the tab is created.
 */
package com.brarivio.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;

public class TabView extends LinearLayout {
    private Context context;
    private LayoutInflater inflater;
    private ImageView imageView;
    private TextView textView;

    public TabView(Context context) {
        super(context);
        this.context = context;
        // The inflater is created before initView, which depends on it.
        inflater = LayoutInflater.from(context);
        initView();
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        // Attaching to this layout makes the inflated views its children and returns this layout,
        // so the lookups below search inside the tab.
        View view = inflater.inflate(R.layout.layout_tab, this, true);
        imageView = (ImageView) view.findViewById(R.id.tab_img);
        textView = (TextView) view.findViewById(R.id.tab_tv);
    }

    public void setImageDrwable(int rId) {
        // If the layout has no tab_img, imageView stays null and this does nothing; setText
        // behaves the same way for tab_tv.
        if (imageView != null) {
            imageView.setImageResource(rId);
        }
    }

    /**
     * No-argument form beside View.setSelected(boolean); TabViewContainer calls it when this tab
     * becomes current.
     */
    public void setSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(true);
        }
        setSelected(true);
    }

    public void setText(String str) {
        if (textView != null) {
            textView.setText(str);
        }
    }

    /**
     * Mirrors setSelected and clears the flag on the tab and on each direct child.
     */
    public void setUnSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        setSelected(false);
    }
}
