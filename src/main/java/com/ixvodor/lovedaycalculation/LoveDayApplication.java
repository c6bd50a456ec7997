/*
 * Prepares shared state once at process start: the base class's own setup runs first, then
 * FastSave receives the application context.
 */
package com.ixvodor.lovedaycalculation;

import app.clicks.BaseApplication;

import com.appizona.yehiahd.fastsave.FastSave;

/**
 * The app's Application class: sets up FastSave, which the day view needs on resume.
 */
public class LoveDayApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        FastSave.init(getApplicationContext());
    }
}
