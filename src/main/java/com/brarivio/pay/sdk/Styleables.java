/*
 * Pairs each int[] with index constants that name positions in it, so
 * sdk_Carousel[sdk_Carousel_sdk_Names] is the ninth and last entry, 2130771979.
 */
package com.brarivio.pay.sdk;

public final class Styleables
{
  public static final int[] PullToRefresh = { 2130771968, 2130771969, 2130771970, 2130771971 };
  public static final int PullToRefresh_adapterViewBackground = 0;
  public static final int PullToRefresh_headerBackground = 1;
  public static final int PullToRefresh_headerTextColor = 2;
  public static final int PullToRefresh_mode = 3;
  /**
   * Its nine index constants below are listed by name and use each position 0 to 8 exactly once;
   * android_gravity, at 0, selects 16842927.
   */
  public static final int[] sdk_Carousel = { 16842927, 16843026, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979 };
  public static final int sdk_Carousel_android_animationDuration = 1;
  public static final int sdk_Carousel_android_gravity = 0;
  public static final int sdk_Carousel_sdk_Items = 3;
  public static final int sdk_Carousel_sdk_Names = 8;
  public static final int sdk_Carousel_sdk_SelectedItem = 4;
  public static final int sdk_Carousel_sdk_UseReflection = 2;
  public static final int sdk_Carousel_sdk_maxQuantity = 7;
  public static final int sdk_Carousel_sdk_maxTheta = 5;
  public static final int sdk_Carousel_sdk_minQuantity = 6;
  /**
   * Has one entry, so its only index constant is 0.
   */
  public static final int[] sdk_swipelistviewstyle = { 2130771972 };
  public static final int sdk_swipelistviewstyle_sdk_right_width = 0;
}
