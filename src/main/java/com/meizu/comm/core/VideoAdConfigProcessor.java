/*
 * Loads the video ad configuration on one background thread and reports the outcome to each
 * caller's callback. The loadConfig task reuses a container that is already loaded. Otherwise it
 * marks the load in progress, sends the request with this singleton as callback and blocks on a
 * one-count latch for up to 15 seconds. onSuccess and onFailure store the result and count the
 * latch down. The task then reports success, the stored error, or a timeout with code 5004,
 * depending on state.
 */
package com.meizu.comm.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class VideoAdConfigProcessor implements ConfigCallback<ConfigContainer> {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private volatile int state = 0; // 0: 正常, 11: 配置加载进行中, 12: 已完成加载, 13: 加载失败

    /**
     * Each new load replaces it, and the callbacks count down whichever latch is current while
     * holding this object's monitor.
     */
    private CountDownLatch configLatch;

    private ConfigContainer config;

    private String errorMessage;

    private int errorCode;

    static final class SingletonHolder {
        private final static VideoAdConfigProcessor instance = new VideoAdConfigProcessor();
    }

    private VideoAdConfigProcessor() {
    }

    public static VideoAdConfigProcessor getInstance() {
        return VideoAdConfigProcessor.SingletonHolder.instance;
    }

    @Override
    public void onFailure(final int errorCode, final String errorMessage) {
        SdkLogger.error("MeiZuAds_VideoAdProcessor", "Fail to loadAd ads config: ErrorCode=" + errorCode + ", ErrorMessage=" + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        // errorCode and errorMessage are written before state becomes 13, so the task, which reads
        // them after seeing 13, gets this failure's values.
        synchronized (this) {
            this.state = 13;
            if(configLatch != null) {
                configLatch.countDown();
            }
        }
    }

    @Override
    public void onSuccess(final ConfigContainer configContainer) {
        if (configContainer.isValid()) {
            SdkLogger.info("MeiZuAds_VideoAdProcessor", "Load ads config successfully.");
            this.config = configContainer;
            this.state = 12;
            synchronized (this) {
                SdkLogger.info("MeiZuAds_VideoAdProcessor", "Load ads config successfully 2.");
                if(configLatch != null) {
                    SdkLogger.info("MeiZuAds_VideoAdProcessor", "Load ads config successfully 3.");
                    configLatch.countDown();
                }
            }
        } else {
            // An invalid container is reported as failure 5001 through onFailure, so state and
            // latch handling stay in one place.
            onFailure(5001, "Network access successful, but data content invalid.");
        }
    }

    public synchronized void loadConfig(final ConfigCallback<ConfigContainer> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                SdkLogger.info("MeiZuAds_VideoAdProcessor", "[type=3] Start a new loadAd config process...");

                // Once loaded, the container is reused for every later call without a new request,
                // and nothing in this class clears it.
                if(state == 12 && config != null) {
                    if(callback != null) {
                        callback.onSuccess(config);
                    }
                    return;
                }

                state = 11;

                // The latch is created after the state change and before the request, so a result
                // that arrives quickly counts down this latch.
                configLatch = new CountDownLatch(1);

                long startTime = System.currentTimeMillis();
                SdkLogger.info("开始请求视频配置： " + startTime);
                AdsConfigRequester.getInstance().requestConfig(3, "", false, VideoAdConfigProcessor.this);

                SdkLogger.info("视频配置请求已发送...");

                try {
                    // The result of await is ignored. The state read below decides what happens,
                    // and a state still at 11 means no answer came within 15 seconds.
                    configLatch.await(15, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                SdkLogger.info("加载视频配置等待时间: " + (System.currentTimeMillis() - startTime) + " ms.");

                if(state == 12) {
                    if(callback != null) {
                        callback.onSuccess(config);
                    }
                } else if(state == 13) {
                    if(callback != null) {
                        callback.onFailure(errorCode, errorMessage);
                    }
                } else if(state == 11) {
                    if(callback != null) {
                        callback.onFailure(5004, "Load config timeout.");
                    }
                }
            }
        });
    }
}
