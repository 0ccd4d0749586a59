/*
 * Adds splash-screen options and lowers the default request timeout to three.
 */
package com.adsdk.config;

public class SplashAdzConfig extends AdzConfigItem
{
	public int skipBtn = 1;
	public double showMaxTime = 5;
	public int hotsplash = 0;

	public SplashAdzConfig() {
		reqOutTime = 3;
	}

}
