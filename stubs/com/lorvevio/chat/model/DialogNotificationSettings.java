// Stand-in for the chat SDK's per-dialog notification settings (not served by any registry).
package com.lorvevio.chat.model;

public class DialogNotificationSettings {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
