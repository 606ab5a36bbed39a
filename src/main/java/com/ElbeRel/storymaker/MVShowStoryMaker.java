/*
 * Application subclass that stores itself in a static field during onCreate, so getInstance
 * returns null until then.
 */
package com.ElbeRel.storymaker;

import android.app.Application;

public class MVShowStoryMaker extends Application {
    private static MVShowStoryMaker instance;

    public static MVShowStoryMaker getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
