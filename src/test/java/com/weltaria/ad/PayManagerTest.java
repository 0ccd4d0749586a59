/*
 * Robolectric tests of PayManager's purchase flow against a payment SDK whose next answer code a
 * test sets with MzGameCenterPlatform.answerNextPay. buy calls buyProduct, idles the main looper
 * so posted toasts appear, and returns the latest toast text. order reads PaySqliteHelper's orders
 * table directly to check what each purchase stored. setUp clears the helper's singleton by
 * reflection so it is rebuilt with this test's context, then initialises PayManager in
 * application, start activity and activity steps.
 */
package com.weltaria.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
	private PayManager payManager;

	@Before
	public void setUp() throws Exception {
		Field instance = PaySqliteHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Application app = RuntimeEnvironment.getApplication();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		payManager = PayManager.getInstance();
		payManager.initInApplication(app);
		payManager.initInStartAct(activity);
		payManager.init(activity);
	}

	/** The order's state and trade id, or null when it has no row. */
	private String order(String orderId) {
		try (Cursor c = PaySqliteHelper.getInstance(payManager.getContext()).getReadableDatabase()
				.rawQuery("SELECT state, tradeId, price FROM orders WHERE orderId = ?", new String[]{orderId})) {
			// The result reads state/tradeId/price. The expected strings show an empty tradeId,
			// since a null would print as the word null; the float price prints as, for example,
			// 6.0.
			return c.moveToFirst() ? c.getInt(0) + "/" + c.getString(1) + "/" + c.getFloat(2) : null;
		}
	}

	private String buy(String productId, String orderId) {
		// Resetting first makes a purchase without a toast return null instead of an earlier
		// toast's text.
		ShadowToast.reset();
		payManager.buyProduct(productId, orderId);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void paidOrderIsRecordedAsSucceeded() {
		// Code 0 counts as paid: no toast, the order is marked succeeded with price 6.0 for
		// coins_600, and the status is succeeded.
		MzGameCenterPlatform.answerNextPay(0);
		assertNull(buy("coins_600", "order-1"));
		assertEquals(PaySqliteHelper.ORDER_STATE_SUCCEED + "//6.0", order("order-1"));
		assertEquals(PayManagerTemplate.PAY_STATUS_SUCCEED, payManager.payStatus);
	}

	@Test
	public void unconfiguredProductFailsWithoutOrderOrToast() {
		// A product missing from the configuration fails before any order row or toast, and its
		// name reads as empty.
		assertNull(buy("gems_1", "order-2"));
		assertNull(order("order-2"));
		assertEquals(PayManagerTemplate.PAY_STATUS_FAILED, payManager.payStatus);
		assertEquals("", payManager.getProductName("gems_1"));
		assertEquals("600 Coins", payManager.getProductName("coins_600"));
	}

	@Test
	public void eachAnswerCodeHasItsOwnOutcome() {
		String failed = PaySqliteHelper.ORDER_STATE_FAILED + "//1.0";
		// Without a set code the payment fails; the toast appends the SDK's message to a fixed
		// failure text, and the order is marked failed.
		assertEquals("支付失败,stand-in: no payment made", buy("coins_100", "unpaid"));
		assertEquals(failed, order("unpaid"));
		MzGameCenterPlatform.answerNextPay(2);
		// Code 2 is a user cancel, with its own text and a failed order; code 6 is a repeated
		// payment, of which only the toast is checked.
		assertEquals("用户取消支付", buy("coins_100", "cancelled"));
		assertEquals(failed, order("cancelled"));
		MzGameCenterPlatform.answerNextPay(6);
		assertEquals("重复支付", buy("coins_100", "twice"));
		MzGameCenterPlatform.answerNextPay(-1);
		// Code -1 gives no toast, leaves the order new and the status paying.
		assertNull(buy("coins_100", "sms"));
		assertEquals(PaySqliteHelper.ORDER_STATE_NEW + "//1.0", order("sms"));
		assertEquals(PayManagerTemplate.PAY_STATUS_PAYING, payManager.payStatus);
	}

	@Test
	public void oldBuyProductOnlyTellsThePlayer() {
		// The one-argument buyProduct returns an empty string and only posts a toast asking
		// developers to switch to the new call; the status becomes failed.
		assertEquals("", payManager.buyProduct("coins_100"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("支付方式已弃用，请游戏开发同学换成新的调用方式", ShadowToast.getTextOfLatestToast());
		assertEquals(PayManagerTemplate.PAY_STATUS_FAILED, payManager.payStatus);
	}
}
