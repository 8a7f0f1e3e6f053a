/*
 * Draws section headers for a RecyclerView list from a callback that reports, per position,
 * whether an item starts a group and what its title is. getItemOffsets reserves a fixed 40dp strip
 * above each group-start item, and onDraw paints a white band with the title into that strip.
 * onDrawOver then paints a sticky header pinned to the list's top padding, titled for the first
 * visible position. When the item after that one starts a new group, the sticky band shrinks to
 * the first item's bottom edge, so the incoming header appears to push it up.
 */
package com.tools.app.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.app.utils.DensityUtils;

public class SectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Queried by position for header status and title; it is called without a null check in every
     * pass that has children.
     */
    private SectionCallback callback;
    private Paint bgPaint; // 悬停背景画笔
    private Paint textPaint; // 分类文字画笔
    //分类头部高度（默认高度）
    private int headerHeight;
    //文本边界区域
    private Rect textBounds;

    public SectionDecoration(SectionCallback callback) {
        this.callback = callback;
        // Header height in px, shared by the offsets and both draw passes so the painted band
        // exactly fills the reserved gap.
        headerHeight = DensityUtils.dp2px(40.0F);
        // 背景画笔（白色）
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);

        // 文字画笔
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#98A7BA"));
        textPaint.setTextSize(DensityUtils.dp2px(14.0F)); // 文字大小
        textPaint.setAntiAlias(true);

        textBounds = new Rect();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 1. 空数据判空，避免异常
        if (parent.getChildCount() == 0) {
            return;
        }
        //获取当前项的索引
        int position = parent.getChildLayoutPosition(view);
        //判断当前项是否为分类项
        if (callback.isGroupHeader(position)) {
            // Only the top offset is set, moving the group-start item down by headerHeight to
            // leave the strip that onDraw fills.
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //子视图的数量
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        //遍历每个子视图，为分类项绘制头部背景和标题
        int left = parent.getPaddingLeft(); // 左边界（与列表内边距对齐）
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(child);
            if (callback.isGroupHeader(position)) {
                // 头部背景绘制（位于子视图上方）
                if (child.getTop() - headerHeight - parent.getPaddingTop() >= 0) {
                    c.drawRect(left, child.getTop() - headerHeight, right, child.getTop(), bgPaint);
                    //绘制文字（垂直居中，左内边距15dp）
                    String text = callback.getGroupTitle(position);
                    textPaint.getTextBounds(text, 0, text.length(), textBounds); // 测量文字尺寸
                    // Baseline is the strip's middle plus half the measured text height; e.g.
                    // child top 200, header 40 and text height 14 give 200 - 20 + 7 = 187.
                    c.drawText(text,
                            left + DensityUtils.dp2px(15.0F),
                            child.getTop() - headerHeight / 2f + textBounds.height() / 2f,
                            textPaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        //获取子视图的数量
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The sticky header needs findFirstVisibleItemPosition, so other layout managers get no
        // sticky header.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
        //获取RecyclerView可视区域第一个子视图的索引
        int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
        //获取可视区域内第一个子视图的ViewHolder对象
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition);
        // When no holder is bound to the first visible position, nothing is drawn.
        if (holder == null) {
            return;
        }
        //获取第一个子视图对应的视图对象
        View firstView = holder.itemView;
        //悬停头部绘制区域的左边界和右边界
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        // 检查下一个视图是否为分类头部（边界推挤逻辑）
        boolean isNextHeader = callback.isGroupHeader(firstVisibleItemPosition + 1);
        if (isNextHeader) {
            // 计算当前悬停项的高度（取 header 高度与第一个视图底部的最小值，实现边界推挤）
            float headerBottom = top + Math.min(headerHeight, firstView.getBottom() - parent.getPaddingTop());
            // 绘制悬停背景（贴合列表顶部）
            c.drawRect(left, top, right, headerBottom, bgPaint);
            // 绘制悬停文字（基于当前 position 取标题，垂直居中显示）
            String headerText = callback.getGroupTitle(firstVisibleItemPosition);
            textPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
            // Anchoring the text to headerBottom moves it up with the shrinking band; e.g. header
            // 40, first view bottom 25 and paddingTop 0 give headerBottom 25 and baseline 25 - 20
            // + half the text height.
            float textRealY = headerBottom - headerHeight / 2f + textBounds.height() / 2f; // 垂直居中 Y 坐标
            c.drawText(headerText,
                    left + DensityUtils.dp2px(15.0F), // 左边距 15dp
                    textRealY,
                    textPaint);
        } else {
            // 非边界状态，正常绘制悬停头部
            float headerBottom = top + headerHeight;
            c.drawRect(left, top, right, headerBottom, bgPaint);
            // The first visible item need not start a group, so the callback must return the
            // group's title for any position inside it.
            String headerText = callback.getGroupTitle(firstVisibleItemPosition);
            textPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
            float textRealY = headerBottom - headerHeight / 2f + textBounds.height() / 2f; // 垂直居中 Y 坐标
            c.drawText(headerText,
                    left + DensityUtils.dp2px(15.0F), // 左边距 15dp
                    textRealY,
                    textPaint);
        }
    }

    // 数据回调接口（需外部实现，提供分类判断和标题）
    public interface SectionCallback {
        // 判断当前 position 是否为分类头部
        boolean isGroupHeader(int position);

        // 获取当前 position 对应的分类标题
        String getGroupTitle(int position);
    }
}
