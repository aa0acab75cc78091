/*
 * Mutable x and y coordinates bound to the GraphicalView passed in; only the coordinates can
 * change.
 */
package com.brarivio.pay.view;

final class GraphicalPoint {
    GraphicalPoint(GraphicalView graphicalView, float pointX, float pointY) {
        this.graphicalView = graphicalView;
        this.pointX = pointX;
        this.pointY = pointY;
    }

    float pointX;

    float pointY;

    final GraphicalView graphicalView;
}
