/*
 * Shows one row per LoungeLocation, each with an arrival card and a departure card filled from
 * that location. Both lists start null, so nothing renders until setLounges supplies them and
 * triggers a full rebind. onBindViewHolder hands each row to bindItem, which sets text and images
 * in Arabic or English according to AppController.arabicSelected. bindItem also attaches click
 * listeners that start LougeQRActivity with extras. Those extras mix the row's location with the
 * first LoungeDetail, which every row shares.
 */
package app.lounge

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.evvato.amxremit.AppController
import com.evvato.amxremit.lounge.LougeQRActivity
import com.evvato.amxremit.model.LoungeDetail
import com.evvato.amxremit.model.LoungeLocation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import app.databinding.LoungeItemBinding
import com.evvato.amxremit.apiclient.ApiRequestBase

/**
 * Used to load lounge items
 */
class LoungeAdapter(c: Context) : RecyclerView.Adapter<LoungeAdapter.LoungeViewHolder>() {
    /**
     * Context from the constructor, not from the parent view; Glide loads and the started intents
     * both use it.
     */
    private val context: Context = c
    /**
     * Only element 0 is ever read, so every row's click extras carry the same id, lounge info,
     * location and hours.
     */
    private var details: List<LoungeDetail>? = null
    /**
     * One entry per row; while it is null the adapter reports zero items.
     */
    private var locations: List<LoungeLocation>? = null

    /**
     * Caches the views of one inflated item; the field names do not follow the binding ids, e.g.
     * arrivalLoungeName is the view bound as priceText.
     */
    inner class LoungeViewHolder(private val binding: LoungeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val arrivalImage: ImageView = binding.leftImage
        val departureImage: ImageView = binding.rightImage

        val arrivalLoungeName: TextView = binding.priceText
        val departureLoungeName: TextView = binding.rightText

        private val arrivalTerminal: TextView = binding.detailText
        private val departureTerminal: TextView = binding.rightValueText

        val arrivalAirportName: TextView = binding.titleText
        val departureAirportName: TextView = binding.leftValueText

        val arrivalLounge: CardView = binding.leftCard
        val departureLounge: CardView = binding.rightCard

        private val arrivalLoungeLayout: RelativeLayout = binding.leftLayout
        private val departureLoungeLayout: RelativeLayout = binding.rightLayout

        val arrivalLocation: TextView  = binding.subtitleText
        val departureLocation: TextView = binding.centerText
    }

