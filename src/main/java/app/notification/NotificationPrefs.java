/*
 * Wraps one private SharedPreferences file holding the push token and two topic sets; each getter
 * returns null when its key was never written.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

//Shared Preference class to save the Notification Token and topic lists
public class NotificationPrefs {
    private final String tokenKey= "NOTIFICATION_TOKEN";
    private final String topicListKey= "TOPIC_LIST";
    private final String unsubscribeTopicListKey= "UNSUBSCRIBE_TOPIC_LIST";
    private final String prefsName="notificationPref";
    private final String latitudeKey="LATITUDE";
    private final String longitudeKey="LONGITUDE";
    private final String locationTopicKey="LOCATION_TOPIC";
    private final String notifyRangeKey="NOTIFY_RANGE";

    /**
     * Static, so every new instance replaces it and all instances read through the last one; all
     * of them open the same file.
     */
    private static SharedPreferences prefs;

    public NotificationPrefs(Context context){
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public String getLocationTopic(){
        return prefs.getString(locationTopicKey, null);
    }

    //return token
    public String getNotificationToken(){
        return prefs.getString(tokenKey, null);
    }

    public Set<String> getTopicList(){
        // The returned set should not be modified in place; copy it before changing it and saving
        // it with setTopicList.
        return prefs.getStringSet(topicListKey,null);
    }

    public Set<String> getUnsubscribeTopicList(){
        return prefs.getStringSet(unsubscribeTopicListKey,null);
    }

    public void setNotificationToken(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(tokenKey, token);
        // apply updates memory at once and writes to disk in the background; passing null removes
        // the key.
        editor.apply();
    }

    public void setTopicList(Set<String> topics) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(topicListKey, topics);
        editor.apply();

    }

    public void setUnsubscribeTopicList(Set<String> topics) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(unsubscribeTopicListKey, topics);
        editor.apply();
    }
}
