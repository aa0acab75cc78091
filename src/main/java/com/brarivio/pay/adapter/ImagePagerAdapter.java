package com.brarivio.pay.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 图片翻页适配器
 */
public final class ImagePagerAdapter extends PagerAdapter {

	/**
	 * An Android view can have only one parent at a time, so each page needs its own ImageView in
	 * this list.
	 */
	private List<ImageView> images;

	public ImagePagerAdapter(List<ImageView> images) {
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	/**
	 * 创建position位置的界面
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same instance is added and returned, so the identity check in isViewFromObject pairs
		// the page with its view.
		container.addView(images.get(position));
		return images.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	/**
	 * 销毁position位置的界面
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view that was added for the same position.
		container.removeView(images.get(position));
	}

}
