package com.brarivio.pay.activity.main;

/**
 * Holds three float offsets. maxX and maxY are always 10, whatever arguments are passed.
 */
final class TriFloatHolder {
	final MainActivity owner;
	
	public float offsetX;
    public float offsetY;
    public float offsetZ;
    public final int maxX;
    public final int maxY;
	
    public TriFloatHolder(MainActivity mainActivity, float f1, float f2, float f3) {
    	owner = mainActivity;
        maxX = 10;
        maxY = 10;
        offsetX = f1;
        offsetY = f2;
        offsetZ = f3;
    }

}
