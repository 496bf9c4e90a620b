/*
 * Identity of an instance; ComponentProvider keys each repository and event store by instanceId,
 * so objects with equal ids share storage. isDefaultInstance defaults to true.
 */
package analytics.data

/**
 * Identifies one SDK instance: its own id and the app id it reports under, and whether it is the
 * default instance.
 */
class InstanceMeta(
    val instanceId: String,
    val isDefaultInstance: Boolean = true
) {
    /** Instances are created per app id, so the app id is the instance id. */
    val appId: String get() = instanceId

    override fun toString(): String = "InstanceMeta(instanceId=$instanceId, isDefaultInstance=$isDefaultInstance)"
}
