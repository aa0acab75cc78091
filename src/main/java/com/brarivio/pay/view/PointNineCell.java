/*
 * One ball of the nine-point grid. It stores its grid row and column, its number, its checked
 * state and the pixel position of its top-left corner. Hit testing and centre lookup read cellSize
 * and cellRadius from the owning PointNineView, so the ball follows any change to those values.
 */
package com.brarivio.pay.view;

final class PointNineCell {

    /** 小球所在的行值 */
    int row;

    /** 小球所在的列值 */
    int column;

    /** 小球状态  true为选中、false为未选中 */
    boolean checked;

    /** 小球左上角在坐标系中的x轴的值 */
    int left;

    /** 小球左上角在坐标系中的y轴的值 */
    int top;

    int number;

    /**
     * Starts equal to number.
     */
    int selectedNumber;

    public PointNineCell(PointNineView pointNineView, int number, int row, int column, int left, int top) {

        this.pointNineView = pointNineView;
        this.number = number;
        this.selectedNumber = number;
        this.row = row;
        this.column = column;
        this.left = left;
        this.top = top;
    }

    /** 判断 x,y是否落入小球所在的区域 x,y为坐标系中的点 */
    public final boolean contains(int x, int y) {

        boolean isAccess = false;
        // Both bounds are strict. With left 100 and cellSize 60, only x from 101 to 159 counts; a
        // touch exactly on an edge misses.
        boolean isX = x > left && x < left + pointNineView.cellSize;
        boolean isY = y > top && y < top + pointNineView.cellSize;
        if (isX && isY)
            isAccess = true;
        return isAccess;
    }

    /** 获取小球在坐标系中的圆心 x 值  */
    public final int getCenterX() {
        // The centre is the corner plus cellRadius, for example 100 + 30 = 130 for left 100 and
        // radius 30.
        return left + pointNineView.cellRadius;
    }

    /** 获取小球在坐标系中的圆心 y 值  */
    public final int getCenterY() {
        return top + pointNineView.cellRadius;
    }

    final PointNineView pointNineView;
}
