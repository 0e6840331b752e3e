/*
 * Stand-in for the android-simple-tooltip library, written for this project because no registry
 * serves it. Only the members the project's code calls: a Builder with anchorView, text, gravity,
 * animated, textColor, transparentOverlay and build, and show(). The text is shown in a
 * PopupWindow beside the anchor view and is dismissed by a touch outside it.
 */
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final Builder builder;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        TextView textView = new TextView(context);
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(0xE0333333);
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // No arrow is drawn here, unlike the library, which by default shows an arrow pointing at
        // the anchor.
        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // Here animated only sets a window animation; in the library it makes the tooltip move
        // back and forth along its side of the anchor.
        if (builder.animated) {
            popup.setAnimationStyle(android.R.style.Animation_Dialog);
        }

        View anchor = builder.anchorView;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - textView.getMeasuredWidth()) / 2;
        // Every gravity but TOP puts the tooltip below the anchor here, though the library also
        // supports start, end and centre.
        int y = builder.gravity == Gravity.TOP
                ? location[1] - textView.getMeasuredHeight()
                : location[1] + anchor.getHeight();
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));

        if (!builder.transparentOverlay) {
            View root = textView.getRootView();
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.3f;
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, params);
            }
        }
    }

    public static class Builder {

        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean animated;
        private int textColor = Color.WHITE;
        private boolean transparentOverlay = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public SimpleTooltip build() {
            if (anchorView == null) {
                throw new IllegalArgumentException("anchorView is required");
            }
            return new SimpleTooltip(this);
        }
    }
}
