/*
 * Binds one list row to an InviteFriendsViewModel: its nameText and contactText fields fill the
 * title and subtitle, its selected field drives the icon, and a click on the root layout calls
 * onInviteClicked on the model. Each observable field is registered in a numbered slot, so a
 * change in slot 0, 1 or 2 sets bit 0x1, 0x2 or 0x4 in dirtyFlags. A new presenter sets 0x8 and
 * invalidateAll sets 0x10. executeBindings takes and clears the flags under the lock, then writes
 * only the views whose mask overlaps them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.invite.InviteFriendsViewModel;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class ClickableRowBinding extends ItemPresenterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final LinearLayout rootLayout;
  
  private final CustomTextView titleText;
  
  private final CustomTextView subtitleText;
  
  private final CustomImageView iconImage;
  
  /**
   * Created on the first pass that has a presenter and then reused; bind() only swaps the model
   * that clicks are forwarded to.
   */
  private RowClickListener clickListener;
  
  /**
   * Starts as all ones so that everything redraws before the first invalidateAll() call, which sets only bit
   * 0x10.
   */
  private long dirtyFlags = -1L;
  
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  public ClickableRowBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects four views into an array whose entries the private constructor casts in
    // order: root layout, title, subtitle, icon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private ClickableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observable slots, 0 to 2, that onFieldChange dispatches.
    super(bindingComponent, root, 3);
    this.rootLayout = (LinearLayout)bindings[0];
    // Clearing each tag after mapBindings has found the view removes the layout's binding tag from
    // it.
    this.rootLayout.setTag(null);
    this.titleText = (CustomTextView)bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (CustomTextView)bindings[2];
    this.subtitleText.setTag(null);
    this.iconImage = (CustomImageView)bindings[3];
    this.iconImage.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, so every view gets written once even before a presenter is
    // set.
    invalidateAll();
  }
  
  /**
   * Only fieldId 0, a change of the whole field, marks bit 0x1; any other id returns false, so no
   * rebind is requested.
   */
  private boolean onChangePresenterSelected(ObservableField field, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  private boolean onChangePresenterNameText(ObservableField field, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
      return true;
    } 
  }
  
  private boolean onChangePresenterContactText(ObservableField field, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
      return true;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the full-refresh bit, and each view group's mask in executeBindings() includes it.
      this.dirtyFlags = 16L;
    } 
    requestRebind();
  }
  
  /**
   * Slot 0 holds the selected field, slot 1 contactText and slot 2 nameText, matching the
   * updateRegistration calls in executeBindings; unknown slots return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      case 2:
        return onChangePresenterNameText((ObservableField)object, fieldId);
      case 1:
        return onChangePresenterContactText((ObservableField)object, fieldId);
      case 0:
        break;
    } 
    return onChangePresenterSelected((ObservableField)object, fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Only variable id 28 is accepted; for any other id nothing is stored and false is returned.
    if (28 == variableId) {
      setPresenter((InviteFriendsViewModel)variable);
      variableSet = true;
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  /**
   * The presenter is stored before the flag is set, so the pass that requestRebind schedules
   * already sees it.
   */
  public void setPresenter(InviteFriendsViewModel presenter) {
    this.presenter = presenter;
    synchronized (this) {
      // Bit 0x8 causes all three field registrations to be redone against the new presenter in the
      // next executeBindings().
      this.dirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirty;
    // Copying and clearing the flags under the lock means a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    InviteFriendsViewModel inviteFriendsViewModel = this.presenter;
    boolean selected = false;
    RowClickListener rowClickListener = null;
    String contactString;
    String nameString;
    // 0x1F is the union of all five bits; when none is set, every value stays null and no view is
    // touched below.
    if ((0x1FL & dirty) != 0L) {
      // Example: after only the selected field changes, dirty is 0x1, so 0x19 matches while 0x1A,
      // 0x1C and 0x18 do not, and only the icon is updated.
      if ((dirty & 0x19L) != 0L) {
        ObservableField selectedField;
        if (inviteFriendsViewModel != null) {
          selectedField = inviteFriendsViewModel.selected;
        } else {
          selectedField = null;
        } 
        // Re-registering slot 0 on each such pass moves the change listener to the current
        // presenter's field, or passes null when there is no presenter.
        updateRegistration(0, selectedField);
        // safeUnbox turns a null field or a null value into false.
        selected = ViewDataBinding.safeUnbox((selectedField != null) ? (Boolean)selectedField.get() : null);
      } 
      if ((dirty & 0x1AL) != 0L) {
        ObservableField contactField;
        if (inviteFriendsViewModel != null) {
          contactField = inviteFriendsViewModel.contactText;
        } else {
          contactField = null;
        } 
        updateRegistration(1, contactField);
        if (contactField != null) {
          contactString = (String)contactField.get();
        } else {
          contactString = null;
        } 
      } else {
        contactString = null;
      } 
      if ((dirty & 0x1CL) != 0L) {
        ObservableField nameField;
        if (inviteFriendsViewModel != null) {
          nameField = inviteFriendsViewModel.nameText;
        } else {
          nameField = null;
        } 
        updateRegistration(2, nameField);
        if (nameField != null) {
          nameString = (String)nameField.get();
        } else {
          nameString = null;
        } 
      } else {
        nameString = null;
      } 
      // Without a presenter, rowClickListener stays null, so the root layout's click listener is
      // set to null.
      if ((dirty & 0x18L) != 0L && inviteFriendsViewModel != null) {
        RowClickListener listener = this.clickListener;
        if (listener == null) {
          listener = new RowClickListener();
          this.clickListener = listener;
        } 
        rowClickListener = listener.bind(inviteFriendsViewModel);
      } 
    } else {
      rowClickListener = null;
      contactString = null;
      nameString = null;
    } 
    if ((dirty & 0x18L) != 0L)
      this.rootLayout.setOnClickListener(rowClickListener); 
    if ((0x1CL & dirty) != 0L)
      TextViewBindingAdapter.setText(this.titleText, nameString); 
    if ((0x1AL & dirty) != 0L)
      TextViewBindingAdapter.setText(this.subtitleText, contactString); 
    if ((dirty & 0x19L) != 0L)
      ViewBindings.setVisibilityOrHide(this.iconImage, selected); 
  }
  
  public static class RowClickListener implements View.OnClickListener {
    private InviteFriendsViewModel item;
    
    /**
     * Returns null for a null model, and executeBindings passes that null on to
     * setOnClickListener.
     */
    public RowClickListener bind(InviteFriendsViewModel param1InviteFriendsViewModel) {
      this.item = param1InviteFriendsViewModel;
      return (param1InviteFriendsViewModel == null) ? null : this;
    }
    
    @Override
    public void onClick(View param1View) {
      this.item.onInviteClicked(param1View);
    }
  }
}
