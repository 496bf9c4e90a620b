/*
 * Empty abstract base type for dashboard models; it declares no members.
 */
package com.evvato.amxremit.dashboard.model;

public abstract class BaseDashboardModel {

}
