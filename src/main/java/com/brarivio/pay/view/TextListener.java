/*
 * Callback that receives a text string, such as the gesture pad's draw prompt.
 */
package com.brarivio.pay.view;

public interface TextListener {
    
    public void onText(String str);
}
