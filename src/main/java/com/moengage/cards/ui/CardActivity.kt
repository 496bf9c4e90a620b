/*
 * Hosts the cards list for one SDK instance. onCreate picks the instance from the "moe_app_id"
 * intent extra, sets up the toolbar with an up arrow, and places the cards fragment for that
 * instance's id into the container. Every later lifecycle callback only logs through the chosen
 * instance's logger.
 */
package com.moengage.cards.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import cardsui.CardsUiFragments
import cardsui.CardsUiIds
import cardsui.CardsUiLayouts
import sdk.SdkInstanceManager
import analytics.data.SdkInstance

class CardActivity : AppCompatActivity() {
    private val tag = "CardsUI_1.4.0_CardActivity"

    /**
     * Assigned in onCreate before any logging; every other lifecycle callback reads it, so they
     * all depend on onCreate having run first.
     */
    private lateinit var sdkInstance: SdkInstance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CardsUiLayouts.activityCard)

        val appId =
            intent.extras?.getString("moe_app_id", "") ?: ""
        // A missing or empty app id falls back to the default instance, while a non-empty id must
        // match an initialised instance. If either lookup finds nothing, an IllegalStateException
        // is thrown and the activity fails in onCreate instead of running without an instance.
        sdkInstance = if (appId.isEmpty()) {
            SdkInstanceManager.getDefaultInstance() ?: throw IllegalStateException(
                "Either pass instance Id or initialise default Instance"
            )
        } else {
            SdkInstanceManager.getInstance(appId)
                ?: throw IllegalStateException("SDK not initialised with given App-id")
        }
        sdkInstance.logger.log { "$tag onCreate() : " }
        setSupportActionBar(findViewById<Toolbar>(CardsUiIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        supportFragmentManager.beginTransaction()
            .replace(
                CardsUiIds.container,
                CardsUiFragments
                    .newInstance(sdkInstance.instanceMeta.instanceId)
            )
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        sdkInstance.logger.log { "$tag onDestroy() : " }
    }

    override fun onPause() {
        super.onPause()
        sdkInstance.logger.log { "$tag onPause() : " }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        sdkInstance.logger.log { "$tag onRestoreInstanceState() : " }
    }

    override fun onResume() {
        super.onResume()
        sdkInstance.logger.log { "$tag onResume() : " }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        sdkInstance.logger.log { "$tag onSaveInstanceState() : " }
    }

    override fun onStart() {
        super.onStart()
        sdkInstance.logger.log { "$tag onStart() : " }
    }

    override fun onStop() {
        super.onStop()
        sdkInstance.logger.log { "$tag onStop() : " }
    }

    /**
     * Up navigation behaves like the back button; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
