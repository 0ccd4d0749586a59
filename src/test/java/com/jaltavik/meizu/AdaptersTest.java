/*
 * Robolectric tests that drive the banner, interstitial, native interstitial, reward video and
 * splash adapters against ad SDK classes that answer each load LOAD_MILLIS later on the main
 * looper. One Recorder serves as every adapter's listener and appends a word per callback to the
 * shared events list. idle advances the main looper's clock, then returns and clears what was
 * recorded, so each assertion sees only one time window's events. Before each test, setUp builds a
 * fresh activity with an empty FrameLayout root and initialises the SDK.
 */
package com.jaltavik.meizu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.adsdk.config.AdRequestParam;
import com.adsdk.config.AdzConfigItem;
import com.adsdk.config.PlatConfig;
import com.adsdk.config.SplashAdzConfig;
import com.adsdk.track.AdTrackInfo;
import com.jaltavik.config.BannerAdzConfig;
import com.jaltavik.config.InterstitialAdzConfig;
import com.jaltavik.listener.BannerAdapterListener;
import com.jaltavik.listener.InterstitialAdapterListener;
import com.jaltavik.listener.SplashAdapterListener;
import com.meizu.ads.AdStandIn;
import com.meizu.ads.rewardvideo.RewardVideoAd;
import com.meizu.ads.splash.SplashAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	private final List<String> events = new ArrayList<>();
	private Activity activity;
	private FrameLayout root;

	/**
	 * onCloseAd and onCloseVideoAd both record "close", so an assertion cannot tell which close
	 * path ran; fail messages and reward strings are dropped.
	 */
	private class Recorder implements BannerAdapterListener, InterstitialAdapterListener, SplashAdapterListener, AdRequestParam.AdListener {
		public void onRequestAdSuccess() { events.add("success"); }
		public void onRequestAdFail(String msg) { events.add("fail"); }
		public void onShowAd() { events.add("show"); }
		public void onClickAd() { events.add("click"); }
		public void onCloseAd() { events.add("close"); }
		public void onVideoStarted() { events.add("started"); }
		public void onVideoCompleted() { events.add("completed"); }
		public void onVideoRewarded(String reward) { events.add("rewarded"); }
		public void onCloseVideoAd() { events.add("close"); }
	}

	private final Recorder listener = new Recorder();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		root = new FrameLayout(activity);
		activity.setContentView(root);
		AdSdkInit.init(activity, "YOUR_APP_ID");
	}

	private static PlatConfig plat(String ids) {
		PlatConfig config = new PlatConfig();
		// The tests build adIdVals as "appId,blockId"; requestsAreRefused shows that a value
		// without the comma, or with an empty app id, is refused.
		config.adIdVals = ids;
		return config;
	}

	/** Runs what the main thread has due in the next milliseconds; answers the events since the last call. */
	private String idle(long millis) {
		// idleFor runs only tasks due inside the window, so idle(LOAD_MILLIS - 1) leaves a load
		// unanswered and a following idle(1) delivers it, as the splash test relies on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		String seen = String.join(",", events);
		events.clear();
		return seen;
	}

	private MeizuBanner banner(BannerAdzConfig config) {
		return new MeizuBanner(root, activity, config, plat("YOUR_APP_ID,banner"), listener);
	}

	@Test
	public void bannerShowsInItsContainerAndItsTimeLimitStops() {
		MeizuBanner banner = banner(new BannerAdzConfig());
		assertTrue(banner.handle());
		// handle only starts the request; once the load answers, success and show arrive together,
		// so the banner shows without a startShowAd call.
		assertEquals("success,show", idle(AdStandIn.LOAD_MILLIS));
		((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
		// The adapter is expected to wrap the ad view in its own container at root index 0; idling
		// 10 seconds checks that a succeeded request is not later timed out or removed.
		assertEquals("click", idle(10000));
		assertFalse(banner.isTimeOut);
		assertEquals(1, root.getChildCount());
	}

	@Test
	public void requestsAreRefusedForBadIdsNoSdkOrAFinishingActivity() throws Exception {
		InterstitialAdzConfig config = new InterstitialAdzConfig();
		// A value without a block id and one with an empty app id are both refused at once.
		assertFalse(new MeizuInterstitial(activity, config, plat("YOUR_APP_ID"), listener).handle());
		assertFalse(new MeizuInterstitial(activity, config, plat(",inters"), listener).handle());
		// The SDK's private static init flag is cleared by reflection to test the uninitialised
		// case; set takes null as the target because the field is static.
		Field init = AdSdkInit.class.getDeclaredField("isInitSuccess");
		init.setAccessible(true);
		init.set(null, false);
		MeizuInterstitial refused = new MeizuInterstitial(activity, config, plat("YOUR_APP_ID,inters"), listener);
		assertFalse(refused.handle());
		AdSdkInit.init(activity, "YOUR_APP_ID");
		activity.finish();
		assertFalse(refused.handle());
		// Refused requests must schedule nothing: no callbacks and no time-limit expiry over 10
		// seconds.
		assertEquals("", idle(10000));
		assertFalse(refused.isTimeOut);
	}

	@Test
	public void noAdIsAFailureAndTakesTheBannerContainerAway() {
		AdStandIn.answerNoAdNext();
		assertTrue(banner(new BannerAdzConfig()).handle());
		assertEquals("fail", idle(AdStandIn.LOAD_MILLIS));
		assertEquals(0, root.getChildCount());
	}

	@Test
	public void timeLimitEndsTheRequestAndDropsALateResult() {
		BannerAdzConfig config = new BannerAdzConfig();
		// With reqOutTime 0.1 the limit is expected to fire within idle(100), before the load
		// answers at LOAD_MILLIS, 300 ms; the timeout itself reports no fail event.
		config.reqOutTime = 0.1;
		MeizuBanner banner = banner(config);
		assertTrue(banner.handle());
		assertEquals("", idle(100));
		assertTrue(banner.isTimeOut);
		assertEquals(0, root.getChildCount());
		// The load still answers later, but its result must be dropped with no success or show.
		assertEquals("", idle(AdStandIn.LOAD_MILLIS));
	}

	@Test
	public void interstitialShowsInADialogAndClosesWithIt() {
		MeizuInterstitial inters = new MeizuInterstitial(activity, new InterstitialAdzConfig(), plat("YOUR_APP_ID,inters"), listener);
		assertTrue(inters.handle());
		assertEquals("success", idle(AdStandIn.LOAD_MILLIS));
		assertTrue(inters.isLoaded());
		inters.startShowAd();
		ShadowDialog.getLatestDialog().dismiss();
		assertEquals("show,close", idle(0));
	}

	@Test
	public void videoRewardsOnlyAPlayedClose() {
		MeizuRewardVideo video = new MeizuRewardVideo(activity, new AdRequestParam(new AdzConfigItem(), listener),
				plat("YOUR_APP_ID,video"), new AdTrackInfo());
		assertTrue(video.handle());
		assertEquals("success", idle(AdStandIn.LOAD_MILLIS));
		assertTrue(video.isLoaded());
		video.startShowAd();
		ShadowDialog.getLatestDialog().dismiss();
		// Dismissing before the play time ends gives started and close, but no completed or
		// rewarded.
		assertEquals("started,close", idle(0));

		video.handle();
		idle(AdStandIn.LOAD_MILLIS);
		video.startShowAd();
		// Idling PLAY_MILLIS lets playback reach its end, after which closing also brings the
		// reward.
		idle(RewardVideoAd.PLAY_MILLIS);
		ShadowDialog.getLatestDialog().dismiss();
		assertEquals("completed,rewarded,close", idle(0));
	}

	@Test
	public void nativeInterstitialShowsADimmedOverlayThatItsButtonCloses() {
		MeizuNativeInterstitial inters = new MeizuNativeInterstitial(activity, new InterstitialAdzConfig(),
				plat("YOUR_APP_ID,native"), listener);
		assertTrue(inters.handle());
		assertEquals("success", idle(AdStandIn.LOAD_MILLIS));
		assertTrue(inters.isLoaded());
		inters.startShowAd();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The overlay is expected as the last child of the activity's content view, with a view of
		// id 1001 reporting clicks and the close button at index 1.
		ViewGroup overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		overlay.findViewById(1001).performClick();
		Button close = (Button) overlay.getChildAt(1);
		assertNotNull(close.getBackground());
		close.performClick();
		assertEquals("show,click,close", idle(0));
		assertEquals(null, overlay.getParent());
	}

	@Test
	public void splashSucceedsOnceItShowsAndClosesAfterItsCountdown() {
		MeizuSplash splash = new MeizuSplash(root, activity, new SplashAdzConfig(), plat("YOUR_APP_ID,splash"), listener);
		assertTrue(splash.handle());
		assertEquals("", idle(AdStandIn.LOAD_MILLIS - 1));
		// Unlike the other adapters, the splash reports success only together with show, at
		// exactly LOAD_MILLIS: one millisecond short gives nothing.
		assertEquals("success,show", idle(1));
		assertEquals(1, root.getChildCount());
		// COUNTDOWN_MILLIS later the splash closes itself and its view leaves root.
		assertEquals("close", idle(SplashAd.COUNTDOWN_MILLIS));
		assertEquals(0, root.getChildCount());
	}
}
