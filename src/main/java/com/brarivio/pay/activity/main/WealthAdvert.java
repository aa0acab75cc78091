/*
 * Full-screen advert pager. A SlidingControl holds the pages, and a LinearLayout holds one
 * indicator ImageView per page; the disabled indicator marks the current page. The activity
 * registers itself as the pager's view change listener, so onIndexSelected moves that disabled
 * state as pages change. Any close image finishes the activity, and each ad button only shows a
 * short toast naming that button.
 */
package com.brarivio.pay.activity.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.callback.IndexListener;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.ToastUtil;
import com.brarivio.pay.view.SlidingControl;

public class WealthAdvert extends BaseActivity implements View.OnClickListener,IndexListener{
	private SlidingControl mScrollLayout;
	LinearLayout indicatorLayout;
    private ImageView indicators[];
    boolean introSeen;

	private int currentPage;
	private int pageCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pop_wealth_advert);
		ActivityStack.activities.add(this);

		mScrollLayout = (SlidingControl) findViewById(R.id.ScrollLayout);
		indicatorLayout = (LinearLayout)findViewById(R.id.llayout);

        final ImageView img = (ImageView) findViewById(R.id.img_guide1);
   	 
        ViewTreeObserver vto = img.getViewTreeObserver();
        vto.addOnPreDrawListener(new AdvertLayoutListener(this, img));

		// Needs at least one page and at least as many indicator children as pages, because every
		// indicator is fetched by index and indicator 0 is disabled right after.
		pageCount = mScrollLayout.getChildCount();
        indicators = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            indicators[i] = (ImageView) indicatorLayout.getChildAt(i);
            indicators[i].setEnabled(true);
            indicators[i].setTag(i);
        }

        currentPage = 0;
        // Page 0 starts as current, so its indicator is the only disabled one.
        indicators[currentPage].setEnabled(false);
		mScrollLayout.SetOnViewChangeListener(this);
		ImageView imgItem1_close = (ImageView) findViewById(R.id.img_guide1_close);
		ImageView imgItem2_close = (ImageView) findViewById(R.id.img_guide2_close);
		ImageView imgItem3_close = (ImageView) findViewById(R.id.img_guide3_close);

		imgItem1_close.setOnClickListener(this);
		imgItem2_close.setOnClickListener(this);
		imgItem3_close.setOnClickListener(this);

		Button img_btn1 = (Button) findViewById(R.id.img_btn1);
		Button img_btn2 = (Button) findViewById(R.id.img_btn2);
		Button img_btn3 = (Button) findViewById(R.id.img_btn3);

		img_btn1.setOnClickListener(this);
		img_btn2.setOnClickListener(this);
		img_btn3.setOnClickListener(this);
	}
	@Override
	public final void onIndexSelected(int index) {

        // Out-of-range or unchanged indexes are ignored. With three pages and currentPage 0, index
        // 2 re-enables indicator 0, disables indicator 2 and sets currentPage to 2, while index 3
        // changes nothing.
        if(index >= 0 && index <= pageCount - 1 && currentPage != index){
        	indicators[currentPage].setEnabled(true);
        	indicators[index].setEnabled(false);
            currentPage = index;
        }

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_guide1_close:
		case R.id.img_guide2_close:
		case R.id.img_guide3_close:
			finish();
			break;
		case R.id.img_btn1:
			ToastUtil.showShortToast(this, "点击了广告1");
			break;
		case R.id.img_btn2:
			ToastUtil.showShortToast(this, "点击了广告2");
			break;
		case R.id.img_btn3:
			ToastUtil.showShortToast(this, "点击了广告3");
			break;
		
		default:
			break;
		}
	}

}
