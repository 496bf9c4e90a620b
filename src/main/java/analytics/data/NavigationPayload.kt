/*
 * Carries an activity name together with an optional URI and an optional extras bundle.
 */
package analytics.data

import android.net.Uri
import android.os.Bundle

class NavigationPayload(val activityName: String, val uri: Uri?, val extras: Bundle?)
