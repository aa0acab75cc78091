/*
 * Theme and style identifiers applied through Activity.setTheme or a view's style attribute.
 */
package com.megvii.demo;

public final class R$style {
    public static final int AppBaseTheme =  2131230720;

    public static final int AppTheme =  2131230721;
    public static final int btnLong =  2131230722;
}
