/*
 * Extends the Paho async client with an on/off switch for forwarding messages to the UI; Mqtt's
 * callback calls deliver for every arriving payload.
 */
package cn.garberio.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

/**
 * The Paho client of one connection. While its resources are registered (from its first connect, and again
 * after registerResources) every message that arrives is posted as a String on the default EventBus, on the
 * main thread; after unregisterResources the connection stays up but its messages no longer reach the screens.
 */
public class MqttConnectionClient extends MqttAsyncClient {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Starts true, and is volatile because callers' threads write it while Paho's callback thread
     * reads it.
     */
    private volatile boolean registered = true;

    public MqttConnectionClient(String serverURI, String clientId) throws MqttException {
        super(serverURI, clientId, new MemoryPersistence());
    }

    public void registerResources(Context context) {
        registered = true;
    }

    public void unregisterResources() {
        registered = false;
    }

    void deliver(final String message) {
        if (!registered) {
            return;
        }
        // EventBus.post thus runs on the main thread, not on Paho's thread; a message already
        // posted is still delivered even if unregisterResources follows.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(message);
            }
        });
    }
}
