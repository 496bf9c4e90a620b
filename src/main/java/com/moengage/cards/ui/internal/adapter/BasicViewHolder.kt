/*
 * Binds one card to a list row. The row is first reset, then the widgets of the card's first
 * container fill the image, header, message and call-to-action views, each matched by widget id
 * and type. After that, card metadata decides whether the pin and unclicked markers show. A tap
 * runs the container's actions, a long press opens a one-item menu that calls back into the
 * CardListAdapter, and the time text is set last. Rows are recycled, so onBind relies on
 * resetDefaultState running first; otherwise visibility and background would carry over from the
 * previous card.
 */
package com.moengage.cards.ui.internal.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import cardlist.CardListAdapter
import cardlist.CardViewHolder
import model.Card
import model.Container as CardContainer
import model.Widget as CardWidget
import cardsui.CardsUiColors
import cardsui.CardsUiDrawables
import cardsui.CardsUiIds
import cardsui.CardsUiStrings
import com.bumptech.glide.Glide
import com.moengage.cards.ui.widgets.MoEUnClickedIndicator
import helpers.CardActionHandler
import helpers.CardImageLoader
import helpers.CardTimeFormatter
import analytics.data.Dimension
import analytics.data.SdkInstance
import types.WidgetType
import utils.CardsUtils
import logging.Logger

