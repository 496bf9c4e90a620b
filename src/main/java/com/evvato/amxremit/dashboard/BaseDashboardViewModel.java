/*
 * Empty abstract base for dashboard view models; it adds nothing to ViewModel.
 */
package com.evvato.amxremit.dashboard;

import com.evvato.amxremit.interfaces.ViewModel;

public abstract class BaseDashboardViewModel implements ViewModel {

}
