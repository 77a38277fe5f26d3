/*
 * Pairs a client handle with its Paho client, plus the queue and connect flag that Mqtt reads and
 * writes directly.
 */
package cn.garberio.mqtt;

import java.util.ArrayList;
import java.util.List;

/**
 * One connection to the broker: its client and the messages published before it was connected, which go out
 * once it is.
 */
public class Connection {
    private final String clientHandle;
    private final MqttConnectionClient client;
    /**
     * Each entry is {topic, message}; Mqtt locks on the list itself, since Paho's callback thread
     * drains it.
     */
    final List<String[]> pending = new ArrayList<>();
    boolean connecting;

    Connection(String clientHandle, MqttConnectionClient client) {
        this.clientHandle = clientHandle;
        this.client = client;
    }

    public String getClientHandle() {
        return clientHandle;
    }

    public MqttConnectionClient getClient() {
        return client;
    }
}
