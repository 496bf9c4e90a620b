package core

/**
 * The cards module's per-instance repositories and caches, under the name the cards helper uses.
 */
typealias CardInstanceProvider = module.CardsModuleStore
