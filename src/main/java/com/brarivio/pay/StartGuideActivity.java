/*
 * Shows the guide pages inside a SlidingControl, gives each page a scaled bitmap background and
 * keeps a row of indicator images in step with the visible page. Page changes arrive through
 * onIndexSelected, which re-enables the old page's indicator and disables the new one. The start
 * button is handled by LoginNavigateListener, and Back closes the activity.
 */
package com.brarivio.pay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.callback.IndexListener;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.ImageUtil;
import com.brarivio.pay.util.ScaledBitmapLoader;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.view.SlidingControl;

/**
 * 用户引导页面
 */
public class StartGuideActivity extends BaseActivity implements
		IndexListener {

	private LinearLayout indicatorLayout;
	private SlidingControl slidingControl;
	private Button startButton;
	
	private RelativeLayout guide1Layout;
	private RelativeLayout guide2Layout;
	private RelativeLayout guide3Layout;
	private RelativeLayout guide4Layout;

	/**
	 * Taken from the SlidingControl's child count. The indicator layout must have at least this
	 * many ImageView children.
	 */
	private int pageCount;

	/**
	 * Index of the page whose indicator is currently disabled, which marks it as the selected
	 * page.
	 */
	private int currentPage;

	private ImageView[] indicators;

	@Override
	public final void onIndexSelected(int index) {
		// Out-of-range indexes and repeats of the current page are ignored. With pageCount 4,
		// index 4 is dropped. Moving from page 1 to index 3 enables indicator 1 and disables
		// indicator 3.
		if (index >= 0 && index <= pageCount - 1 && currentPage != index) {
			indicators[currentPage].setEnabled(true);
			indicators[index].setEnabled(false);
			this.currentPage = index;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		ActivityStack.activities.add(this);
		
		guide1Layout = (RelativeLayout)findViewById(R.id.guide_1);
		guide2Layout = (RelativeLayout)findViewById(R.id.guide_2);
		guide3Layout = (RelativeLayout)findViewById(R.id.guide_3);
		guide4Layout = (RelativeLayout)findViewById(R.id.guide_4);
		
		slidingControl = (SlidingControl) findViewById(R.id.ScrollLayout);

		indicatorLayout = (LinearLayout) findViewById(R.id.llayout);
		
		startButton = (Button) findViewById(R.id.startBtn);

		// Each guide layout gets a bitmap loaded at a scaled size, wrapped as a drawable, as its
		// background.
		ViewUtils.setBackgroundCompat(guide1Layout, ImageUtil.toDrawable(ScaledBitmapLoader.loadScaledBitmap(context, R.drawable.guide_1)));
		ViewUtils.setBackgroundCompat(guide2Layout, ImageUtil.toDrawable(ScaledBitmapLoader.loadScaledBitmap(context, R.drawable.guide_2)));
		ViewUtils.setBackgroundCompat(guide3Layout, ImageUtil.toDrawable(ScaledBitmapLoader.loadScaledBitmap(context, R.drawable.guide_3)));
		ViewUtils.setBackgroundCompat(guide4Layout, ImageUtil.toDrawable(ScaledBitmapLoader.loadScaledBitmap(context, R.drawable.guide_4)));

		pageCount = slidingControl.getChildCount();

		indicators = new ImageView[pageCount];

		// Indicator i is the i-th child of the indicator layout, starts enabled and is tagged with
		// Integer i. A missing child makes the setEnabled call throw.
		for (int i = 0; i < pageCount; i++) {
			indicators[i] = (ImageView) indicatorLayout.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setTag(Integer.valueOf(i));
		}

		currentPage = 0;
		// The first page's indicator starts disabled, marking page 0 as selected.
		indicators[currentPage].setEnabled(false);

		// Registers this activity so page changes reach onIndexSelected.
		slidingControl.SetOnViewChangeListener(this);
		
		startButton.setOnClickListener(new LoginNavigateListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes the activity, and the event is still passed on to the superclass.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
