/*
 * Maps a three-view layout, with a root, a ViewPager2 and a back image, into the fields of
 * TutorialReelBinding, and binds no data to it. Because there are no variables or observables, a
 * binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvato.amxremit.R;

public class MainViewPagerBinding extends TutorialReelBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1;
	private final ConstraintLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.MainViewPager, 1);
		sViewsWithIds.put(R.id.image_back, 2);
	}

	public MainViewPagerBinding(DataBindingComponent bindingComponent, View view) {
		// Slots 1 and 2 are found by id; slot 0 is the root passed on as rootLayout.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
	}

	private MainViewPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Zero observable slots, so onFieldChange is never given a slot to report.
		super(bindingComponent, view, 0
				, (ViewPager2) bindings[1]
				, (AppCompatImageView) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(view);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Every variable id is reported as set even though no value is stored.
	 */
	@Override
	public boolean setVariable(int variableId, Object variableValue) {
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
