/*
 * Stand-in for Chaquopy's com.chaquo.python.android.AndroidPlatform: the platform the app hands to
 * Python.start. It only keeps the application context.
 */
package com.chaquo.python.android;

import android.content.Context;
import com.chaquo.python.Python;

public class AndroidPlatform extends Python.Platform {
    public final Context context;

    public AndroidPlatform(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
