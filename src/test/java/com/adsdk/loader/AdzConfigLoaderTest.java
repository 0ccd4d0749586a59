/*
 * Checks how AdzConfigLoader picks the ad-slot config. It covers the country asset on the first
 * launch, and a downloaded config that is used only when it matches the app id and names a
 * country. It also covers the backup and MD5 check, undecodable text, and where the app id comes
 * from. Each test starts with a new loader, cleared by reflection, and an empty AdManager app id.
 * Both are process-wide singletons that would otherwise carry state from one test to the next.
 */
package com.adsdk.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adsdk.manager.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AdzConfigLoaderTest {
	private static final String ASSET = "{\"appId\":\"YOUR_APP_ID\",\"country\":\"OTHER\"}";
	/**
	 * Differs from ASSET by its country and an extra ver field, so the two contents can be told
	 * apart.
	 */
	private static final String NET = "{\"appId\":\"YOUR_APP_ID\",\"country\":\"US\",\"ver\":2}";
	private Application app;
	private AdzConfigLoader loader;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Setting the private static instance to null makes getInstance build a new loader.
		Field instance = AdzConfigLoader.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		loader = AdzConfigLoader.getInstance();
		// Emptied so that getAdzConfigAppId falls back to the config's own app id.
		AdManager.getInstance().appId = "";
	}

	/** UserApp counts a launch each time it is created. */
	private void relaunch() {
		// Running onCreate again raises the stored launch count, so the loader sees a launch past
		// the first.
		app.onCreate();
	}

	@Test
	public void firstLaunchTakesTheCountryAssetThenTheDownloadedConfig() {
		// Saving succeeds, yet the first launch still reads the asset once; the saved config is
		// served from the next call on.
		assertTrue(loader.modifyNetConfig(app, NET));
		// The device is in the US and no AdzConfig_US.json ships, so OTHER stands in.
		assertEquals(ASSET, loader.getConfigContant(app));
		assertEquals(NET, loader.getConfigContant(app));
	}

	@Test
	public void firstLaunchWithoutDownloadCopiesTheAsset() {
		assertFalse(loader.existNetConfig(app));
		assertEquals(ASSET, loader.getConfigContant(app));
		// Reading the asset on the first launch without a download leaves a saved copy behind.
		assertTrue(loader.existNetConfig(app));
	}

	@Test
	public void downloadedConfigIsPassedOverForAnotherAppIdOrNoCountry() {
		relaunch();
		loader.modifyNetConfig(app, "{\"appId\":\"other\",\"country\":\"US\"}");
		assertEquals(ASSET, loader.getConfigContant(app));
		loader.modifyNetConfig(app, "{\"appId\":\"YOUR_APP_ID\"}");
		assertEquals(ASSET, loader.getConfigContant(app));
	}

	@Test
	public void modifyNetConfigKeepsBackupAndMd5() throws Exception {
		relaunch();
		loader.modifyNetConfig(app, ASSET);
		// The second save moves the first content to the backup file and records an MD5 of the new
		// file.
		loader.modifyNetConfig(app, NET);
		File dir = app.getFilesDir();
		assertEquals(ASSET, new String(Files.readAllBytes(new File(dir, AdzConfigLoader.ADZ_CONFIG_FILE_BK).toPath())).trim());
		assertTrue(loader.configFileMd5IsEqual(app));
		assertEquals(NET, loader.getConfigContant(app));

		try (FileWriter out = new FileWriter(new File(dir, AdzConfigLoader.ADZ_CONFIG_FILE), true)) {
			// One appended space changes the file's bytes, so its MD5 no longer matches the
			// recorded one.
			out.write(" ");
		}
		assertFalse(loader.configFileMd5IsEqual(app));
	}

	@Test
	public void encryptedContentThatCannotBeDecodedIsHandedBack() {
		// Text that cannot be decrypted comes back unchanged rather than empty or null.
		assertEquals("x9Fq2w==", loader.getDecryptConfig("x9Fq2w=="));
	}

	@Test
	public void adzConfigAppIdPrefersTheManagersThenTheAsset() {
		// With the manager's id empty, the id is read from the asset.
		assertEquals("YOUR_APP_ID", AdzConfigLoader.getAdzConfigAppId(app));
		AdManager.getInstance().appId = "set";
		assertEquals("set", AdzConfigLoader.getAdzConfigAppId(app));
	}
}
