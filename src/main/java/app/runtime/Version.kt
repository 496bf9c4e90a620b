/*
 * Represents a major.minor.patch version with each part from 0 to 255. The parts are packed into
 * one integer that drives ordering, equality and hashing.
 */
package app.runtime

class Version(
    private val major: Int,
    private val minor: Int,
    private val patch: Int
) : Comparable<Version> {
    /**
     * For example, 1.9.22 packs to 65536 + 2304 + 22 = 67862.
     */
    private val code = encode(major, minor, patch)

    init
    {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    // Packs the three components into a single comparable integer.
    private fun encode(major: Int, minor: Int, patch: Int): Int =
        major.shl(16) + minor.shl(8) + patch

    /**
     * The subtraction cannot overflow because codes stay below 2^24. A negative result means this
     * version is older.
     */
    override fun compareTo(other: Version) =
        code - other.code

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Version -> false
        else -> code == other.code
    }

    override fun hashCode() = code

    override fun toString() = "$major.$minor.$patch"

    companion object {
        /**
         * Built from the running Kotlin standard library's version.
         */
        @JvmField
        val defaultVersion: Version = Version(KotlinVersion.CURRENT.major, KotlinVersion.CURRENT.minor, KotlinVersion.CURRENT.patch)
    }
}
