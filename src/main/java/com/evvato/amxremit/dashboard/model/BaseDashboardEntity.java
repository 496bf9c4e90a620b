/*
 * Empty abstract base type for dashboard entities; it declares no members.
 */
package com.evvato.amxremit.dashboard.model;

public abstract class BaseDashboardEntity {

}
