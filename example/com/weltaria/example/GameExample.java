/*
 * Runs the game's whole flow on one activity and prints each result. The pay channel is set up
 * first. The ad-slot config is loaded next, and its app id starts the ad SDK before either adapter
 * asks for an ad. Then a banner and an interstitial are requested, and one product is bought. Its
 * order row is read back from the pay database. Robolectric's main looper runs nothing by itself,
 * so waitFor advances it by hand. That lets posted work run, such as an adapter's time limit or a
 * main-thread toast.
 */
package com.weltaria.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.widget.FrameLayout;

import com.adsdk.config.PlatConfig;
import com.adsdk.loader.AdzConfigLoader;
import com.jaltavik.config.BannerAdzConfig;
import com.jaltavik.config.InterstitialAdzConfig;
import com.jaltavik.listener.BannerAdapterListener;
import com.jaltavik.listener.InterstitialAdapterListener;
import com.jaltavik.meizu.AdSdkInit;
import com.jaltavik.meizu.MeizuBanner;
import com.jaltavik.meizu.MeizuInterstitial;
import com.weltaria.ad.PayManager;
import com.weltaria.ad.PaySqliteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The game's part, run under Robolectric: pay channel and ad SDK set up on an activity, the
 * ad-slot config loaded, a banner and an interstitial shown, one product bought.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	/** Prints each call of an ad's listener as it comes. */
	static class Printer implements BannerAdapterListener, InterstitialAdapterListener {
		/**
		 * Label put before each printed line, so banner and interstitial output can be told apart.
		 */
		private final String ad;

		Printer(String ad) {
			this.ad = ad;
		}

		/**
		 * One Printer serves both listener types because both only extend AdapterListener.
		 */
		public void onRequestAdSuccess() { System.out.println(ad + ": request succeeded"); }
		public void onRequestAdFail(String msg) { System.out.println(ad + ": request failed, " + msg); }
		public void onShowAd() { System.out.println(ad + ": shown"); }
		public void onClickAd() { System.out.println(ad + ": clicked"); }
		public void onCloseAd() { System.out.println(ad + ": closed"); }
	}

	/**
	 * Advances the paused main looper's clock and runs each task due by then. For example, 1000
	 * fires an adapter's time limit only if its slot's reqOutTime is at most 1 second.
	 */
	private static void waitFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void playTheGame() {
		// setup() takes the activity through create, start and resume so it can hold views.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout bannerSlot = new FrameLayout(activity);
		activity.setContentView(bannerSlot);

		// initInApplication gets the application, and the other two init calls get the activity.
		PayManager pay = PayManager.getInstance();
		pay.initInApplication(RuntimeEnvironment.getApplication());
		pay.initInStartAct(activity);
		pay.init(activity);

		String config = AdzConfigLoader.getInstance().getConfigContant(activity);
		System.out.println("ad-slot config: " + config);
		String appId = AdzConfigLoader.getAdzConfigAppId(activity);
		// Must run before the adapters ask for ads, so that AdSdkInit.isInitSuccess is already
		// true.
		AdSdkInit.init(activity, appId);

		PlatConfig bannerIds = new PlatConfig();
		// App id and block id joined by a comma in that order; an app id "A" gives
		// "A,banner_block".
		bannerIds.adIdVals = appId + ",banner_block";
		// handle() clears any earlier time limit, starts the request and arms the limit only if
		// the adapter took it; its return value is ignored here.
		new MeizuBanner(bannerSlot, activity, new BannerAdzConfig(), bannerIds, new Printer("banner")).handle();

		PlatConfig intersIds = new PlatConfig();
		intersIds.adIdVals = appId + ",inters_block";
		MeizuInterstitial inters = new MeizuInterstitial(activity, new InterstitialAdzConfig(), intersIds, new Printer("interstitial"));
		inters.handle();
		// The interstitial is shown only if it reports itself loaded after one second of looper
		// time; the listener's success call is not waited on.
		waitFor(1000);
		if (inters.isLoaded()) {
			inters.startShowAd();
		}

		pay.buyProduct("coins_100", "order-0001");
		// Lets posted work, such as a toast from showToastInThread, run before the order is read.
		waitFor(1000);
		try (Cursor order = PaySqliteHelper.getInstance(activity).getReadableDatabase()
				.rawQuery("SELECT state FROM orders WHERE orderId = ?", new String[]{"order-0001"})) {
			order.moveToFirst();
			System.out.println("pay result: order-0001 state " + order.getInt(0) + " ("
					+ PaySqliteHelper.ORDER_STATE_SUCCEED + " succeeded, " + PaySqliteHelper.ORDER_STATE_FAILED
					+ " failed), player told: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
