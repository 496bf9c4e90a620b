/*
 * Holds the item list and the selected index and turns them into views: rebuild() lays out one
 * cell per item with the centre button at the middle, and updateColors() tints every cell and the
 * centre icon from selectedIndex. Item clicks, centre clicks and changeCurrentItem move the
 * selection and then notify the listener, while setCentreButtonSelected and
 * restoreCentreButtonSelection only recolour. Nothing is shown until the first rebuild, so
 * initWithSaveInstanceState or addSpaceItem must run before the bar has any children. Only the
 * selection is saved; the cells are built again from items.
 */
package com.evvato.amxremit.utils.spaceItemBar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's bottom bar: its items split into a left and a right half around a round centre
 * button. One of them is selected at a time (shown in the active colour); clicks go to the
 * {@link SpaceOnClickListener}.
 */
public class SpaceNavigationView extends LinearLayout {

    /** Index meaning "the centre button is selected". */
    private static final int CENTRE = -1;
    /**
     * These are the keys of the Bundle that onSaveInstanceState wraps around the superclass state,
     * and onRestoreInstanceState reads back with the same keys.
     */
    private static final String KEY_SUPER = "super";
    private static final String KEY_SELECTED = "selected";

    /**
     * items, itemIcons and itemLabels share indexes: rebuild() clears the view lists and
     * itemView() appends one icon and one label per item in order, so after each rebuild
     * itemIcons.get(i) belongs to items.get(i).
     */
    private final List<SpaceItem> items = new ArrayList<>();
    private final List<ImageView> itemIcons = new ArrayList<>();
    private final List<TextView> itemLabels = new ArrayList<>();
    /**
     * Created once in the constructor and re-added on each rebuild, so its icon, background and
     * click listener carry across relayouts.
     */
    private final ImageView centreButton;
    private SpaceOnClickListener listener;
    /**
     * Holds CENTRE (-1) or an index into items; updateColors leaves every item inactive for any
     * value that matches no item index.
     */
    private int selectedIndex = CENTRE;
    private int activeColor = Color.rgb(0x2E, 0x7D, 0x32);
    private int inactiveColor = Color.GRAY;
    private boolean centreIconColorFilterEnabled = true;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The centre button's side is 56 dp in pixels, e.g. 112 px at density 2.0; the cast drops
        // any fraction.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        centreButton = new ImageView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        centreButton.setBackground(circle);
        centreButton.setScaleType(ImageView.ScaleType.CENTER);
        centreButton.setLayoutParams(new LayoutParams(size, size));
        // The listener field is read when the click happens, so a listener set later still gets
        // it; a second centre click reports onCentreButtonClick again, with no reselect callback.
        centreButton.setOnClickListener(v -> {
            selectCentre();
            if (listener != null) {
                listener.onCentreButtonClick();
            }
        });
    }

    /** Starts with the centre button selected, unless the screen is being restored. */
    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        // With a saved state, selectedIndex is left as it is for onRestoreInstanceState to set.
        if (savedInstanceState == null) {
            selectedIndex = CENTRE;
        }
        rebuild();
    }

    public void addSpaceItem(SpaceItem item) {
        items.add(item);
        // Every add rebuilds all cells, so the layout is complete after each call.
        rebuild();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        this.listener = listener;
    }

    public void setInActiveSpaceItemColor(int color) {
        inactiveColor = color;
        updateColors();
    }

    /** Whether the centre icon is tinted like the items (active or inactive colour). */
    public void setCentreButtonIconColorFilterEnabled(boolean enabled) {
        centreIconColorFilterEnabled = enabled;
        updateColors();
    }

    public void setCentreButtonIcon(@DrawableRes int icon) {
        centreButton.setImageResource(icon);
    }

    /** Shows the centre button as selected (no click is reported). */
    public void setCentreButtonSelected() {
        selectCentre();
    }

    /** Shows the centre button as selected again after an item was highlighted meanwhile. */
    public void restoreCentreButtonSelection() {
        selectCentre();
    }

    /** Selects item {@code index} as if it were clicked, so the listener opens it. */
    public void changeCurrentItem(int index) {
        // Out-of-range indexes, including CENTRE, are ignored without any callback.
        if (index < 0 || index >= items.size()) {
            return;
        }
        onItemClicked(index);
    }

    private void onItemClicked(int index) {
        // This must be compared before selectedIndex is overwritten; compared afterwards it would
        // always report a reselection.
        boolean reselected = index == selectedIndex;
        selectedIndex = index;
        // The colours change even when no listener is set.
        updateColors();
        if (listener == null) {
            return;
        }
        String name = items.get(index).getItemName();
        if (reselected) {
            listener.onItemReselected(index, name);
        } else {
            listener.onItemClick(index, name);
        }
    }

    private void selectCentre() {
        selectedIndex = CENTRE;
        updateColors();
    }

    private void rebuild() {
        removeAllViews();
        itemIcons.clear();
        itemLabels.clear();
        // The left half takes the odd item: 4 items give half 2 (0, 1, centre, 2, 3), and 3 items
        // also give half 2 (0, 1, centre, 2).
        int half = (items.size() + 1) / 2;
        for (int i = 0; i < items.size(); i++) {
            if (i == half) {
                addView(centreButton);
            }
            addView(itemView(i));
        }
        // This covers bars of 0 or 1 items, where the loop never reaches index half. With 1 item,
        // half is 1, so the centre goes after item 0; with none, the centre is the only child.
        if (items.size() <= half) {
            addView(centreButton);
        }
        updateColors();
    }

    private View itemView(final int index) {
        SpaceItem item = items.get(index);
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives every item cell an equal share of the width left beside
        // the fixed-size centre button.
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.getItemIcon());
        TextView label = new TextView(getContext());
        label.setText(item.getItemName());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(11);
        cell.addView(icon);
        cell.addView(label);
        // index is captured per cell, so each cell reports its own position.
        cell.setOnClickListener(v -> onItemClicked(index));
        itemIcons.add(icon);
        itemLabels.add(label);
        return cell;
    }

    private void updateColors() {
        for (int i = 0; i < itemIcons.size(); i++) {
            // When the centre is selected (-1), no i matches, so all item icons and labels take
            // inactiveColor.
            int color = i == selectedIndex ? activeColor : inactiveColor;
            itemIcons.get(i).setImageTintList(ColorStateList.valueOf(color));
            itemLabels.get(i).setTextColor(color);
        }
        if (centreIconColorFilterEnabled) {
            centreButton.setImageTintList(ColorStateList.valueOf(selectedIndex == CENTRE ? activeColor : inactiveColor));
        } else {
            // Clearing the tint shows the centre icon in the drawable's own colours.
            centreButton.setImageTintList(null);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        // The superclass state is nested in this Bundle so that onRestoreInstanceState can hand it
        // back unchanged.
        state.putParcelable(KEY_SUPER, super.onSaveInstanceState());
        state.putInt(KEY_SELECTED, selectedIndex);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // A missing key falls back to CENTRE.
            selectedIndex = bundle.getInt(KEY_SELECTED, CENTRE);
            updateColors();
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER));
            return;
        }
        // A state that is not a Bundle goes to the superclass as it is.
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // The cells are rebuilt from the items; only this view's own state is kept.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // This matches the self-only freeze, so the rebuilt child views are not given any state.
        dispatchThawSelfOnly(container);
    }
}
