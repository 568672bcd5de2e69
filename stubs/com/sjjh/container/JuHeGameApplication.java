/*
 * Stand-in for the JuHe channel SDK's application class: a plain Application.
 */
package com.sjjh.container;

import android.app.Application;

public class JuHeGameApplication extends Application {
}
