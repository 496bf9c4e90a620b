/*
 * A subclass fixes its name and priority once in the constructor and answers isEnabled itself; the
 * name is its key in MonitorRegistry.
 */
package monitoring;

/**
 * A named condition the app watches (e.g. connectivity), kept by {@link registry.MonitorRegistry}.
 */
public abstract class Monitor {

    private final String name;
    private final int priority;

    protected Monitor(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public abstract boolean isEnabled();
}
