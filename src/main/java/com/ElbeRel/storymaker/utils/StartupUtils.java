/*
 * init does nothing, so it may be called any number of times.
 */
package com.ElbeRel.storymaker.utils;

/**
 * Start-up hook called by BaseActivity.onCreate; the app has no process-wide set-up beyond its
 * Application class, so there is nothing to do here.
 */
public class StartupUtils {
    public static void init() {
    }
}
