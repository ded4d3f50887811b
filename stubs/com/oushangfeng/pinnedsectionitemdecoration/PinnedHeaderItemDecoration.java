/** Stand-in for PinnedSectionItemDecoration (com.oushangfeng.pinnedsectionitemdecoration): draws the header of the section at the top of the list over the items, pushed up by the next header. View stand-in. */
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int headerType;
    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder headerHolder;
    private int headerPosition = RecyclerView.NO_POSITION;
    private int dataPositionOffset;

    private PinnedHeaderItemDecoration(Builder builder) {
        this.headerType = builder.headerType;
    }

    /** Adapter positions before the data (e.g. list headers) to skip when looking for section headers. */
    public void setDataPositionOffset(int offset) {
        this.dataPositionOffset = offset;
    }

    /** Adapter position of the header pinned now, or NO_POSITION. */
    public int getPinnedHeaderPosition() {
        return headerPosition;
    }

    public View getPinnedHeaderView() {
        return headerHolder == null || headerPosition == RecyclerView.NO_POSITION ? null : headerHolder.itemView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter current = parent.getAdapter();
        if (current != adapter) {
            adapter = current;
            headerHolder = null;
            headerPosition = RecyclerView.NO_POSITION;
        }
        if (adapter == null || parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        int found = RecyclerView.NO_POSITION;
        for (int p = firstPosition; p >= dataPositionOffset && p >= 0; p--) {
            if (p < adapter.getItemCount() && adapter.getItemViewType(p) == headerType) {
                found = p;
                break;
            }
        }
        if (found == RecyclerView.NO_POSITION) {
            headerPosition = RecyclerView.NO_POSITION;
            return;
        }
        if (headerHolder == null) {
            headerHolder = adapter.createViewHolder(parent, headerType);
        }
        if (found != headerPosition) {
            adapter.bindViewHolder(headerHolder, found);
            headerPosition = found;
        }
        View header = headerHolder.itemView;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        header.layout(parent.getPaddingLeft(), 0, parent.getPaddingLeft() + header.getMeasuredWidth(),
                header.getMeasuredHeight());

        // The next section header, if it reaches the pinned one, pushes it up.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > found && position < adapter.getItemCount()
                    && adapter.getItemViewType(position) == headerType) {
                int top = child.getTop();
                if (top < header.getMeasuredHeight() && top > 0) {
                    offset = top - header.getMeasuredHeight();
                }
                break;
            }
        }
        int save = c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restoreToCount(save);
    }

    public static class Builder {
        private final int headerType;

        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
