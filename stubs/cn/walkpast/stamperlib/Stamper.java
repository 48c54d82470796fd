// Stands in for Stamper's cn.walkpast.stamperlib.Stamper (not on Maven Central): draws an image watermark onto a copy
// of the master picture at the given padding and hands the copy to the watcher, on the calling thread.
package cn.walkpast.stamperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Stamper {

    private Bitmap master, watermark;
    private StampType type;
    private StampPadding padding = new StampPadding(0, 0);
    private StampWatcher watcher;
    private int requestId;

    public static Stamper with(Context context) {
        return new Stamper();
    }

    public Stamper setMasterBitmap(Bitmap master) {
        this.master = master;
        return this;
    }

    public Stamper setWatermark(Bitmap watermark) {
        this.watermark = watermark;
        return this;
    }

    public Stamper setStampType(StampType type) {
        this.type = type;
        return this;
    }

    public Stamper setStampPadding(StampPadding padding) {
        this.padding = padding;
        return this;
    }

    public Stamper setStampWatcher(StampWatcher watcher) {
        this.watcher = watcher;
        return this;
    }

    public Stamper setRequestId(int requestId) {
        this.requestId = requestId;
        return this;
    }

    public void build() {
        if (master == null || watermark == null || type != StampType.IMAGE) {
            watcher.onError("master bitmap, watermark and stamp type IMAGE are needed", requestId);
            return;
        }
        Bitmap stamped = master.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(stamped).drawBitmap(watermark, padding.x, padding.y, null);
        watcher.onSuccess(stamped, requestId);
    }
}
