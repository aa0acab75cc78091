/*
 * Get and set access to a text value as a plain String.
 */
package com.brarivio.pay.view;

public interface TextAccessor {
    String getText();
    void setText(String str);
}
