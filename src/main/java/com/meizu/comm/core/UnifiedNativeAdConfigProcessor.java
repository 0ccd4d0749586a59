/*
 * Loads the native ad configuration and shares the result among callers. loadConfig queues the
 * callback and schedules a task on one thread shared by all instances. That task waits while
 * another load is in flight and hands an already loaded container to the queued callbacks. For
 * five minutes after the third failure it refuses without a request. Otherwise it starts a network
 * request with this object as the callback. onSuccess and onFailure record the outcome, wake
 * waiting tasks through lock and drain the queue, with state and failure data shared between the
 * worker and the thread delivering the result.
 */
package com.meizu.comm.core;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UnifiedNativeAdConfigProcessor implements ConfigCallback<ConfigContainer> {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private volatile ConfigContainer config;

    private volatile int state = 0; // 0: 正常, 11: 配置加载进行中, 12: 已完成加载, 13: 加载失败

    private volatile int failCount = 0; // 失败次数

    private String lastError; // 最近一次加载失败的详情

    /**
     * Set only when the count reaches exactly 3, so later failures do not extend the five-minute
     * window.
     */
    private volatile long failTime = 0L;

    private final Object lock = new Object();

    /**
     * Callbacks wait here until the next success or failure drains them, and each one is called
     * once and removed.
     */
    private volatile ConcurrentLinkedQueue<ConfigCallback<ConfigContainer>> pendingCallbacks = new ConcurrentLinkedQueue<>();

    private synchronized void resetFailures() {
        this.failCount = 0;
        this.lastError = "";
        this.failTime = 0L;
    }

    private synchronized void markFailed(String errorMessage) {
        this.state = 13;
        this.lastError = errorMessage;
        this.failCount++;
        if(failCount == 3) {
            this.failTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onFailure(final int errorCode, final String errorMessage) {
        // 试图让出等待锁的队列
        notifyWaiters();

        SdkLogger.error("MeiZuAds_UnifiedNativeAdConfigProcessor", "Fail to loadAd ads config, error code is " + errorCode + ", detail message is " + errorMessage);

        markFailed(errorMessage);

        dispatchFailure(errorCode, errorMessage);
    }

    /**
     * Drains under this object's monitor, which loadConfig also holds, so no callback can be
     * queued mid-drain. The callbacks themselves run while that monitor is held.
     */
    private void dispatchSuccess() {
        synchronized (this) {
            while(!pendingCallbacks.isEmpty()) {
                ConfigCallback<ConfigContainer> callback = pendingCallbacks.poll();
                if(callback != null) {
                    callback.onSuccess(config);
                }
            }
        }
    }

    private void dispatchFailure(int code, String msg) {
        synchronized (this) {
            while(!pendingCallbacks.isEmpty()) {
                ConfigCallback<ConfigContainer> callback = pendingCallbacks.poll();
                if(callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        }
    }

    /**
     * notifyAll requires holding lock, which the synchronized block provides. It wakes tasks
     * blocked in the wait loop.
     */
    private void notifyWaiters() {
        synchronized (lock) {
            try {
                lock.notifyAll();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(final ConfigContainer config) {
        if (config.isValid()) {
            SdkLogger.debug("MeiZuAds_UnifiedNativeAdConfigProcessor", "Load ads config success, go back.");
            // Stored before the loaded state is published, so a woken task never hands out null.
            this.config = config;
            this.state = 12;
            // 试图让出等待锁的队列
            notifyWaiters();
            resetFailures();

            dispatchSuccess();
        } else {
            final String errMsg = "Network access successful, but data content invalid.";
            SdkLogger.error("MeiZuAds_UnifiedNativeAdConfigProcessor", "Fail to loadAd ads config: " + errMsg);

            markFailed(errMsg);

            // 试图让出等待锁的队列
            notifyWaiters();

            dispatchFailure(5001, errMsg);
        }
    }

    public synchronized void loadConfig(final ConfigCallback<ConfigContainer> callback) {
        SdkLogger.info("MeiZuAds_UnifiedNativeAdConfigProcessor", "Load config for unified native ads.");

        if (callback != null) {
            SdkLogger.info("MeiZuAds_UnifiedNativeAdConfigProcessor", "Load config for unified native ads 2.");
            this.pendingCallbacks.add(callback);
        }

        // Every call schedules a task, even when the config is already loaded. With one worker
        // thread, tasks run strictly one after another.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    // Each wait lasts at most 5000 ms, and the loop rechecks state, so a missed
                    // notification delays the task by five seconds at most per round. The loop
                    // only ends once a result moves state away from 11.
                    while (state == 11) {
                        try {
                            SdkLogger.info("MeiZuAds_UnifiedNativeAdConfigProcessor", "Blocking current thread, waiting for loading completed.");
                            lock.wait(5000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (state == 12) {
                    SdkLogger.debug("MeiZuAds_UnifiedNativeAdConfigProcessor", "Load config success, go back 2.");
                    dispatchSuccess();
                    return;
                } else if(state == 13 && failCount >= 3) {
                    if ((System.currentTimeMillis() - failTime) <= 300000L) {
                        dispatchFailure(5001, lastError);
                        return;
                    } else {
                        resetFailures();
                    }
                }

                SdkLogger.info("MeiZuAds_UnifiedNativeAdConfigProcessor", "Start to loadAd network ads config.");
                // State is set to 11 before the request, so tasks that run after this one block in
                // the wait loop instead of sending a second request.
                state = 11;
                AdsConfigRequester.getInstance().requestConfig(4, "", false, UnifiedNativeAdConfigProcessor.this);
            }
        });
    }
}
