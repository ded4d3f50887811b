/*
 * An ItemDecoration that adds blank offsets between items. For a GridLayoutManager it splits the
 * horizontal gap among spans and adds a top gap from the second row on. For any other layout
 * manager it adds a top gap before every item except the first.
 */
package hc.wancun.com.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间隔（透明）。网格布局时列与列、行与行之间都留 space 像素，外边不留；
 * 线性布局时每两项之间留 space 像素。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public RecycleViewDivider(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offset set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            int spanCount = gridManager.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            int spanIndex = lookup.getSpanIndex(position, spanCount);
            int spanSize = lookup.getSpanSize(position);
            int groupIndex = lookup.getSpanGroupIndex(position, spanCount);
            // 每列分担的左右间隔，保证各列宽度相同
            outRect.left = spanIndex * mSpace / spanCount;
            // With 3 spans and 30 px space, span 0 gets left 0 and right 20, span 1 gets 10 and
            // 10, and span 2 gets 20 and 0. Each item loses 20 px, and the offsets of neighbouring
            // items sum to 30. An item covering several spans uses its last span for the right
            // edge.
            outRect.right = mSpace - (spanIndex + spanSize) * mSpace / spanCount;
            outRect.top = groupIndex > 0 ? mSpace : 0;
        } else {
            outRect.top = position > 0 ? mSpace : 0;
        }
    }
}
