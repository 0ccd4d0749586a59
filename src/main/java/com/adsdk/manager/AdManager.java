package com.adsdk.manager;

/**
 * Holds the ad layer's app id once the game sets it; empty until then.
 */
public class AdManager
{
	private static AdManager instance;
	/**
	 * While this is empty, getAdzConfigAppId falls back to the config asset's app id.
	 */
	public String appId = "";

	public static synchronized AdManager getInstance()
	{
		if (instance == null)
			instance = new AdManager();
		return instance;
	}
}
