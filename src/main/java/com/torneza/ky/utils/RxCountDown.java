package com.torneza.ky.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 倒计时
 */
public class RxCountDown {

    /**
     * Emits time, time - 1, ... 0 on the main thread, one a second, then completes.
     */
    public static Observable<Integer> countDown(int time) {
        final int countTime = Math.max(time, 0);
        return Observable.range(1, countTime)
                .concatMap(i -> Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map(t -> countTime - i))
                .startWith(countTime);
    }
}
