/*
 * Models a named attribute value tagged with its attribute type. Equality and hashing both use
 * name, value and type, so two instances built from equal parts match as map keys. The value field
 * compares through its own equals.
 */
package analytics.data

class UserAttribute(
    val name: String,
    val value: Any,
    val attributeType: AttributeType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAttribute) return false

        if (name != other.name) return false
        if (value != other.value) return false
        if (attributeType != other.attributeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + attributeType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Attribute(name=$name, value=$value, attributeType=$attributeType)"
    }


}
