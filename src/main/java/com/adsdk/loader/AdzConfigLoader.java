/*
 * Chooses and returns the JSON text of the ad slot configuration, taken either from AdzConfig.json
 * in the app's files directory or from a country-specific file bundled in the assets.
 * getConfigContant reads the files copy when it exists and its MD5 matches the value saved in
 * shared preferences; otherwise it first copies an asset over that file. It then returns the
 * country asset instead on a first launch, on an appId mismatch, or when the text lacks "country".
 * Assets are tried by country, then OTHER, then CN, and content without "appId" goes through
 * DecryptUtil. modifyNetConfig stores a new config through a temp file and a backup and saves its
 * MD5, which is what lets later reads accept the files copy.
 */
package com.adsdk.loader;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.adsdk.manager.AdManager;
import com.adsdk.utils.LogUtil;
import com.google.gson.Gson;
import com.weltaria.common.BaseActivityHelper;
import com.weltaria.common.UserApp;
import com.weltaria.common.utils.DecryptUtil;
import com.weltaria.common.utils.Md5Util;

import gson.config.bean.local.AdzConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class AdzConfigLoader
{
	public final static String ADZ_CONFIG = "AdzConfig_";
	public final static String JSON_NAME = ".json";
	public final static String ADZ_CONFIG_FILE = "AdzConfig.json";
	public final static String ADZ_CONFIG_FILE_CN = ADZ_CONFIG + "CN" + JSON_NAME;
	public final static String ADZ_CONFIG_FILE_OTHER = ADZ_CONFIG + "OTHER" + JSON_NAME;
	public final static String ADZ_CONFIG_FILE_BK = "AdzConfigbk.json";
	public final static String ADZ_CONFIG_FILE_TEMP = "AdzConfigtemp.json";
	private static String API_KEY = "YOUR_API_KEY";
	private final static String ADZ_CONFIG_FILE_MD5KEY = "ADZ_CONFIG_FILE_MD5";//记录广告配置表json文件的md5值
	private static volatile AdzConfigLoader instance;
	private AdzConfigLoader(){};
	/**
	 * Set by the first getConfigContant call that serves the country asset on a first launch, so
	 * on the single loader instance that shortcut is taken at most once; later calls go through
	 * the appId and country checks.
	 */
	private boolean firstLauncherAsset = false;

	/**
	 * Double checked locking; instance is volatile, so no thread sees a partly built loader.
	 */
	public static AdzConfigLoader getInstance()
	{
		if (instance == null)
		{
			synchronized (AdzConfigLoader.class)
			{
				if (instance == null)
					instance = new AdzConfigLoader();
			}
		}
		return instance;
	}

	// 读取本地assest文件夹里面的country.json 文件,对应国家的json文件
	private String readAssest(Context context,String fileName){
		String countryConfig = getCountryAsset(context,fileName);
		if(!TextUtils.isEmpty(countryConfig)){
			LogUtil.LogDForConfig("readAssest fileName:"+fileName);
			return getDecryptConfig(countryConfig);
		}

		String otherConfig = getCountryAsset(context,ADZ_CONFIG_FILE_OTHER);
		if(!TextUtils.isEmpty(otherConfig)){
			LogUtil.LogDForConfig("readAssest OTHER :");
			return getDecryptConfig(otherConfig);
		}

		String cnConfig = getCountryAsset(context,ADZ_CONFIG_FILE_CN);
		if(!TextUtils.isEmpty(cnConfig)){
			LogUtil.LogDForConfig("readAssest CN :");
			return getDecryptConfig(cnConfig);
		}

		LogUtil.LogDForConfig("readAssest 失败 :");
		return getDecryptConfig(cnConfig);
	}

	/**
	 * Lines are joined with no separator, so line breaks are dropped; a missing or unreadable
	 * asset is logged and yields whatever was read so far, which callers treat as not found when
	 * it is empty.
	 */
	private String getCountryAsset(Context context,String fileName){
		StringBuilder content = new StringBuilder();
		try(BufferedReader localbuff = new BufferedReader(new InputStreamReader(
					context.getAssets().open(fileName))))
		{
			String temp = "";
			while((temp =  localbuff.readLine() )!= null){
				content.append(temp);
			}

		} catch(IOException e){
			e.printStackTrace();
			LogUtil.LogDForConfig(String.format("%s:getCountryAsset失败",fileName));
		}
		return content.toString();
	}

	/**
	 * Returns null for null or empty text, for text Gson cannot parse into AdzConfig, or for a
	 * config with an empty appId; TextUtils.equals treats two nulls as equal, so two configs that
	 * both lack an appId count as matching in getConfigContant.
	 */
	private String getAppid(String config){
		if(config == null || config.length() == 0){
			return null;
		}

		AdzConfig adzConfig = null;
		try {
			adzConfig = new Gson().fromJson(config, AdzConfig.class);
		}catch (Exception e){
			LogUtil.LogDForConfig("Exception e : "+config);
		}
		if(adzConfig == null || TextUtils.isEmpty(adzConfig.getAppId())){
			return null;
		}
		LogUtil.LogDForConfig("getAppid appid : "+adzConfig.getAppId());
		return adzConfig.getAppId();
	}



	/**
	 * 获取配置文件
	 * 网络配置存在且md5一致时读取files里面的AdzConfig.json，否则从assest文件夹按国家拷贝后读取；
	 * 首次启动或与assest里对应国家配置的appId不一致、不含country时，取assest里对应国家的配置
	 */
	public String getConfigContant(Context context){
		String country = UserApp.getOsCountryCode(context);
		LogUtil.LogDForConfig("readAssestConfig country :" + country);
		// For example, country "us" gives AdzConfig_US.json.
		String countryFileName = ADZ_CONFIG + country.toUpperCase() + JSON_NAME ;

		String netConfig;
		// A files copy whose MD5 differs from the saved value, or that has no saved value, goes to
		// readAssestConfig, which overwrites it from the assets before reading.
		if(existNetConfig(context) && configFileMd5IsEqual(context)) {
			File configFile = new File(context.getFilesDir(), ADZ_CONFIG_FILE);
			// readConfigContant returns null if the read fails; getDecryptConfig passes null
			// through, and hasCountry then sends the caller to the country config.
			netConfig = readConfigContant(configFile);
		} else {
			netConfig = readAssestConfig(context, ADZ_CONFIG_FILE, countryFileName);
		}

		// Both branches return raw file text, so decryption is applied once here for either
		// source.
		netConfig = getDecryptConfig(netConfig);
		// Read on every call because it is the result for both fallback branches below.
		String countryConfig = readAssest(context, countryFileName);

		int launcherCount = BaseActivityHelper.getUserLauncherCount();
		LogUtil.LogDForConfig("readAssestConfig luncherCount :" + launcherCount);

		//首次启动时使用assest里对应国家的配置
		if(launcherCount <= 1 && !firstLauncherAsset) {
			LogUtil.LogDForConfig("readAssestConfig 版本升级 :");
			firstLauncherAsset = true;
			return countryConfig;
		} else if(!TextUtils.equals(getAppid(countryConfig), getAppid(netConfig)) || !hasCountry(netConfig)){
			return countryConfig;
		}
		return netConfig;
	}

	private boolean hasCountry(String config){
		// Null, e.g. when reading the config file failed, has no country.
		return config != null && config.contains("country");
	}




	//网络获取的配置表文件是否存在
	public boolean existNetConfig(Context context){
		// Only existence is checked here; whether the content can be trusted is decided separately
		// by configFileMd5IsEqual.
		File path = new File(context.getFilesDir(), AdzConfigLoader.ADZ_CONFIG_FILE);
		if(path.exists())
			return true;
		return false;
	}



	//写入临时文件后替换配置文件，旧文件改为备份，并更新配置文件的md5值
	public boolean modifyNetConfig(Context context, String config){
		File configFile = new File(context.getFilesDir(), ADZ_CONFIG_FILE);
		File tempFile = new File(context.getFilesDir(), ADZ_CONFIG_FILE_TEMP);
		boolean writeSuccess = writeConfigContant(context, tempFile, config);
		if(writeSuccess) {
			File bkFile = new File(context.getFilesDir(), ADZ_CONFIG_FILE_BK);
			configFile.renameTo(bkFile);
			tempFile.renameTo(configFile);
			saveConfigMd5(context, configFile.getAbsolutePath());
		return true;
		} else {
			LogUtil.LogE("写入失败");
			return false;
		}
	}

	//写广告配置内容
	public boolean writeConfigContant(Context context, File file, final String content){
		// Null content is reported as success without touching the file.
		if(content == null)
			return true;

		// Overwrites the file, so content left in the temp file by a failed write is dropped; the
		// writer is closed on every path.
		try(BufferedWriter out = new BufferedWriter(new FileWriter(file)))
		{
			out.write(content);
			out.newLine();
			out.flush(); // 把缓存区内容压入文件
			return true;
		}catch(IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}


	//读取广告配置内容
	private String readConfigContant(File file){
		// Stays null when opening or reading fails, so a missing file gives callers null rather
		// than an empty string.
		String content=null;
		try(InputStreamReader isrd = new InputStreamReader(new FileInputStream(file), "UTF-8");
			BufferedReader bufRd = new BufferedReader(isrd)){
			String line;
			StringBuffer buffer = new StringBuffer();
			while((line=bufRd.readLine()) != null){
				// Each line is trimmed and the lines are joined without separators; for example,
				// lines `{` and `  "a": 1}` become `{"a": 1}`.
				line=line.trim().replaceAll("\r|\n", "");
				buffer.append(line);
			}
			content = buffer.toString();
			return content;
		}catch (Exception ex) {
			ex.printStackTrace();
			return content;
		}
	}


	//返回assest里面对应国家的json内容
	private String readAssestConfig(Context context, String fileName, String countryFileName)
	{
		// fileName is the target in the files directory, not an asset; countryFileName names the
		// first asset to try.
		File outFile = new File(context.getFilesDir(), fileName);
		LogUtil.LogDForConfig("readAssestConfig outFile.exists():" + outFile.exists());
		// Copies an asset when no config file exists yet or its md5 did not match.
		if(!outFile.exists() || !configFileMd5IsEqual(context)) {//如果文件不存在，则从assets拷贝 按国家、OTHER、CN 的顺序
        	if(copyAssets(context, countryFileName, outFile)) {
        		LogUtil.LogDForConfig("readAssestConfig assetsFileName:" + countryFileName);
        	} else if(copyAssets(context, ADZ_CONFIG_FILE_OTHER, outFile)) {
        		LogUtil.LogDForConfig("readAssestConfig copy OTHER :");
        	} else if(copyAssets(context, ADZ_CONFIG_FILE_CN, outFile)) {
        		LogUtil.LogDForConfig("readAssestConfig copy CN :");
        	} else {
        		// Each failed copy deletes outFile, so after this branch the read below finds no
        		// file and returns null.
        		LogUtil.LogDForConfig("readAssestConfig copy 失败 :");
			}
		}
		//读出广告配置表json文件内容
		return readConfigContant(outFile);
	}

    //把assets下的某文件拷贝到outFile
    private boolean copyAssets(Context context, String assetsFileName, File outFile){
        AssetManager assetManager = context.getAssets();
        boolean result = false;
        // Creates or truncates outFile before copying; both streams are closed on every path, and
        // a failed copy deletes the partial file.
        try(InputStream in = assetManager.open(assetsFileName);//assetsFileName为assets下的文件名。
            OutputStream out = new FileOutputStream(outFile))
        {
            // Copies in 1024-byte chunks; returns false when the asset can't be opened or any read
            // or write fails.
            byte[] buffer = new byte[1024];
            int read;
            while((read = in.read(buffer)) != -1){
                out.write(buffer, 0, read);
            }
            out.flush();
            result = true;
        }catch(IOException e){
            e.printStackTrace();
			LogUtil.LogDForConfig(String.format("%s:Copy失败",assetsFileName));
            outFile.delete();
        }

        return result;
    }


	//保存广告配置表json的md5值
	public boolean saveConfigMd5(Context context, String adzConfigPath){
		try {
			// On failure the previously saved MD5 stays, so the next configFileMd5IsEqual returns
			// false for the new file.
			String md5 = Md5Util.getFileMd5(adzConfigPath);
			UserApp.setSharePrefParamValue(context, ADZ_CONFIG_FILE_MD5KEY, md5);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	//判断配置文件的md5是否与保存的一致
	public boolean configFileMd5IsEqual(Context context){
		String adzConfigPath = context.getFilesDir().getAbsolutePath() + File.separator + ADZ_CONFIG_FILE;
		String fileMd5 = null;
		try {
			fileMd5 = Md5Util.getFileMd5(adzConfigPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String savedMd5 = UserApp.getSharePrefParamValue(context, ADZ_CONFIG_FILE_MD5KEY, null);
		// False when the file's MD5 can't be computed, when nothing was saved yet, or when the two
		// differ, and any of these sends getConfigContant to the asset copy.
		return fileMd5!=null && savedMd5!=null && fileMd5.equals(savedMd5);
	}

	public String getDecryptConfig(String content){

		// Text containing "appId" is taken to be plain JSON and returned as is; other non-empty
		// text is decrypted with API_KEY, and if decryption throws, the input is returned
		// unchanged.
		if(!TextUtils.isEmpty(content) && !content.contains("appId")){
			try
			{
				content = DecryptUtil.decrypt(content, API_KEY, null);
			} catch (Exception e)
			{
				LogUtil.LogDForConfig("getDecryptConfig e : "+e.getMessage());
				e.printStackTrace();
			}
		}
		return content;
	}


	public static String getAdzConfigAppId(Context context){
		// An appId already held by AdManager is returned first; the assets are parsed only
		// otherwise.
		String appId = AdManager.getInstance().appId;
		if(!TextUtils.isEmpty(appId)){
			return appId;
		}

		// An empty name is passed instead of a country file, so whenever that read gives nothing
		// the result comes from the OTHER or CN asset.
		String configContant = getInstance().readAssest(context, "");

		return getInstance().getAppid(configContant);
	}
}
