/*
 * Integer attribute-identifier arrays, each paired with named index constants that pick one entry
 * out of the array with the same prefix.
 */
package com.brarivio.pay;

public final class StyleableIds
{
  /**
   * Two entries. The ratio constant selects index 0 and the prefer constant selects index 1.
   */
  public static final int[] AutoRatioImageView = { 2130771980, 2130771981 };
  public static final int AutoRatioImageView_prefer = 1;
  public static final int AutoRatioImageView_ratio = 0;
  /**
   * Nine entries, and its nine index constants cover 0 through 8 once each. For example,
   * Carousel_Items is 3 and reads the fourth entry.
   */
  public static final int[] Carousel = { 16842927, 16843026, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989 };
  public static final int Carousel_Items = 3;
  public static final int Carousel_Names = 8;
  public static final int Carousel_SelectedItem = 4;
  public static final int Carousel_UseReflection = 2;
  public static final int Carousel_android_animationDuration = 1;
  public static final int Carousel_android_gravity = 0;
  public static final int Carousel_maxQuantity = 7;
  public static final int Carousel_maxTheta = 5;
  public static final int Carousel_minQuantity = 6;
  /**
   * Four entries, addressed by the indexes 0 to 3 below.
   */
  public static final int[] PullToRefresh = { 2130771968, 2130771969, 2130771970, 2130771971 };
  public static final int PullToRefresh_adapterViewBackground = 0;
  public static final int PullToRefresh_headerBackground = 1;
  public static final int PullToRefresh_headerTextColor = 2;
  public static final int PullToRefresh_mode = 3;
  /**
   * Same length and the same index layout as Carousel, so matching names share index values, such
   * as Items at 3 and Names at 8.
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
   * One-entry arrays, so each of the two right_width constants can only be index 0.
   */
  public static final int[] sdk_swipelistviewstyle = { 2130771972 };
  public static final int sdk_swipelistviewstyle_sdk_right_width = 0;
  public static final int[] swipelistviewstyle = { 2130771982 };
  public static final int swipelistviewstyle_right_width = 0;
}
