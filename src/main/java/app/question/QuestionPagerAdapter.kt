/*
 * Serves a fixed list of titled fragments to a pager: the page count is the list size, each
 * position returns the fragment at that index, and that fragment's title becomes the page label.
 */
package app.question

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.evvato.amxremit.TitledFragment

/**
 * View pager adapter for Security question flow
 * @property fragments ArrayList of fragments
 */
class QuestionPagerAdapter(fm: FragmentManager, viewPagerFragmentList: ArrayList<TitledFragment>) :
  FragmentPagerAdapter(fm) {

  /**
   * Keeps the caller's list itself, not a copy.
   */
  private val fragments = viewPagerFragmentList

  init {
    val fragmentList = ArrayList<TitledFragment>()
  }

  override fun getCount(): Int {
    return fragments.size
  }

  override fun getItem(position: Int): Fragment {
    return fragments[position]
  }

  override fun getPageTitle(position: Int): CharSequence {
    return fragments[position].title
  }
}
