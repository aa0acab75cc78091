package com.brarivio.pay.activity.main;

/**
 * Holds a circle item's scale and its two offsets. maxX and maxY are always 10, whatever arguments are passed.
 */
final class TriFloatHolder {
	final MainActivity owner;
	
	public float scale;
	public float offsetX;
    public float offsetY;
    public final int maxX;
    public final int maxY;
	
    public TriFloatHolder(MainActivity mainActivity, float f1, float f2, float f3) {
    	owner = mainActivity;
        maxX = 10;
        maxY = 10;
        scale = f1;
        offsetX = f2;
        offsetY = f3;
    }

}
