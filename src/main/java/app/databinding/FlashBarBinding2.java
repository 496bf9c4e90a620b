/*
 * Looks up the views of a flash bar layout (content area, icon, title, message, two progress
 * indicators and three action buttons) and passes them to FlashBarBinding, with no variables or
 * observed fields. Ten views are found by id in slots 1 to 10 of an eleven-slot array. Slot 0,
 * which no id maps, is a LinearLayout and is passed to the superclass along with the others.
 * invalidateAll sets the single dirty bit 0x1, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.andrognito.flashbar.view.FbButton;
import com.andrognito.flashbar.view.FbProgress;

public class FlashBarBinding2 extends  FlashBarBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;
	private long mDirtyFlags = -1L;

	static {
		INCLUDES = null;
		VIEWS_WITH_IDS = new SparseIntArray();
		// Each id maps to a slot, and the super call reorders the slots to match its parameters.
		// For example, slot 10 (fbNegativeAction) is passed before slot 9 (fbPositiveAction).
		VIEWS_WITH_IDS.put(R.id.fbContent, 1);
		VIEWS_WITH_IDS.put(R.id.fbLeftProgress, 2);
		VIEWS_WITH_IDS.put(R.id.fbIcon, 3);
		VIEWS_WITH_IDS.put(R.id.fbTitle, 4);
		VIEWS_WITH_IDS.put(R.id.fbMessage, 5);
		VIEWS_WITH_IDS.put(R.id.fbPrimaryAction, 6);
		VIEWS_WITH_IDS.put(R.id.fbRightProgress, 7);
		VIEWS_WITH_IDS.put(R.id.fbSecondaryActionContainer, 8);
		VIEWS_WITH_IDS.put(R.id.fbPositiveAction, 9);
		VIEWS_WITH_IDS.put(R.id.fbNegativeAction, 10);
	}

	public FlashBarBinding2(
			DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
	}

	private FlashBarBinding2(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[1]
				, (ImageView) bindings[3]
				, (FbProgress) bindings[2]
				, (TextView) bindings[5]
				, (FbButton) bindings[10]
				, (FbButton) bindings[9]
				, (FbButton) bindings[6]
				, (FbProgress) bindings[7]
				, (LinearLayout) bindings[0]
				, (LinearLayout) bindings[8]
				, (TextView) bindings[4]
		);
		// Clears the tag of buttonRow once the lookup is done.
		this.buttonRow.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Nothing is bound, so the pass only clears the flags and hasPendingBindings turns false.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
