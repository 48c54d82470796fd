package com.torneza.ky;

import android.app.Application;

/**
 * The application: keeps the instance that code without a Context reaches for.
 */
public class BaseApplicaton extends Application {

    private static BaseApplicaton mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static BaseApplicaton getInstance() {
        return mInstance;
    }
}
