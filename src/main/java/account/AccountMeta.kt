package account

/**
 * Names the account (app id) that an SDK instance works for.
 */
data class AccountMeta(val appId: String)
