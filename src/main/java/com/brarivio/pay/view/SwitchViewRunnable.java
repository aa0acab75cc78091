/*
 * For mode 0 or 1 it reloads the 3D switch view's images and requests a layout; any other mode
 * does nothing.
 */
package com.brarivio.pay.view;

final class SwitchViewRunnable implements Runnable {

    SwitchViewRunnable(Image3DSwitchView image3DSwitchView, int mode) {
        this.image3DSwitchView = image3DSwitchView;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0 || mode == 1) {
            image3DSwitchView.refreshImages();
            // The layout is requested after the refresh so it measures the reloaded images.
            image3DSwitchView.requestLayout();
        }
    }

    private final int mode;
    final Image3DSwitchView image3DSwitchView;
}
