/*
 * Point of a gesture pattern: its grid row and column, its drawn position, and shared mode codes
 * 0, 1 and 2 for normal, pressed and error.
 */
package com.brarivio.pay.view;

/**
 * 手势图案点
 */
public final class LocusPoint {
    public int row = 0;
    public int column = 0;
	/**正常模式 */
	public static int MODE_NORMAL = 0;
	/**按下 */
	public static int MODE_SELECTED = 1;
	/**错误 */
	public static int MODE_ERROR = 2;
	/**坐标*/
	public float posX, posY;
	/**
	 * Leaves the position at 0,0 and the grid cell at row 0, column 0.
	 */
	public LocusPoint(){}

	public LocusPoint(float posX, float posY) {
		this.posX = posX;
		this.posY = posY;
	}
}
