/*
 * Builds one ImageView per page in code, starts a Glide load into it and adds it to the pager. The
 * view itself is the page key: isViewFromObject compares against it and destroyItem removes it.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of the pre-login banner carousel: one full-size image per banner. A banner is whatever
 * Glide can load (an image URL, a drawable resource id, a file or a Uri).
 */
public class BannerPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final List banners;

    public BannerPagerAdapter(Activity activity, List banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A null banner list shows no pages instead of throwing.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        // CENTER_CROP fills the whole page and crops the overflow, so images of any shape cover
        // it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        // Glide is tied to the Activity, so loads follow its lifecycle; the view stays empty until
        // the image arrives.
        Glide.with(activity).load(banners.get(position)).into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
