/*
 * Application class that keeps JuHeGameApplication's startup and adds nothing.
 */
package com.quadavo.mxxy.outcenternative;

import com.sjjh.container.JuHeGameApplication;

public class GameApplication extends JuHeGameApplication{
	  @Override
	   public void onCreate() {
		  super.onCreate();
	  }
}
