/*
 * Serves a fixed list of fragments to a pager: getItem indexes the list directly, getCount is its
 * size, and pages have no titles.
 */
package app.pricing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class DashboardPagerAdapter(fm: FragmentManager, viewPagerFragmentList: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {

    private var fragments = ArrayList<Fragment>()

    init {
        // Stores the caller's list itself, so later changes to it reach getItem and getCount.
        this.fragments = viewPagerFragmentList
    }

    override fun getItem(position: Int): Fragment {
        return this.fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {

        return null
    }

    override fun getCount(): Int {
        return this.fragments.size
    }

}
