package app.bank.branch

/**
 * Type of the "handler" variable of the add_branch_dialog dialog layout. No screen of the app implements it:
 * the layout's binding keeps nothing of what is set there and shows an empty list, so the type
 * has no members.
 */
interface CommandListener
