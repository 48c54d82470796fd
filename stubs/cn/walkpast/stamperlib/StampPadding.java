// Stands in for Stamper's cn.walkpast.stamperlib.StampPadding (not on Maven Central): where the watermark's top-left
// corner goes on the master picture, in pixels.
package cn.walkpast.stamperlib;

public class StampPadding {

    final float x, y;

    public StampPadding(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
