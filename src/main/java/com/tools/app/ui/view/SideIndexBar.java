/*
 * Vertical index bar whose 27 labels split the view height into equal whole-pixel rows. Touching
 * or dragging maps the finger's Y to a row. A change of row highlights that label, shows it in an
 * optional hint TextView and notifies the listener. Lifting or cancelling clears the highlight and
 * hides the hint. Row geometry is computed in onSizeChanged, which the framework calls on layout
 * before the view is drawn.
 */
package com.tools.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tools.app.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideIndexBar extends View {

    /**
     * Optional; shown with the current label while a finger is down, hidden on release or cancel.
     */
    private TextView hintView;
    private IndexChangeListener listener;
    private Paint normalPaint; // 普通画笔
    private Paint selectedPaint; // 选中画笔
    /**
     * Whole-number quotient of height over label count, stored as a float; e.g. height 1000 over
     * 27 labels gives 37.
     */
    private float itemHeight; // 每个字母高度
    /**
     * Half the pixels left over from that division, e.g. (1000 - 27 * 37) / 2 = 0.5, so the rows
     * sit centered.
     */
    private float offsetY; // Y 轴偏移量（居中显示用）
    private int viewHeight; // 控件高度
    private int viewWidth; // 控件宽度

    //索引选项数组
    private final List<String> items = new ArrayList<>(Arrays.asList(
            "常", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"));
    //字体大小
    private int textSize = 36;
    //普通状态下字体颜色
    private int normalColor = Color.parseColor("#6D7F95");

    //选中状态下字体颜色
    private int selectedColor = Color.parseColor("#0975F4");

    //选中项的索引
    private int selectedIndex = -1;

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);

    }

    private void initPaints(Context context) {
        // Replaces the 36 default with 12dp in px and applies it to both paints, so each label
        // measures the same whether selected or not.
        textSize = DensityUtils.dp2px(12.0F);
        //普通画笔
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(normalColor);

        //选中画笔
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(selectedColor);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制索引文字
        for (int i = 0; i < items.size(); i++) {
            String text = items.get(i);
            //设置文字居中（X轴）+ Y轴按item高度平分
            Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();
            float textWidth = normalPaint.measureText(text);
            float textBaseX = (viewWidth - textWidth) / 2f;
            // The baseline is row top + half the row + half the font box height - descent, which
            // centers the glyph box in its row, then shifted by offsetY.
            float textBaseY = itemHeight * i +
                    (itemHeight / 2) + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + offsetY;

            //选中项使用选中画笔，其余使用普通画笔
            Paint paint = i == selectedIndex ? selectedPaint : normalPaint;

            canvas.drawText(text, textBaseX, textBaseY, paint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 控件尺寸变化时计算每个item的高度（整数除法，余数由偏移量均分）
        viewWidth = w;
        viewHeight = h;
        itemHeight = viewHeight / items.size();
        // 计算Y轴偏移（确保索引整体居中显示）
        float totalTextHeight = itemHeight * items.size();
        offsetY = (viewHeight - totalTextHeight) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // performClick runs on every touch event, including moves, not only on release.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int size = items.size();
                //计算触摸点对应的item索引（确保索引不超出范围）
                int index = (int) (y / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= size) {
                    index = size - 1;
                }
                //更新选中角标+回调监听
                if (index >= 0 && index < items.size()) {
                    // Only a change of row updates the hint, listener and drawing, so dragging
                    // within one row notifies the listener just once.
                    if (index != selectedIndex) {
                        selectedIndex = index;

                        if (hintView != null) {
                            hintView.setVisibility(VISIBLE);
                            hintView.setText(items.get(selectedIndex));
                        }

                        // 回调监听
                        String selectItem = items.get(selectedIndex);
                        if (listener != null) {
                            listener.onIndexSelected(selectItem, selectedIndex);
                        }

                        // 重绘
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 重置选中状态
                selectedIndex = -1;
                if (hintView != null) {
                    hintView.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Consuming every event, including the down, keeps the following MOVE and UP events coming
        // to this view.
        return true;
    }

    // 设置索引变化监听
    public SideIndexBar setListener(IndexChangeListener listener) {
        // Returns this so setListener and setHintView can be chained.
        this.listener = listener;
        return this;
    }

    // 和提示文本绑定
    public SideIndexBar setHintView(TextView hintView) {
        this.hintView = hintView;
        return this;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // 索引变化监听
    public interface IndexChangeListener {
        void onIndexSelected(String item, int index);
    }

}
