/*
 * Holds one lazily created registry mapping client handles to Connection objects; Mqtt looks
 * handles up there and adds new ones.
 */
package cn.garberio.mqtt;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's MQTT connections, by client handle (client id and broker address).
 */
public class Connections {
    private static Connections instance;
    private final Map<String, Connection> connections = new HashMap<>();

    private Connections() {
    }

    /**
     * Locked on the class so that two first calls still create one registry; the map it hands out
     * is live, not a copy.
     */
    public static synchronized Connections getInstance(Context context) {
        if (instance == null) {
            instance = new Connections();
        }
        return instance;
    }

    public Map<String, Connection> getConnections() {
        return connections;
    }

    void addConnection(Connection connection) {
        connections.put(connection.getClientHandle(), connection);
    }
}
