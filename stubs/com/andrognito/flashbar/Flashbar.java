// Stand-in for the Flashbar library (com.andrognito.flashbar:flashbar, not served here): a bar laid over the
// top (or bottom) of the activity's window with an optional icon, title, message and one action button.
package com.andrognito.flashbar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.andrognito.flashbar.view.FbButton;

public class Flashbar {

    public enum Gravity { TOP, BOTTOM }

    public interface OnActionTapListener {
        void onActionTapped(Flashbar bar);
    }

    private final Builder builder;
    private LinearLayout barView;
    private FbButton positiveButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismiss;

    private Flashbar(Builder builder) {
        this.builder = builder;
    }

    /**
     * In this stub the bar is added by show and removed by dismiss at once. The Flashbar library
     * instead slides it in and out with default enter and exit animations chosen by its gravity.
     */
    public void show() {
        if (barView != null || builder.activity.isFinishing()) {
            return;
        }
        Activity activity = builder.activity;
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        barView = new LinearLayout(activity);
        barView.setOrientation(LinearLayout.VERTICAL);
        barView.setPadding(pad, pad, pad, pad);
        barView.setClickable(true);
        if (builder.backgroundColorRes != 0) {
            barView.setBackgroundColor(ContextCompat.getColor(activity, builder.backgroundColorRes));
        } else {
            barView.setBackgroundColor(0xFF323232);
        }
        if (builder.showIcon && builder.iconRes != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(builder.iconRes);
            if (builder.iconColorFilterRes != 0) {
                icon.setColorFilter(ContextCompat.getColor(activity, builder.iconColorFilterRes));
            }
            barView.addView(icon, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        }
        int textColor = builder.messageColorRes != 0 ? ContextCompat.getColor(activity, builder.messageColorRes) : 0xFFFFFFFF;
        if (builder.title != null) {
            TextView title = new TextView(activity);
            title.setText(builder.title);
            title.setTextColor(textColor);
            title.setTypeface(title.getTypeface(), android.graphics.Typeface.BOLD);
            barView.addView(title);
        }
        if (builder.message != null) {
            TextView message = new TextView(activity);
            message.setText(builder.message);
            message.setTextColor(textColor);
            barView.addView(message);
        }
        if (builder.positiveActionText != null) {
            positiveButton = new FbButton(activity);
            positiveButton.setText(builder.positiveActionText);
            positiveButton.setOnClickListener(v -> {
                if (builder.positiveActionTapListener != null) {
                    builder.positiveActionTapListener.onActionTapped(this);
                } else {
                    dismiss();
                }
            });
            barView.addView(positiveButton);
        }
        if (builder.swipeToDismiss) {
            barView.setOnTouchListener(new View.OnTouchListener() {
                private float downX;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downX = event.getRawX();
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            && Math.abs(event.getRawX() - downX) > v.getWidth() / 3f) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.gravity == Gravity.BOTTOM ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(barView, params);
        if (builder.duration > 0) {
            handler.postDelayed(autoDismiss, builder.duration);
        }
    }

    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (barView != null && barView.getParent() instanceof ViewGroup) {
            ((ViewGroup) barView.getParent()).removeView(barView);
        }
        barView = null;
    }

    public boolean isShowing() {
        return barView != null;
    }

    /** The action button of the shown bar, or null when none is shown. */
    public View getPositiveActionView() {
        return barView != null ? positiveButton : null;
    }

    public static class Builder {
        private final Activity activity;
        private Gravity gravity = Gravity.BOTTOM;
        private String title;
        private String message;
        private int iconRes;
        private boolean showIcon;
        private int iconColorFilterRes;
        private int backgroundColorRes;
        private int messageColorRes;
        private long duration = -1;
        private boolean swipeToDismiss;
        private String positiveActionText;
        private OnActionTapListener positiveActionTapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder gravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder icon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder showIcon() {
            this.showIcon = true;
            return this;
        }

        public Builder iconColorFilterRes(int colorRes) {
            this.iconColorFilterRes = colorRes;
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public Builder messageColorRes(int colorRes) {
            this.messageColorRes = colorRes;
            return this;
        }

        /** Milliseconds until the bar hides itself; a negative value keeps it until dismissed. */
        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder enableSwipeToDismiss() {
            this.swipeToDismiss = true;
            return this;
        }

        public Builder positiveActionText(String text) {
            this.positiveActionText = text;
            return this;
        }

        public Builder positiveActionTapListener(OnActionTapListener listener) {
            this.positiveActionTapListener = listener;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }
    }
}
