/*
 * Login fills the static credentials, topic and client id; connectAction and publish then look up
 * or create the Connection for that id and broker. Connecting installs a callback that, after
 * every connect or automatic reconnect, subscribes the topic and drains the connection's pending
 * queue. The same callback passes arriving payloads to the client's deliver. The public methods
 * lock on the class, and the pending list has its own lock because Paho's callback thread drains
 * it as well.
 */
package cn.garberio.mqtt;

import android.content.Context;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.nio.charset.StandardCharsets;

/**
 * The user's MQTT session: the credentials and the user's own topic that login hands over, a connection that
 * subscribes that topic (every message on it is posted as a String on the default EventBus), and publishing.
 * The broker's address is the system property shop.mqtt.broker (default tcp://127.0.0.1:1883).
 */
public class Mqtt {
    public static final String BROKER_PROPERTY = "shop.mqtt.broker";
    public static final String DEFAULT_BROKER = "tcp://127.0.0.1:1883";
    private static final String TAG = "Mqtt";

    /**
     * A null or empty user name or password is left out of the connect options, and an empty topic
     * skips subscribing.
     */
    public static String userName = "";
    public static String password = "";
    public static String topic = "";
    public static String clientId = "";

    public static void setUserName(String userName) {
        Mqtt.userName = userName;
    }

    public static void setPassword(String password) {
        Mqtt.password = password;
    }

    public static void setTopic(String topic) {
        Mqtt.topic = topic;
    }

    public static void setClientId(String clientId) {
        Mqtt.clientId = clientId;
    }

    /** Connects to the broker with the current credentials (once per client id) and subscribes the topic. */
    public static synchronized void connectAction(Context context) {
        final Connection connection = connection(context);
        // A connect already under way returns here; messages queued meanwhile are sent by its
        // connectComplete.
        if (connection == null || connection.connecting) {
            return;
        }
        final MqttConnectionClient client = connection.getClient();
        // When already connected only the subscribe runs, so a topic set since the connect is
        // picked up.
        if (client.isConnected()) {
            subscribe(client);
            return;
        }
        MqttConnectOptions options = new MqttConnectOptions();
        // With a clean session the broker drops subscriptions on each connect, which is why
        // connectComplete subscribes every time; the timeout is in seconds.
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        options.setConnectionTimeout(10);
        if (userName != null && !userName.isEmpty()) {
            options.setUserName(userName);
        }
        if (password != null && !password.isEmpty()) {
            options.setPassword(password.toCharArray());
        }
        // Set before connecting so the first connect and the first message already reach this
        // callback.
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                subscribe(client);
                flush(connection);
            }

            @Override
            public void connectionLost(Throwable cause) {
                Log.d(TAG, "connection lost: " + cause);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                client.deliver(new String(message.getPayload(), StandardCharsets.UTF_8));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        try {
            // Raised before connect and lowered on success, on failure or on a thrown exception,
            // so a failed attempt does not block later calls.
            connection.connecting = true;
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    connection.connecting = false;
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    connection.connecting = false;
                    Log.d(TAG, "connect failed: " + exception);
                }
            });
        } catch (MqttException e) {
            connection.connecting = false;
            Log.d(TAG, "connect failed: " + e);
        }
    }

    /** Publishes msg on topic; before the connection is up the message waits and goes out once it is. */
    public static synchronized void publish(Context context, String topic, String msg) {
        Connection connection = connection(context);
        if (connection == null) {
            return;
        }
        synchronized (connection.pending) {
            // Queued in every case, so the message leaves either through flush right away or
            // through connectComplete after the connect.
            connection.pending.add(new String[]{topic, msg});
        }
        if (connection.getClient().isConnected()) {
            flush(connection);
        } else {
            connectAction(context);
        }
    }

    private static Connection connection(Context context) {
        String id = clientId == null ? "" : clientId;
        String broker = System.getProperty(BROKER_PROPERTY, DEFAULT_BROKER);
        Connections connections = Connections.getInstance(context);
        String handle = id + broker;
        Connection connection = connections.getConnections().get(handle);
        if (connection == null) {
            try {
                connection = new Connection(handle, new MqttConnectionClient(broker, id));
            } catch (MqttException e) {
                Log.d(TAG, "no client: " + e);
                // A null result makes connectAction and publish return at once, so a message being
                // published is dropped.
                return null;
            }
            connections.addConnection(connection);
        }
        return connection;
    }

    private static void subscribe(MqttConnectionClient client) {
        if (topic == null || topic.isEmpty()) {
            return;
        }
        try {
            client.subscribe(topic, 1);
        } catch (MqttException e) {
            Log.d(TAG, "subscribe failed: " + e);
        }
    }

    private static void flush(Connection connection) {
        synchronized (connection.pending) {
            // Stops when the client drops, leaving the rest for the next connectComplete. Each
            // message is removed before it is published, so a failed publish is logged and not
            // queued again.
            while (!connection.pending.isEmpty() && connection.getClient().isConnected()) {
                String[] message = connection.pending.remove(0);
                try {
                    // QoS 1 gives at-least-once delivery, and the broker does not retain the
                    // message.
                    connection.getClient().publish(message[0], message[1].getBytes(StandardCharsets.UTF_8), 1, false);
                } catch (MqttException e) {
                    Log.d(TAG, "publish failed: " + e);
                }
            }
        }
    }
}
