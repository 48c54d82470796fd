// Stands in for Stamper's cn.walkpast.stamperlib.StampType (not on Maven Central): what kind of watermark is stamped.
package cn.walkpast.stamperlib;

public enum StampType {
    IMAGE
}
