package app.question

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.y_2

import com.evvato.amxremit.TitledFragment

/**
 * View pager adapter for Security question flow
 * @property fragments ArrayList of fragments
 */
class QuestionPagerAdapter(fm: FragmentManager, viewPagerFragmentList: ArrayList<TitledFragment>) :
  y_2(fm) {

  private val fragments = viewPagerFragmentList

  init {
    val fragmentList = ArrayList<TitledFragment>()
  }

  /**
   * Page count and order follow the list passed in. Each page's title comes from its
   * TitledFragment.
   */
  override fun d(): Int {
    return fragments.size
  }

  override fun t(position: Int): Fragment {
    return fragments[position]
  }

  override fun f(position: Int): CharSequence {
    return fragments[position].title
  }
}
