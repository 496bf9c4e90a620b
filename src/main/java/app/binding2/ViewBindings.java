/*
 * Static binding helpers for Android views: most pass one bound value to a view setter, some skip
 * the call on a null or zero value, and a few load images from URLs asynchronously with Picasso.
 * Two static fields link calls. container holds the form that showLayoutView builds and that
 * getSavedString, loadJsonPrimary and loadJsonSecondary later read, so showLayoutView must run
 * first. pendingLeftTargets keeps Picasso targets reachable until their load succeeds or fails.
 */
package app.binding2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.ImageLoadListener;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomEdittextNew;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.widget.IndicatorSeekBar;
import com.evvato.amxremit.widgets.widget.SeekBarListener;
import com.github.clans.fab.FloatingActionMenu;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.adapter.IconGridAdapter;
import app.datepicker.FormFieldBuilder;
import app.listener.ScrollListener;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public abstract class ViewBindings {

    /**
     * Holds the form from the latest showLayoutView call with a non-null activity and title,
     * shared by every caller, so a newer form replaces the one the reading helpers use; it is null
     * until then.
     */
    private static LinearLayout container;

    /**
     * Targets of drawable loads still running; held here so they are not collected early.
     */
    private static final Set<Target> pendingLeftTargets = new HashSet<>();

    public static void setTouchListener(CustomEdittext view,
                                        View.OnTouchListener onTouchListener) {
        view.setOnTouchListener(onTouchListener);
    }

    /**
     * Swaps the contents of layout for a freshly built form that fills it in both directions.
     */
    public static void showLayoutView(LinearLayout layout, FormFieldBuilder formFieldBuilder, BaseActivity activity, String title) {
        // With a null activity or title the container and layout are left unchanged.
        if (activity != null && title != null) {
            // Stored in the static field rather than a local so that the later form-reading
            // helpers work on these same views.
            container = formFieldBuilder.buildLayout();

            // Clearing first makes a repeat call replace the form instead of stacking a second one
            // below it.
            layout.removeAllViews();

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            layout.addView(container, layoutParams);
        }
    }


    /**
     * enabled is unboxed, so a null value throws NullPointerException.
     */
    public static void setViewEnabled(View view, Boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Sets the adapter, then sets the grid's height from the measured height of its first item
     * only; every row is taken to be as tall as that item.
     */
    public static void fitGridAdapter(GridView gridView, IconGridAdapter iconGridAdapter) {
        gridView.setAdapter(iconGridAdapter);
        try {

            Adapter gridViewAdapter = gridView.getAdapter();
            if (gridViewAdapter == null) {
                return;
            }

            int totalHeight = 0;
            int items = gridViewAdapter.getCount();

            // measure(0, 0) passes UNSPECIFIED specs, so the item reports its natural height,
            // unconstrained by the grid.
            View listItem = gridViewAdapter.getView(0, null, gridView);
            listItem.measure(0, 0);
            totalHeight = listItem.getMeasuredHeight();

            // scale the single item height by the row count when there are more than three items
            if (items > 3) {
                // items / 3 is integer division before the widening to float, so 7 items give 2,
                // not 2.33.
                float x = items / 3;

                // The factor is x + 1.1 unless vibrateEnabled is set and darkMode is not, in which
                // case it is x alone; the compound assignment truncates back to int. For example,
                // a 100 px item with 7 items gives 100 * 3.1 = 310, or 200 in the x-alone case.
                totalHeight *= AppController.getInstance().vibrateEnabled
                        ? (AppController.getInstance().darkMode ? Double.valueOf(x + 1.1) : Double.valueOf(x + 0.0))
                        : Double.valueOf(x + 1.1);
            }

            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.height = totalHeight;
            gridView.setLayoutParams(params);

        } catch (Exception e) {
            // Any failure while measuring or resizing is only printed; the adapter set above
            // stays, and the height keeps its old value.
            e.printStackTrace();
        }


    }

    /**
     * ok false does nothing, and each call with true registers one more listener on the view's
     * tree observer.
     */
    public static void setSquareSize(final View view, boolean ok) {
        if (ok) {
            ViewTreeObserver vto = view.getViewTreeObserver();
            // The listener stays, so the view is made square again after each layout pass that
            // changes its width; an unchanged size asks for no new layout.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // Without this early return each pass would call setLayoutParams, which
                    // requests another layout and fires this listener again.
                    if (params.height == view.getMeasuredWidth() && params.width == view.getMeasuredWidth()) return;
                    params.height = view.getMeasuredWidth();
                    params.width = view.getMeasuredWidth();
                    view.setLayoutParams(params);
                }
            });
        }
    }


    public static void setImageDrawable(CustomImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * Uses INVISIBLE, which keeps the view's space in the layout, unlike setVisibleOrGone.
     */
    public static void setVisibilityOrHide(View view, boolean ok) {
        view.setVisibility(ok ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setMax(IndicatorSeekBar seekBar, float max) {

        seekBar.setMax(max);

    }

    public static void setProgress(IndicatorSeekBar seekBar, float progress) {

        seekBar.setProgress(progress);

    }

    /**
     * A null URL loads nothing and never calls back, leaving the previous image; with a URL,
     * callback must be non-null because both outcomes call it.
     */
    public static void loadImage(ImageView view, String imageUrl, final ImageLoadListener callback) {
        if (imageUrl != null) {
            Picasso.with(view.getContext()).load(imageUrl)
                    .into(view, new Callback() {
                        @Override
                        public void onError() {
                            callback.onImageLoadFailure();
                        }

                        @Override
                        public void onSuccess() {
                            callback.onImageLoadSuccess();
                        }
                    });
        }
    }


    /**
     * Replaces every existing input filter with a single length filter; a null length, or a view
     * that is not an EditText, is left as it was.
     */
    public static void setMaxLength(View view, Integer maxLength) {
        if (maxLength != null) {
            if (view instanceof EditText) {
                ((EditText) view).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        }
    }

    public static void loadImageUrl(ImageView view, String imageUrl) {
        if (imageUrl != null) {
            Picasso.with(view.getContext()).load(imageUrl).into(view);
        }
    }

    /**
     * A null listener leaves any earlier listener attached rather than clearing it.
     */
    public static void setItemClickListener(GridView widget, AdapterView.OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null) {
            widget.setOnItemClickListener(onItemClickListener);
        }
    }

    public static void setLeftPadding(View widget, int padding) {
        widget.setPadding(padding, 0, 0, 0);
    }


    public static void setCheckedChangeListener(RadioGroup widget, RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        widget.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public static void setRoundProgress(RoundCornerProgressBar progressBar, float value) {
        progressBar.setProgress(value);
    }

    public static void setRoundProgressColor(RoundCornerProgressBar progressBar, int color) {
        try {
            progressBar.setProgressColor(color);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void setLinearLayoutManager(RecyclerView view, BaseActivity activity) {
        // Horizontal with reverseLayout true, so items are laid out starting from the end side of
        // the list.
        view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
    }

    /**
     * show false does nothing: it neither hides the keyboard nor clears focus.
     */
    public static void focusInput(CustomEdittextNew edittext, boolean show) {
        if (show) {
            InputMethodManager imm = (InputMethodManager) edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
            edittext.setFocusableInTouchMode(true);
            edittext.requestFocus();
        }
    }

    public static void setScrollListener(RecyclerView view, ScrollListener scrollListener) {
        view.setOnScrollListener(scrollListener);
    }

    public static void setLongClickable2(View view, boolean enabled) {
        // EditText extends TextView, so it must be tested first or the TextView branch would take
        // it.
        if (view instanceof EditText) {
            ((EditText) view).setLongClickable(enabled);
        // Any other TextView always has long click turned off, whatever the flag.
        } else if (view instanceof TextView) {
            ((TextView) view).setLongClickable(false);
        }
    }

    /**
     * LinkMovementMethod makes clickable spans in the text respond to taps; the highlight color
     * tints a link while it is pressed.
     */
    public static void setLinkText(TextView view, SpannableString text) {
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.BLUE);
    }


    public static void setRefreshListener(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        if (listener != null) {
            // Binding a non-null listener shows the spinner at once; a null listener changes
            // nothing, including the spinner state.
            refreshLayout.setRefreshing(true);
            refreshLayout.setColorSchemeResources(
                    R.color.colorPrimary, android.R.color.holo_green_dark,
                    android.R.color.holo_orange_dark,
                    android.R.color.holo_blue_dark);
            refreshLayout.setOnRefreshListener(listener);
        }
    }

    public static void setEditText(CustomEdittext editText, String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                editText.setText(value);
                // Puts the cursor after the last character. If an input filter, such as the one
                // from setMaxLength, shortens the text, value.length() exceeds it and this throws;
                // the catch below only prints that.
                editText.setSelection(value.length());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            editText.setText("");
        }
    }

    /**
     * Follows the same steps as setEditText for the other field type, including the catch for a
     * selection past the end of filtered text.
     */
    public static void setEditTextNew(CustomEdittextNew editText, String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                editText.setText(value);
                editText.setSelection(value.length());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            editText.setText("");
        }
    }

    public static void setTextAlignmentByFlag(CustomEdittextNew editText, boolean arabic) {

        // true aligns text to its end edge and false to its start edge; both follow the text
        // direction rather than fixed left or right.
        editText.setTextAlignment(arabic ? View.TEXT_ALIGNMENT_TEXT_END : View.TEXT_ALIGNMENT_TEXT_START);
    }

    /**
     * action runs on every click and must not be null.
     */
    public static void setOnClick(View view, final Runnable action) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
    }

    public static void setTickCount(IndicatorSeekBar seekBar, final int tickCount) {
        seekBar.setTickCount(tickCount);
    }

    public static void setOnLongClick(View view, final Runnable action) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                action.run();
                // Returning true marks the long press as handled, so the view's click listener is
                // not also fired on release.
                return true;
            }
        });
    }

    public static void setVisibleOrGone(View view, boolean ok) {
        view.setVisibility(ok ? View.VISIBLE : View.GONE);
    }

    public static void setLinkTextNoHighlight(TextView view, SpannableString text) {
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Sends 1000 ACTION_MOVE events straight to the view, one for each x position from 0 to 999.
     * Each sits at y equal to the view's height and carries the current time, and no ACTION_DOWN
     * precedes them.
     */
    public static void simulateTouches(View view, boolean active) {
        for (int i = 0; i < 1000; i++) { //Create a number of touch events
            MotionEvent event = MotionEvent.obtain(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    MotionEvent.ACTION_MOVE,
                    i,
                    view.getHeight(),
                    0
            );
            view.dispatchTouchEvent(event);
            // Each obtained event returns to the shared pool once dispatched.
            event.recycle();
        }

    }

    public static void setSpannedText(TextView view, Spanned formatted) {
        // The movement method is needed for any clickable spans in formatted to react to taps.
        view.setText(formatted);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }


    //input field validation and retrival from view
    public static String getSavedString(FormFieldBuilder builder) {

        // Reads the static container, so the result depends on the form last built by
        // showLayoutView; before any such call, container is null.
        return builder.validateForm(container);
    }

    public static void setMenuLabel(FloatingActionMenu view, String label) {
        view.setMenuButtonLabelText(label);
    }

    public static void setTextColorStateRes(TextView view, int colorResId) {

        try {
            // The two-argument getColorStateList takes a theme; passing null leaves any theme
            // attributes in the color list unresolved.
            view.setTextColor(view.getContext().getResources().getColorStateList(
                    colorResId, null));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public static JSONObject loadJsonPrimary(FormFieldBuilder builder, JSONObject json) {

        // Both JSON helpers fill json from the static container. This one calls populateJson and
        // the next calls populateJsonSkipEmpty; each returns whatever the builder returns.
        return builder.populateJson(container, json);
    }

    public static JSONObject loadJsonSecondary(FormFieldBuilder builder, JSONObject json) {

        return builder.populateJsonSkipEmpty(container, json);
    }


    public static void setSeekChangeListener(IndicatorSeekBar seekBar, SeekBarListener changeListener) {

        seekBar.setOnSeekChangeListener(changeListener);
    }


    public static void setLayoutAnimation(RecyclerView view, int animationId) {
        if (animationId != 0) {
            try {
                LayoutAnimationController controller =
                        AnimationUtils.loadLayoutAnimation(view.getContext(), animationId);
                view.setLayoutAnimation(controller);
                // Rebinding every item makes the new animation play over the items already shown.
                // A null adapter throws here after the controller is already set, and the catch
                // only prints it.
                view.getAdapter().notifyDataSetChanged();
                view.scheduleLayoutAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setPagerAdapter(ViewPager viewPager, FragmentPagerAdapter adapter) {

        // A null adapter leaves the current adapter in place.
        if (adapter != null) {
            viewPager.setAdapter(adapter);
        }

    }

    public static void setPagerAdapterAndPage(ViewPager viewPager, FragmentPagerAdapter adapter, int position) {

        if (adapter != null) {
            viewPager.setAdapter(adapter);
            // The page is set after the adapter so the position refers to its pages; a null
            // adapter skips both steps.
            viewPager.setCurrentItem(position);
        }

    }

    public static void setEditorActionListener(CustomEdittextNew editText, TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public static void setAnimatedVisibility(View view, boolean visible, Animation anim) {
        view.setAnimation(anim);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    //sets background drawable resource to view
    public static void setBackgroundRes(View view, int drawableResId) {
        // A null view or a zero id skips the call, leaving the background as it was.
        if (view != null && drawableResId != 0)
            view.setBackground(ContextCompat.getDrawable(view.getContext(), drawableResId));
    }

    public static void setBackgroundColorRes(View view, int drawableResId) {
        // The id is resolved with getColor, so it must name a color resource; a zero id or a null
        // view does nothing.
        if (drawableResId != 0 && view != null)
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), drawableResId));
    }

    public static void setBackgroundColorHex(View view, String color) {
        //tints the circle background with a hex color such as #FFFFFF
        if (color != null) {
            // The background is first replaced by the circle drawable, and its current state is
            // cast to GradientDrawable to tint it. Color.parseColor throws
            // IllegalArgumentException for an unparsable string, and nothing here catches it. A
            // null color leaves the background unchanged.
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_circle));
            ((GradientDrawable) view.getBackground().getCurrent()).setColor(Color.parseColor(color));
        }
    }

    /**
     * Loads a bitmap from url and shows it as the TextView's left compound drawable.
     */
    public static void setLeftDrawableFromUrl(final TextView view, String url) {
        if (url != null) {

            // Picasso keeps only a weak reference to a Target, so this one is also added to
            // pendingLeftTargets until it finishes.
            Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bm,
                                      Picasso.LoadedFrom from) {
                            // Removing the target on both success and failure keeps the set
                            // limited to loads still running.
                            pendingLeftTargets.remove(this);
                            Bitmap currentBitmap = bm;
                            // The bitmap is scaled to a fixed 80 x 50 pixels whatever its shape,
                            // without filtering: a 160 x 160 image becomes 80 x 50.
                            currentBitmap = Bitmap.createScaledBitmap(bm, 80, 50, false);
                            BitmapDrawable result = new BitmapDrawable(view.getContext().getResources(), currentBitmap);

                            // Intrinsic bounds size the drawable to its own 80 x 50, and the other
                            // three sides are cleared.
                            view.setCompoundDrawablesWithIntrinsicBounds(result, null, null, null);
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            pendingLeftTargets.remove(this);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    };
            pendingLeftTargets.add(target);
            Picasso.with(view.getContext()).load(url).into(target);

        } else {
            // A null url clears all four drawables; a load started by an earlier call can still
            // set one when it completes.
            view.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null);

        }
    }


    /**
     * Uses the same load, scaling and target handling as setLeftDrawableFromUrl, but the side
     * depends on AppController.arabicSelected.
     */
    public static void setDrawableFromUrl(final TextView view, String url) {
        if (url != null) {

            Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmapRes,
                                      Picasso.LoadedFrom from) {
                            pendingLeftTargets.remove(this);
                            Bitmap currentBitmap = bitmapRes;
                            currentBitmap = Bitmap.createScaledBitmap(bitmapRes, 80, 50, false);

                            // The flag is read when the bitmap arrives, not when the load starts:
                            // when set, the image goes on the right, otherwise on the left.
                            if (AppController.arabicSelected) {
                                BitmapDrawable result = new BitmapDrawable(view.getContext().getResources(), currentBitmap);
                                view.setCompoundDrawablesWithIntrinsicBounds(null, null, result, null);

                            } else {
                                BitmapDrawable result = new BitmapDrawable(view.getContext().getResources(), currentBitmap);
                                view.setCompoundDrawablesWithIntrinsicBounds(result, null, null, null);

                            }
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            pendingLeftTargets.remove(this);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    };
            pendingLeftTargets.add(target);
            Picasso.with(view.getContext()).load(url).into(target);

        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }
    }

    public static void setBitmap(ImageView img, Bitmap bm) {

        if (bm != null) {
            img.setImageBitmap(bm);
        }
    }

    public static void setChecked2(CompoundButton checkButton, boolean checked) {
        checkButton.setChecked(checked);
    }

    public static void setCompoundCheckedListener(CompoundButton checkButton, CompoundButton.OnCheckedChangeListener listener) {
        checkButton.setOnCheckedChangeListener(listener);
    }

    public static void setAnimCheckedListener(AnimCheckBox checkButton, AnimCheckBox.OnCheckedChangeListener listener) {
        checkButton.setOnCheckedChangeListener(listener);
    }


    public static void checkRadioButton(RadioGroup radioGroup, Integer pos) {
        // pos is a child index. A null pos changes nothing, a child that is not a RadioButton
        // throws ClassCastException, and an index with no child gives null and then a
        // NullPointerException.
        if (pos != null) {
            ((RadioButton) radioGroup.getChildAt(pos)).setChecked(true);
        }
    }

    public static void setCircleBitmap(CircleImageView imgView, Bitmap bm) {
        if (bm != null) {
            imgView.setImageBitmap(bm);
        }
    }

    public static void setTextColorResource(TextView textView, int colorList) {

        try {
            // Uses the same lookup as setTextColorStateRes: a null theme, with only a missing
            // resource caught and printed.
            textView.setTextColor(textView.getContext().getResources().getColorStateList(
                    colorList, null));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

}
