/*
 * Builds a StateListDrawable of GradientDrawable shapes, with one entry for each view state that
 * has its own fill or stroke, plus a default. A ShapeSelector from the shared Selector instance
 * collects colors, stroke width and radii through chained setters, and toStateListDrawable turns
 * them into drawables. Every entry shares the same shape, stroke width and radii, and only the
 * fill and stroke colors differ.
 */
package com.tools.app.view.shape;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

public final class Selector {
    @NotNull
    public static final Selector instance = new Selector();

    private Selector() {
    }

    @NotNull
    public final ShapeSelector newShapeSelector() {
        return new ShapeSelector();
    }

    /**
     * Builder holding colors for each state. Each has flag decides whether that state gets its own
     * drawable.
     */
    public static final class ShapeSelector {
        private int shape;
        private int defaultFillColor;
        private int disabledFillColor;
        private int pressedFillColor;
        private int selectedFillColor;
        private int checkedFillColor;
        private int focusedFillColor;
        private int strokeWidth;
        private int defaultStrokeColor;
        private int disabledStrokeColor;
        private int pressedStrokeColor;
        private int selectedStrokeColor;
        private int checkedStrokeColor;
        private int focusedStrokeColor;
        private int cornerRadius;
        private int topLeftRadius;
        private int topRightRadius;
        private int bottomLeftRadius;
        private int bottomRightRadius;
        private boolean hasDisabledFill;
        private boolean hasPressedFill;
        private boolean hasSelectedFill;
        private boolean hasCheckedFill;
        private boolean hasFocusedFill;
        private boolean hasDisabledStroke;
        private boolean hasPressedStroke;
        private boolean hasSelectedStroke;
        private boolean hasCheckedStroke;
        private boolean hasFocusedStroke;

        public ShapeSelector() {
            this.shape = 0;
            this.defaultFillColor = 0;
            this.disabledFillColor = 0;
            this.pressedFillColor = 0;
            this.selectedFillColor = 0;
            this.focusedFillColor = 0;
            this.strokeWidth = 0;
            this.defaultStrokeColor = 0;
            this.disabledStrokeColor = 0;
            this.pressedStrokeColor = 0;
            this.selectedStrokeColor = 0;
            this.focusedStrokeColor = 0;
            this.cornerRadius = 0;
        }

        /**
         * A positive bgRadius applies one radius to every corner. Zero or a negative value uses
         * the per-corner array instead. The stroke is set even when its width is 0.
         */
        private GradientDrawable buildDrawable(@Shape int shapeType, @Dimension int bgRadius, float[] bgRadii, int fillColor, int strokeWidth, int strokeColor) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(shapeType);
            bg.setStroke(strokeWidth, strokeColor);
            if (bgRadius > 0) {
                bg.setCornerRadius(bgRadius);
            } else {
                bg.setCornerRadii(bgRadii);
            }
            bg.setColor(fillColor);
            return bg;
        }

        @NotNull
        public final StateListDrawable toStateListDrawable() {
            GradientDrawable defaultDrawable;
            StateListDrawable bg = new StateListDrawable();
            GradientDrawable stateDrawable;
            // 圆角顺序：左上、右上、右下、左下
            float[] bgRadii = new float[]{(float) this.topLeftRadius, (float) this.topLeftRadius, (float) this.topRightRadius, (float) this.topRightRadius, (float) this.bottomRightRadius, (float) this.bottomRightRadius, (float) this.bottomLeftRadius, (float) this.bottomLeftRadius};
            // StateListDrawable uses the first entry whose states match, so the order of these
            // blocks sets priority. A view that is both pressed and selected gets the pressed
            // drawable. A negative state id matches when that state is absent.
            if (this.hasDisabledFill || this.hasDisabledStroke) {
                stateDrawable = this.buildDrawable(this.shape, this.cornerRadius, bgRadii, this.disabledFillColor, this.strokeWidth, this.disabledStrokeColor);
                bg.addState(new int[]{-16842910}, stateDrawable);
            }

            if (this.hasPressedFill || this.hasPressedStroke) {
                stateDrawable = this.buildDrawable(this.shape, this.cornerRadius, bgRadii, this.pressedFillColor, this.strokeWidth, this.pressedStrokeColor);
                bg.addState(new int[]{16842919}, stateDrawable);
            }

            if (this.hasSelectedFill || this.hasSelectedStroke) {
                stateDrawable = this.buildDrawable(this.shape, this.cornerRadius, bgRadii, this.selectedFillColor, this.strokeWidth, this.selectedStrokeColor);
                bg.addState(new int[]{16842913}, stateDrawable);
            }

            if (this.hasFocusedFill || this.hasFocusedStroke) {
                stateDrawable = this.buildDrawable(this.shape, this.cornerRadius, bgRadii, this.focusedFillColor, this.strokeWidth, this.focusedStrokeColor);
                bg.addState(new int[]{16842908}, stateDrawable);
            }

            if (this.hasCheckedFill || this.hasCheckedStroke) {
                stateDrawable = this.buildDrawable(this.shape, this.cornerRadius, bgRadii, this.checkedFillColor, this.strokeWidth, this.checkedStrokeColor);
                bg.addState(new int[]{16842912}, stateDrawable);
            }

            // The empty state set matches any view, so the default must be added last or it would
            // hide every state entry.
            defaultDrawable = this.buildDrawable(this.shape, this.cornerRadius, bgRadii, this.defaultFillColor, this.strokeWidth, this.defaultStrokeColor);
            bg.addState(new int[0], defaultDrawable);
            return bg;
        }

        @NotNull
        public final ShapeSelector setFillColor(@ColorInt int color) {
            this.defaultFillColor = color;
            if (!this.hasDisabledFill) {
                this.disabledFillColor = color;
            }

            if (!this.hasPressedFill) {
                this.pressedFillColor = color;
            }

            if (!this.hasSelectedFill) {
                this.selectedFillColor = color;
            }

            if (!this.hasFocusedFill) {
                this.focusedFillColor = color;
            }

            return this;
        }

        @NotNull
        public final ShapeSelector setCornerRadius(@Dimension int radius) {
            this.cornerRadius = radius;
            return this;
        }

        /**
         * Marks the shape type parameter of buildDrawable.
         */
        @Retention(RetentionPolicy.RUNTIME)
        private @interface Shape {
        }
    }
}
