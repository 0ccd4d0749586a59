/*
 * Connects the shared pay template to the MzGameCenterPlatform SDK. Lifecycle hooks forward to the
 * SDK, and a purchase goes buyProduct(productId, orderID) → getProductNo → doBuyProduct, which
 * records the order, builds an MD5-signed Bundle and calls singlePay. The field mPayProductIdx
 * carries the looked-up index between these steps, so doBuyProduct must only run after it holds a
 * valid index. The SDK reports back through mzPayListener, which maps its result codes to
 * platSucceed or payFailed.
 */
package com.weltaria.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.offline.core.MzPluginConfig;
import com.meizu.gamesdk.utils.MD5Utils;
import com.weltaria.common.UserApp;
import com.weltaria.common.login.LoginInfo;
import com.weltaria.common.utils.NumberParser;

public class PayManager extends PayManagerTemplate {
	private static PayManager payManager = null;
	private String TAG = "DBT-PayManager";
	int mPayProductIdx = -1;
	/**
	 * Linear search by exact string match that returns the first matching index, or -1 when the id
	 * is absent. For example, with ids {"a","b"}, "b" gives 1 and "c" gives -1.
	 */
	public int getProductNo(String productId) {
		int retIdx = -1;
		for(int index = 0; index < ProductConfig.productIds.length; index++) {
			if(ProductConfig.productIds[index].equals(productId)) {
				retIdx = index;
				break;
			}
		}
		return retIdx;
	}

	/**
	 * Creates one shared instance on the first call and returns that same instance afterwards.
	 */
	public static PayManager getInstance() {
		if(payManager == null) {
			payManager = new PayManager();
		}
		return payManager;
	}

	
	@Override
	public int getMarketType() {
		return 10;
	}
	
	@Override
	public void initInApplication(Application application) {
		super.initInApplication(application);
		log("initInApplication");
		MzPluginConfig.attachBaseContext(application);
		MzPluginConfig.onCreate();
	}
	
	@Override
	public void initInStartAct(Context context) {
		super.initInStartAct(context.getApplicationContext());
		log("initInStartAct");
		// Passes the application context rather than the Context given to this method.
		MzGameCenterPlatform.init(context.getApplicationContext(), "YOUR_APP_ID", "YOUR_APP_KEY");
	}
	
	@Override
	public void init(Context context) {
		super.init(context);
		log("init");
		// The cast requires an Activity, and any other Context throws ClassCastException here.
		MzGameCenterPlatform.onActivityCreate((Activity) context);
	}
	
	@Override
	public void init(Context context, boolean isLogin) {
		super.init(context);
		log("init---isLogin:" + isLogin);
		MzGameCenterPlatform.onActivityCreate((Activity) context);
	}
	
	@Override
	public void resume() {
		super.resume();
	}
	
	@Override
	public void pause() {
		super.pause();
	}
	
	@Override
	public void stop() {
		super.stop();
	}
	
	@Override
	public void exit(Context context) {
		super.exit(context);
	}

	@Override
	public String getPlatKey() {
		return "YOUR_APP_SECRET";
	}

	@Override
	public String buyProduct(String productId) {
		// Moves straight from started to failed, so this overload never reaches the SDK and always
		// returns an empty string.
		setPayStatus(PAY_STATUS_STARTED);				
		setPayStatus(PAY_STATUS_FAILED);
		
		UserApp.showToastInThread(mContext, "支付方式已弃用，请游戏开发同学换成新的调用方式", false);
		return "";
	}
	
	@Override
	public void buyProduct(String productId, String orderID) {
		setPayStatus(PAY_STATUS_STARTED);
		
		mPayProductIdx = getProductNo(productId);
		
		// An unconfigured product fails the order before anything is stored or sent to the SDK.
		if(mPayProductIdx < 0) {
			payFailed(orderID, "警告,购买商品未配置,平台组程序员修改", false);
			return;
		}
		doBuyProduct(orderID); 
		// Runs once doBuyProduct has handed off to the SDK, not after the payment completes.
		UserApp.setAllowShowInter(false);
	}
	
