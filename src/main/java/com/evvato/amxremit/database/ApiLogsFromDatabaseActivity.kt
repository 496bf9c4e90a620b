/*
 * Shows the stored API call log records in an expandable list and lets the user clear or share
 * them. On create, the activity reads every row from the database's api log DAO into apiDataList.
 * The inner adapter reads that field on each call, so reassigning it and then calling
 * notifyDataSetChanged refreshes the list. The clear button deletes all rows and re-reads them.
 * The share button formats the records as text, writes them to a cache file and offers that file
 * to other apps through a FileProvider URI.
 */
package com.evvato.amxremit.database

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarListBinding
import cache.ActivityHolder
import cache.CachedApiData
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import java.io.File
import java.io.FileOutputStream

class ApiLogsFromDatabaseActivity : BaseActivity() {

    private lateinit var mBinding: ToolbarListBinding
    private var viewModel: ActivityHolder? = null
    /**
     * Backing data for the adapter; it is reassigned rather than mutated, so the adapter must read
     * this field on each call instead of keeping its own copy.
     */
    private lateinit var apiDataList: List<CachedApiData>
    private lateinit var expandableListAdapter: ApiLogsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_api_logs_from_database)
        viewModel = ActivityHolder(this@ApiLogsFromDatabaseActivity)
        mBinding.viewModel = viewModel
        val toolbar: Toolbar = mBinding.contentInclude!!.toolbar

        showActionBar(toolbar,"Api Logs Tracking",true,false)

        val expandableListView = mBinding.itemList

        val db = AppDatabase.getDatabase(this)
        // Loaded before the adapter is created and attached, so getGroupCount never reads this
        // lateinit field uninitialized.
        apiDataList = db?.apiLogDao()?.all!!
        expandableListAdapter = ApiLogsAdapter()
        expandableListView.setAdapter(expandableListAdapter)
        // titleText serves as the empty-state message: it is visible with zero records and hidden
        // otherwise.
        if (apiDataList.isEmpty()) {
            mBinding.titleText.visibility = View.VISIBLE
        } else {
            mBinding.titleText.visibility = View.GONE
        }


        mBinding.firstButton.setOnClickListener {
            db?.apiLogDao()?.deleteAll()
            // Re-read after deleting so that the list and the empty-state check reflect what the
            // database now holds.
            apiDataList = db?.apiLogDao()?.all!!
            if (apiDataList.isEmpty()) {
                mBinding.titleText.visibility = View.VISIBLE
            } else {
                mBinding.titleText.visibility = View.GONE
            }
            // Works because the inner adapter reads apiDataList directly; without this call the
            // expandable list would keep drawing the old groups.
            expandableListAdapter.notifyDataSetChanged()
        }

        mBinding.secondButton.setOnClickListener {
            shareFile()

        }

    }

    /**
     * Builds one block per record with URL, request and response lines, separated by a blank line;
     * an empty list yields an empty string.
     */
    private fun buildShareText(): String {
        val sb = StringBuilder()
        for (apiData in apiDataList) {
            sb.append("URL: ${apiData.url}\n")
            sb.append("Request: ${apiData.request}\n")
            sb.append("Response: ${apiData.response}\n\n")
        }
        return sb.toString()
    }

    private fun shareFile() {
        val textData = buildShareText()

        saveToFile(textData)

        // Must name the same cache file that saveToFile writes, since the shared URI points at it.
        val pdfFile = File(cacheDir, "expandable_list_data.txt")
        // The authority is the package name plus a fixed suffix and has to equal a FileProvider
        // authority declared for the app, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            this@ApiLogsFromDatabaseActivity,
            applicationContext.packageName + ".com.evvato.amxremit.provider",
            pdfFile
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // The text is sent as a stream attachment rather than EXTRA_TEXT, so the receiving app
        // reads the cached file through the content URI.
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(intent, "Share Expandable List Data"))
    }

    /**
     * Replaces any earlier export, since FileOutputStream truncates an existing file. A failure is
     * only logged and toasted, and shareFile still goes on to share the file.
     */
    private fun saveToFile(data: String) {
        val file = File(cacheDir, "expandable_list_data.txt")
        try {
            // createNewFile returns false when the file already exists; the stream below opens the
            // file either way.
            file.createNewFile()
            val fos = FileOutputStream(file)
            fos.write(data.toByteArray())
            fos.close()
            Toast.makeText(
                this@ApiLogsFromDatabaseActivity,
                "Text file saved successfully.",
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@ApiLogsFromDatabaseActivity,
                "Failed to save text file.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Maps each record to one group, whose header shows the URL, and one child, which shows URL,
     * request and response; getGroup and getChild both return the same record.
     */
    private inner class ApiLogsAdapter : BaseExpandableListAdapter() {
        override fun getGroupCount(): Int {
            return apiDataList.size
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return 1
        }

        override fun getGroup(groupPosition: Int): Any {
            return apiDataList[groupPosition]
        }

        override fun getChild(
            groupPosition: Int,
            childPosition: Int
        ): Any {
            return apiDataList[groupPosition]
        }

        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        override fun getChildId(
            groupPosition: Int,
            childPosition: Int
        ): Long {
            return childPosition.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View? {
            // Reuses convertView when the list recycles a row and inflates the layout only for a
            // new one. The text is set every time because a reused view still holds the previous
            // record's text.
            var view = convertView
            if (view == null) {
                val inflater =
                    this@ApiLogsFromDatabaseActivity.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater
                view = inflater.inflate(R.layout.list_api_logs_group_header, null)
            }
            val headerTextView: TextView? = view?.findViewById(R.id.textViewHeader)
            val apiData: CachedApiData = apiDataList[groupPosition]
            headerTextView?.text = apiData.url
            return view
        }

        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View? {
            var view = convertView
            if (view == null) {
                val inflater =
                    this@ApiLogsFromDatabaseActivity.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater
                view = inflater.inflate(R.layout.list_api_logs_child_item, null)
            }

            val llParent: LinearLayout? =
                view?.findViewById(R.id.linearLayoutChild)
            val urlTextView: TextView? = view?.findViewById(R.id.textViewUrl)
            val requestTextView: TextView? = view?.findViewById(R.id.textViewRequest)
            val responseTextView: TextView? = view?.findViewById(R.id.textViewResponse)

            // Only groupPosition selects the record; childPosition is ignored because
            // getChildrenCount gives each group exactly one child.
            val apiData: CachedApiData = apiDataList[groupPosition]

            urlTextView?.text = "URL - " + apiData.url
            requestTextView?.text = "REQUEST - " + apiData.request
            responseTextView?.text = "RESPONSE - " + apiData.response

            return view
        }

        /**
         * Children are display-only, so taps on them do not select anything.
         */
        override fun isChildSelectable(
            groupPosition: Int,
            childPosition: Int
        ): Boolean {
            return false
        }
    }

}
