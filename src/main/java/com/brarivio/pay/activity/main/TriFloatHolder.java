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
	
    public TriFloatHolder(MainActivity mainActivity, float scale, float offsetX, float offsetY) {
    	owner = mainActivity;
        maxX = 10;
        maxY = 10;
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

}
