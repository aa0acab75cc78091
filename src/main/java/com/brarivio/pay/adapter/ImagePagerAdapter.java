package com.brarivio.pay.adapter;

import android.support.v4.view.aq;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 图片翻页适配器
 */
public final class ImagePagerAdapter extends aq {

	/**
	 * An Android view can have only one parent at a time, so each page needs its own ImageView in
	 * this list.
	 */
	private List<ImageView> images;

	public ImagePagerAdapter(List<ImageView> images) {
		this.images = images;
	}

	@Override
	public int a() {
		return images.size();
	}

	/**
	 * 创建position位置的界面
	 */
	@Override
	public Object a(ViewGroup container, int position) {
		// The same instance is added and returned, so the identity check in a(View, Object) pairs
		// the page with its view.
		container.addView(images.get(position));
		return images.get(position);
	}

	@Override
	public boolean a(View view, Object object) {
		return (view == object);
	}

	/**
	 * 销毁position位置的界面
	 */
	@Override
	public void b(ViewGroup container, int position) {
		// Removes the view that was added for the same position.
		container.removeView(images.get(position));
	}

}
