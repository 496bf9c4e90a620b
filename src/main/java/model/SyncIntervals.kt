package model

/**
 * The least time (milliseconds) between two card syncs, per what starts the sync.
 */
class SyncIntervals(val appOpen: Long, val inboxOpen: Long, val pullToRefresh: Long)
