package com.vr9.cv62.tvl.bean;

/**
 * A point on screen that the pat-ball game aims at or keeps the ball's place in.
 */
public class BallPointBean {
    private int pointX;
    private int pointY;

    public BallPointBean(int x, int y) {
        this.pointX = x;
        this.pointY = y;
    }

    public int getPointX() {
        return pointX;
    }

    public void setPointX(int pointX) {
        this.pointX = pointX;
    }

    public int getPointY() {
        return pointY;
    }

    public void setPointY(int pointY) {
        this.pointY = pointY;
    }
}
