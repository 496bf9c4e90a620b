/*
 * Holds the page adapter for a pager screen. It builds a QuestionPagerAdapter from the given
 * fragment manager and list and exposes it through a bindable field. Pages are built when
 * setViewPager is called, or earlier through loadPages.
 */
package app.form.model;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evvato.amxremit.BaseActivity;

import java.util.ArrayList;

import app.question.QuestionPagerAdapter;

public class PlaceOrderPagerController {

    public ObservableField pages = new ObservableField();
    private ViewPager viewPager;
    private BaseActivity activity;
    private FragmentManager fragmentManager;
    private ArrayList places = new ArrayList();

    public PlaceOrderPagerController(BaseActivity activity, FragmentManager fragmentManager, ArrayList places) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.places = places;

    }

    public void loadPages() {

        // Each call replaces the adapter with a new one built from the same list.
        pages.set(new QuestionPagerAdapter(fragmentManager, places));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        loadPages();
    }

}