@Keep
internal class BasicViewHolder(
    val view: View,
    private val sdkInstance: SdkInstance
) : CardViewHolder(view) {

    private val tag = "CardsUI_1.4.0_BasicViewHolder"

    private val image: ImageView = view.findViewById(CardsUiIds.imageView)
    private val header: TextView = view.findViewById(CardsUiIds.header)
    private val unClickedIndicator: MoEUnClickedIndicator =
        view.findViewById(CardsUiIds.unClickedIndicator)
    private val message: TextView = view.findViewById(CardsUiIds.message)
    private val time: TextView = view.findViewById(CardsUiIds.time)
    private val ctaButton: Button = view.findViewById(CardsUiIds.ctaButton)
    private val pinIndicator: ImageView = view.findViewById(CardsUiIds.pin)

    private fun getImageViewDimensions(context: Context): Dimension {
        // computes the image view dimension from the device width, the orientation and the device type
        val screenDimension: Dimension = CardsUtils.getScreenDimension(context)
        // Example: a portrait phone 1080 px wide, with 8 dp equal to 24 px, leaves a 1032 px list
        // width and a 172 px square image. On a tablet or in landscape the divisor is 10 instead,
        // giving about 103 px.
        val marginEachSide = CardsUtils.dpToPx(context, 8.0)
        val recyclerViewWidth = screenDimension.width - 2 * marginEachSide
        sdkInstance.logger.log { "$tag getImageViewDimensions() : Device Dimension: $screenDimension" }
        return if (CardsUtils.isTablet(context) || CardsUtils.isLandscape(context)) {
            sdkInstance.logger.log { "$tag getImageViewDimensions() : Device is either in landscape mode or it is a tablet." }
            val imageViewDimension = recyclerViewWidth / 10
            Dimension(imageViewDimension, imageViewDimension)
                .also {
                    sdkInstance.logger.log { "$tag getImageViewDimensions() : ImageView Demension: $it" }
                }
        } else {
            sdkInstance.logger.log {
                "$tag getImageViewDimensions() : Device is in portrait mode."
            }
            val iv6by3Width = recyclerViewWidth / 6
            Dimension(iv6by3Width, iv6by3Width)
                .also { sdkInstance.logger.log { "$tag getImageViewDimensions() : ImageView Dimension: $it" } }
        }
    }

    /**
     * Hides every optional view and restores the default background, since a recycled row may
     * still show another card's image, message, button, pin or custom color.
     */
    private fun resetDefaultState(context: Context) {
        image.visibility = View.GONE
        message.visibility = View.GONE
        unClickedIndicator.visibility = View.GONE
        ctaButton.visibility = View.GONE
        pinIndicator.visibility = View.GONE
        view.setBackgroundColor(context.resources.getColor(CardsUiColors.cardBackground))
    }

    /**
     * Dimensions are computed and logged even when the content is empty. In that case the image
     * stays GONE from the reset.
     */
    private fun setUpImage(activity: Activity, widget: CardWidget) {
        val imageViewDimensions = getImageViewDimensions(activity)
        if (widget.content.isEmpty()) {
            return
        }
        image.layoutParams.height = imageViewDimensions.height
        image.layoutParams.width = imageViewDimensions.width
        image.visibility = View.VISIBLE

        // Any configured placeholder above -1, zero included, is used as the placeholder resource;
        // otherwise the bundled placeholder drawable is used.
        val placeHolder =
            if (sdkInstance.initConfig.cardConfig.placeholderImage > -1) sdkInstance
                .initConfig.cardConfig.placeholderImage else CardsUiDrawables.placeholder
        // Content is loaded as an animated GIF only when it is a GIF and CardsUtils reports GIF
        // support. Everything else takes the normal path, which center-crops.
        if (CardsUtils.isGif(widget.content) && CardsUtils.isGifSupported()) {
            Glide.with(activity)
                .asGif()
                .load(widget.content)
                .placeholder(placeHolder)
                .into(image)
        } else {
            Glide.with(activity)
                .load(widget.content)
                .centerCrop()
                .placeholder(placeHolder)
                .into(image)
        }
    }

    /**
     * The button label is the widget content rendered as compact HTML. A tap hides the unclicked
     * marker at once, then passes this widget's own actions and id to CardActionHandler. The row
     * tap in onBind instead passes the container's actions with no widget id.
     */
    private fun setupCta(widget: CardWidget, activity: Activity, card: Card) {
        if (widget.content.isEmpty()) {
            sdkInstance.logger.log { "$tag setupCta() : Widget text missing will not show widget." }
            return
        }
        ctaButton.text = HtmlCompat.fromHtml(widget.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        ctaButton.visibility = View.VISIBLE

        ctaButton.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            CardActionHandler(sdkInstance).onActionClick(activity, widget.actions, card, widget.id)
        }
    }

    internal fun onBind(
        activity: Activity,
        card: Card,
        imageLoader: CardImageLoader,
        position: Int,
        cardListAdapter: CardListAdapter
    ) {
        val context = activity.applicationContext
        resetDefaultState(context)
        val container = card.template.containers
        // Only the first container is read; a template with no containers throws
        // IndexOutOfBoundsException here.
        val cardContainer = container[0]
        cardContainer.widgets.forEach { cardWidget ->
            cardWidget.apply {
                sdkInstance.logger.log { "$tag onBind() : Widget: $cardWidget" }
                when {
                    id == 0 &&
                        widgetType == WidgetType.IMAGE -> {
                        setUpImage(activity, cardWidget)
                    }
                    id == 1 &&
                        widgetType == WidgetType.TEXT -> {
                        header.text =
                            HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    }
                    id == 2 &&
                        widgetType == WidgetType.TEXT -> {
                        // return@forEach skips just this widget, leaving the message GONE from the
                        // reset, and the loop continues with the next widget.
                        if (content.isEmpty()) {
                            sdkInstance.logger.log(Logger.LEVEL_ERROR) {
                                "$tag onBind() : Widget text missing will not show widget."
                            }
                            return@forEach
                        }
                        message.text =
                            HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        message.visibility = View.VISIBLE
                    }
                    id == 3 &&
                        widgetType == WidgetType.BUTTON -> {
                        setupCta(this, activity, card)
                    }
                }
            }
        }

        // The pin shows only when a pinned card is bound at position 0.
        if (card.metaData.isPinned && position == 0) pinIndicator.visibility = View.VISIBLE

        if (!card.metaData.campaignState.isClicked) {
            unClickedIndicator.visibility = View.VISIBLE
        }

        view.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            CardActionHandler(sdkInstance).onActionClick(
                activity,
                cardContainer.actions,
                card
            )
        }
        // A non-empty container background color overrides the default one. Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        if (cardContainer.style?.backgroundColor?.isNotEmpty() == true) {
            view.setBackgroundColor(Color.parseColor(cardContainer.style?.backgroundColor))
        }

        view.setOnLongClickListener {
            sdkInstance.logger.log { "$tag onBind() : Long click callback" }
            // The menu has a single option, and choosing it reports the position and card captured
            // at this bind to the adapter. Returning true consumes the long press, so the tap
            // listener does not also fire.
            val alertDialog: AlertDialog? = activity.let {
                val builder = AlertDialog.Builder(it)
                builder.setItems(
                    arrayOf(context.getString(CardsUiStrings.cardMenuOption)),
                    DialogInterface.OnClickListener { _, _ ->
                        cardListAdapter.onCardOptionSelected(position, card)
                    }
                )
                builder.create()
            }
            alertDialog?.show()
            true
        }

        // updatedTime is multiplied by 1000, so it is treated as seconds and passed on as
        // milliseconds; for example, 60 becomes 60000.
        time.text = CardTimeFormatter.formatTime(sdkInstance, card.metaData.updatedTime * 1000)
    }
}