    /**
     * Each card's visibility is set on every path because holders are recycled, and a card hidden
     * for one row would otherwise stay hidden when the holder shows another.
     */
    fun bindItem(holder: LoungeViewHolder, position: Int) {
        if (locations != null) {
            // The arrival card appears only when the location has an arrival object; its fields
            // are not checked further.
            if (locations!![position].arrival != null) {

                holder.arrivalLounge.visibility = View.VISIBLE
                // The banner URL is built from the arrival bannerFileId plus ".png", and the same
                // RoundedCorners(68) transform is applied both through the request options and through
                // transform().
                Glide.with(context).load(ApiRequestBase.SERVER_HOST_NAME + "/docs/pub/v2/view/" + locations!![position].arrival.bannerFileId + ".png")
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(68))).transform(RoundedCorners(68))
                    .into(holder.arrivalImage)
                // Text is the airport name, a comma, a terminal label and the terminal, then a
                // period; in English, airportName "A" with terminal 2 gives "A,Terminal 2.".
                if (AppController.arabicSelected) {
                    holder.arrivalAirportName.text = locations!![position].arrival.airportName_ar + ",مبنى الركاب " + locations!![position].arrival.terminal + "."
                    holder.arrivalLocation.text = locations!![position].arrival.airside_ar.toString()
                } else {
                    holder.arrivalAirportName.text = locations!![position].arrival.airportName + ",Terminal " + locations!![position].arrival.terminal + "."

                    holder.arrivalLocation.text = locations!![position].arrival.airside.toString()

                }
            } else holder.arrivalLounge.visibility = View.GONE
        } else {
            // With no locations both cards are hidden here, and the departure block below repeats
            // the same hiding.
            holder.arrivalLounge.visibility = View.GONE
            holder.departureLounge.visibility = View.GONE
        }

        if (locations != null) {
            // Unlike arrival, the departure card also requires a non-null airportName before it is
            // shown.
            if (locations!![position].departure != null && locations!![position].departure.airportName != null) {

                holder.departureLounge.visibility = View.VISIBLE

                Glide.with(context).load(ApiRequestBase.SERVER_HOST_NAME + "/docs/pub/v2/view/" + locations!![position].departure.bannerFileId + ".png")
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(68))).transform(RoundedCorners(68))
                    .into(holder.departureImage)

                if (AppController.arabicSelected) {
                    holder.departureAirportName.text = locations!![position].departure.airportName_ar + ",مبنى الركاب " + locations!![position].departure.terminal + "."
                    holder.departureLocation.text = locations!![position].departure.airside_ar.toString()
                } else {
                    holder.departureAirportName.text = locations!![position].departure.airportName + ",Terminal " + locations!![position].departure.terminal + "."

                    holder.departureLocation.text = locations!![position].departure.airside.toString()
                }
            } else holder.departureLounge.visibility = View.GONE

        } else {
            holder.arrivalLounge.visibility = View.GONE
            holder.departureLounge.visibility = View.GONE
        }

        // Both cards show the same label of the location, chosen by the language flag rather than
        // by the arrival or departure side.
        if (AppController.arabicSelected) {
            holder.arrivalLoungeName.text = locations!![position].labelAr.toString()
            holder.departureLoungeName.text = locations!![position].labelAr.toString()
        } else {
            holder.arrivalLoungeName.text = locations!![position].label.toString()
            holder.departureLoungeName.text = locations!![position].label.toString()
        }


        // The listener captures the position passed to this bind; rebinding a recycled holder
        // replaces the listener, so the captured position matches the row currently shown.
        holder.arrivalLounge.setOnClickListener { v: View? ->
            val intent = Intent(context, LougeQRActivity::class.java)
            // The reward-related extras come from the first detail, while the logo and airport
            // extras come from the row's location.
            intent.putExtra("id", details?.get(0)?.id)
            intent.putExtra("loung_name", details?.get(0)?.rewardInfo!!.loungeInfo)
            // The logo id is passed as a string, and its file type is passed beside it so the next
            // screen gets both values.
            intent.putExtra("loung_file", locations!![position].logoFileId.toString())
            intent.putExtra("loung_filetype", locations!![position].logoFileType)
            if (AppController.arabicSelected) {
                // Both the departure-name and arrival-name extras receive the arrival airport name
                // on this card.
                intent.putExtra("loung_dept_name", locations!![position].arrival.airportName_ar)
                intent.putExtra("loung_arri_name", locations!![position].arrival.airportName_ar)
                // The terminal name joins the provider, "- T" and the terminal number, so provider
                // "P" at terminal 1 gives "P- T1".
                intent.putExtra("loung_terminal_name", details?.get(0)?.rewardInfo!!.providerAr + "- T" + locations!![position].arrival.terminal)
            } else {
                intent.putExtra("loung_dept_name", locations!![position].arrival.airportName)
                intent.putExtra("loung_arri_name", locations!![position].arrival.airportName)
                intent.putExtra("loung_terminal_name", details?.get(0)?.rewardInfo!!.provider + "- T" + locations!![position].arrival.terminal)
            }
            intent.putExtra("loung_terminal", locations!![position].arrival.terminal.toString())
            intent.putExtra("loung_location", details?.get(0)?.rewardInfo!!.location.toString())
            // The policy extra is always sent as an empty string.
            intent.putExtra("loung_policy", "")
            intent.putExtra("loung_oper_hr", details?.get(0)?.rewardInfo!!.hoursOfOperation.toString())

            context.startActivity(intent)
        }
        // Mirrors the arrival listener but reads every airport and terminal value from the
        // departure side of the location.
        holder.departureLounge.setOnClickListener { v: View? ->
            val intent = Intent(context, LougeQRActivity::class.java)
            intent.putExtra("id", details?.get(0)?.id)
            intent.putExtra("loung_name", details?.get(0)?.rewardInfo!!.loungeInfo)
            intent.putExtra("loung_file", locations!![position].logoFileId.toString())
            intent.putExtra("loung_filetype", locations!![position].logoFileType)
            if (AppController.arabicSelected) {
                // Both name extras receive the departure airport name on this card.
                intent.putExtra("loung_dept_name", locations!![position].departure.airportName_ar)
                intent.putExtra("loung_arri_name", locations!![position].departure.airportName_ar)
                intent.putExtra("loung_terminal_name", details?.get(0)?.rewardInfo!!.providerAr + "- T" + locations!![position].departure.terminal)
            } else {
                intent.putExtra("loung_dept_name", locations!![position].departure.airportName)
                intent.putExtra("loung_arri_name", locations!![position].departure.airportName)
                intent.putExtra("loung_terminal_name", details?.get(0)?.rewardInfo!!.provider + "- T" + locations!![position].departure.terminal)
            }
            intent.putExtra("loung_terminal", locations!![position].departure.terminal.toString())
            intent.putExtra("loung_location", details?.get(0)?.rewardInfo!!.location.toString())
            intent.putExtra("loung_policy", "")
            intent.putExtra("loung_oper_hr", details?.get(0)?.rewardInfo!!.hoursOfOperation.toString())
            context.startActivity(intent)
        }
    }

    /**
     * Inflates against the parent for layout parameters without attaching, because RecyclerView
     * attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoungeViewHolder {
        val binding: LoungeItemBinding = LoungeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoungeViewHolder(binding)
    }

    /**
     * Replaces both lists by reference and rebinds every row, since notifyDataSetChanged gives no
     * per-item change information.
     */
    fun setLounges(details: List<LoungeDetail>, locations: List<LoungeLocation>) {
        this.details = details
        this.locations = locations
        notifyDataSetChanged()
    }

    /**
     * Row count depends only on locations; the size of details never changes it.
     */
    override fun getItemCount(): Int {
        return if (locations != null) locations!!.size else 0
    }

    /**
     * All binding work, including listener setup, happens in bindItem.
     */
    override fun onBindViewHolder(holder: LoungeViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
