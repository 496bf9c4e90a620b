package model

/**
 * The campaigns that a location sync returns for the user's last known location.
 */
data class CampaignData(val campaigns: List<Campaign>)
