/*
 * Holds an app's version name and its numeric version code together.
 */
package analytics.data

class AppVersionInfo(
    val versionName: String,
    val versionCode: Int,
)
