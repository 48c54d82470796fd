// Stands in for Stamper's cn.walkpast.stamperlib.StampWatcher (not on Maven Central): told the stamped picture or why
// stamping failed, with the request id it was given.
package cn.walkpast.stamperlib;

import android.graphics.Bitmap;

public abstract class StampWatcher {

    protected void onSuccess(Bitmap bitmap, int requestId) {
    }

    protected void onError(String error, int requestId) {
    }
}
