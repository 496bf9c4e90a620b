/*
 * Wraps a list of trigger campaigns so they can be passed as one value.
 */
package app.campaign.request

import app.sync.TriggerCampaign

internal class CampaignList(val campaigns: List<TriggerCampaign>)
