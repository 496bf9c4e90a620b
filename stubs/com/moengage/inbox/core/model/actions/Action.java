// Stand-in for MoEngage's inbox message action (not served by any registry).
package com.moengage.inbox.core.model.actions;

public abstract class Action {
}
