/*
 * Menu resource identifier, inflated with MenuInflater.inflate when an options menu is created.
 */
package com.megvii.demo;

public final class R$menu {
    public static final int main =  2131492864;
}
