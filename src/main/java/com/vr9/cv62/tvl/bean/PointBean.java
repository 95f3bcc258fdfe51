package com.vr9.cv62.tvl.bean;

/**
 * A hole of the ring toss: its screen point, size, and whether the bear stands in it now.
 */
public class PointBean {
    private final int[] point;
    private final int width;
    private final int radius;
    private boolean reward;

    public PointBean(int[] point, int width, int radius) {
        this.point = point;
        this.width = width;
        this.radius = radius;
    }

    public int[] getPoint() {
        return point;
    }

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }
}