	public void doBuyProduct(String orderID) {
		log("doBuyProduct---orderID:" + orderID);
		newOrderInsertDB(orderID);
		// All four config arrays are read at the same index, so they must stay equal in length and
		// aligned in order.
		String cpInfo = ProductConfig.productIds[mPayProductIdx];
		String price = ProductConfig.productPrices[mPayProductIdx];
		String productSubject = ProductConfig.productNames[mPayProductIdx];
		String productBody = ProductConfig.productBodies[mPayProductIdx];
		String productId = "001";
		
		// One timestamp feeds both the signed string and the Bundle, so the two agree.
		long currentTime = System.currentTimeMillis();
		
		// 参数按名称升序拼接后加上密钥做签名
		StringBuilder sb = new StringBuilder();
		// Keys are appended in ascending name order, from app_id through cp_order_id, create_time
		// and the rest to user_info. Reordering or renaming them, or changing a value here without
		// changing the Bundle to match, changes the MD5 that is sent as sign.
		sb.append("app_id=").append("YOUR_APP_ID").append("&");
		sb.append("cp_order_id=").append(orderID).append("&");
		sb.append("create_time=").append(currentTime).append("&");
		sb.append("pay_type=").append("0").append("&");
		sb.append("product_body=").append(productBody).append("&");
		sb.append("product_id=").append(productId).append("&");
		sb.append("product_subject=").append(productSubject).append("&");
		sb.append("total_price=").append(price).append("&");
		sb.append("user_info=").append(cpInfo);
		// The secret follows a colon after the last pair instead of being added as another
		// key=value.
		sb.append(":").append("YOUR_APP_SECRET");
		String sourceStr = sb.toString();
		String sign = MD5Utils.sign(sourceStr);
		Bundle payInfo = new Bundle();  
        payInfo.putString("orderAppid", "YOUR_APP_ID");    // 应用id  
        payInfo.putString("cpInfo", cpInfo);           // 开发者信息  
        payInfo.putString("amount", price);                 // 此次计费的总金额  
        payInfo.putString("orderId", orderID);            // 订单号  
        payInfo.putString("productBody", productBody);        // 商品描述  
        payInfo.putString("productId", productId);           // 商品ID  
        payInfo.putString("productSubject", productSubject);    // 商品名称  
        payInfo.putInt("payType", 0);                      // 支付类型  
        payInfo.putString("sign", sign);                    // 签名  
        payInfo.putString("signType", "md5");         //   签名方式（加密方式）  
        payInfo.putBoolean("dis_sms", true);  
        payInfo.putLong("createTime", currentTime);       // 设置订单时间戳  
        payInfo.putInt("payChannel", 0);                  // 支付通道
        
		
		MzGameCenterPlatform.singlePay((Activity)getContext(), payInfo, mzPayListener);
		
		// Set as soon as singlePay returns; the final status arrives later through mzPayListener.
		setPayStatus(PAY_STATUS_PAYING);
	}
	
	@Override
	public String getProductName(String productId) {
		int index = getProductNo(productId);
		// Guards against both a -1 lookup and a names array that is shorter than the id array.
		if(index >= 0 && ProductConfig.productNames.length > index) {
			return ProductConfig.productNames[index];
		} else {
			return "";
		}
	}
	
	private void newOrderInsertDB(String orderID) {
		PayOrder order = new PayOrder();
		order.orderId = orderID;
		order.tradeId = "";
		order.productId = ProductConfig.productIds[mPayProductIdx];
		order.productName = ProductConfig.productNames[mPayProductIdx];
		// An unparsable price is stored as 0.0 instead of failing the insert.
		order.price = (float)NumberParser.toDouble(ProductConfig.productPrices[mPayProductIdx], 0.0);
		PaySqliteHelper.getInstance(mContext).insertOrder(order);
	}
	
	private void log(String message) {
		UserApp.LogD(TAG, message);
	}
	
	MzPayListener mzPayListener = new MzPayListener() {
		
		@Override
		public void onPayResult(int code, Bundle info, String errorMsg) {
			log("onPayResult---code:" + code + ",errorMsg:" + errorMsg);
			// Stays null when the SDK passes no Bundle, and that null is then handed to
			// platSucceed or payFailed.
			String orderId = null;
			if(info != null) {
				orderId = info.getString("orderId");
			}
			
			if(code == 0) {
				platSucceed(orderId, "");
				// Returning here skips the trailing log on success.
				return;
			} else if(code == -1) {
				// Code -1 only logs, so this branch leaves the pay status unchanged.
				UserApp.LogD("短信支付:" + orderId);
			} else if(code == 2) {
				payFailed(orderId, "用户取消支付", true);
			} else if(code == 6) {
				payFailed(orderId, "重复支付", true);
			} else if(code == 5) {
				payFailed(orderId, "支付失败," + errorMsg, true);
			} else {
				payFailed(orderId, "支付失败," + errorMsg, true);
			}
			
			// Reached for every nonzero code.
			log(errorMsg + code);
		}
	};

	@Override
	public void thirdUserLogin(LoginInfo loginInfo) {
		
	}
}
