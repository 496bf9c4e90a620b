/*
 * A static ConcurrentHashMap keyed by each monitor's name, so register can run from several
 * threads at once; a null monitor fails on getName.
 */
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import monitoring.Monitor;

/**
 * Holds the app's monitors by name; registering a monitor under a taken name replaces the old one.
 */
public final class MonitorRegistry {

    private static final Map<String, Monitor> MONITORS = new ConcurrentHashMap<>();

    private MonitorRegistry() {
    }

    public static void register(Monitor monitor) {
        MONITORS.put(monitor.getName(), monitor);
    }
}
