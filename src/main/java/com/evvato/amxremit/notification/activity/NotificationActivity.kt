/*
 * Shows the notification list inside a pull-to-refresh wrapper and builds its options menu.
 * onCreate binds a NotificationPresenter and wires the swipe listener, which waits three seconds
 * and then asks the presenter to reload either transaction or promotional notifications according
 * to its transactionMode flag. The spinner is cleared only through stopRefreshing, which nothing
 * in this class calls, so it stays visible until something else does. The menu is emptied when the
 * intent carries hideHome and is otherwise inflated only while rememberMe is off.
 */
package com.evvato.amxremit.notification.activity

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.SegmentedListBinding
import app.login.NotificationPresenter
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class NotificationActivity : BaseActivity() {
    private lateinit var mBinding: SegmentedListBinding
    private lateinit var presenter: NotificationPresenter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private fun scheduleRefresh() {
        // Handler() binds to the calling thread's looper; the swipe callback runs on the main
        // thread, so the reload is posted there 3000 ms later.
        Handler().postDelayed(
                {
                    loadNotifications()
                }, 3000)
    }

    private fun loadNotifications() {
        if (presenter.transactionMode) presenter.loadNotifications("TRNX")
        else presenter.loadNotifications("PROMO")
    }

    fun stopRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification)
        presenter = NotificationPresenter(this)
        mBinding.setViewModel(presenter)
        // Looked up by id rather than through the binding; the cast fails if the view with that id
        // is not a SwipeRefreshLayout.
        swipeRefreshLayout = findViewById<View>(R.id.swipe_container) as SwipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener {
            scheduleRefresh()
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark)
        showActionBar(mBinding.toolbar.toolbar, getString(R.string.lable_noti), true, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // hideHome takes priority over rememberMe: with it set the menu is cleared, and returning
        // true still shows the empty menu.
        if (intent.getBooleanExtra("hideHome", false)) {
            menu.clear()
        } else if (!AppController.getInstance().rememberMe)
            menuInflater.inflate(R.menu.notification_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item navigates home, and the item is still passed to the base class handler
        // afterwards.
        if (item.itemId == R.id.home) {
            ActivityNavigator.goToHome(this)
        }
        return super.onOptionsItemSelected(item)
    }
}
