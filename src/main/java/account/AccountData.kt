/*
 * Open base that holds an AccountMeta; its toString prints only that meta, so subclass fields
 * appear only if a subclass overrides it.
 */
package account

/**
 * Base of the data an SDK module receives for one account; subclasses add what their module needs.
 */
open class AccountData(val accountMeta: AccountMeta) {
    override fun toString(): String {
        return "AccountData(accountMeta=$accountMeta)"
    }
}
