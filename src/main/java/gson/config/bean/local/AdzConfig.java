package gson.config.bean.local;

/**
 * Gson bean of the ad slot config JSON.
 */
public class AdzConfig
{
	/**
	 * Gson fills this from the "appId" key; it stays null when the JSON lacks that key.
	 */
	private String appId;

	public String getAppId()
	{
		return appId;
	}
}
