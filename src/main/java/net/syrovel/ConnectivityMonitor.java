/*
 * Wraps Android's ConnectivityManager in a Monitor named after this class. create builds a monitor
 * and registers it with MonitorRegistry, and isEnabled always reports true.
 */
package net.syrovel;

import android.content.Context;
import android.net.ConnectivityManager;

import monitoring.Monitor;
import registry.MonitorRegistry;

public class ConnectivityMonitor extends Monitor {

  private final ConnectivityManager connectivityManager;

  public ConnectivityMonitor(Context context) {
    super(ConnectivityMonitor.class.getSimpleName(), 998);
    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  /**
   * Use this instead of the constructor when the monitor must be registered, because the
   * constructor alone does not register it.
   */
  public static ConnectivityMonitor create(Context context) {
    ConnectivityMonitor monitor = new ConnectivityMonitor(context);
    MonitorRegistry.register(monitor);
    return monitor;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

}
