/*
 * Wraps an inner RecyclerView adapter so the combined list is headers, then inner rows, then
 * footers. Types from 100000 mark a header by its index, types from 200000 a footer, and lower
 * types pass to the inner adapter. Header and footer holders are built by the caller and handed
 * back as they are, never bound here. The constructor forwards each change notice of the inner
 * adapter with its positions shifted by the current number of headers.
 */
package com.yy.leopard.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header rows above and footer rows below the rows of another adapter; positions and
 * changes of the inner rows are shifted by the number of headers.
 */
public class HeaderAndFooterWrapper<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inner view types must stay below this value, or onCreateViewHolder would take them for
     * header rows; header i gets type 100000 + i.
     */
    private static final int HEADER_TYPE = 100000;
    /**
     * Footer j gets type 200000 + j.
     */
    private static final int FOOTER_TYPE = 200000;

    private final T mInner;
    private final List<BaseHeaderHolder> mHeaders = new ArrayList<>();
    private final List<BaseFooterHolder> mFooters = new ArrayList<>();

    public HeaderAndFooterWrapper(T inner) {
        mInner = inner;
        mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                // With three headers, inner position 2 is reported as wrapped position 5.
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Both ends of the move are shifted by the header count.
                notifyItemMoved(fromPosition + mHeaders.size(), toPosition + mHeaders.size());
            }
        });
    }

    /** Adds a header row. */
    public void addHeaderView(BaseHeaderHolder header) {
        mHeaders.add(header);
    }

    /** Adds a footer row. */
    public void addFooterView(BaseFooterHolder footer) {
        mFooters.add(footer);
    }

    public int getHeadersCount() {
        return mHeaders.size();
    }

    private int innerCount() {
        return mInner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            // Each header gets its own type, so onCreateViewHolder can find it by index.
            return HEADER_TYPE + position;
        }
        int inner = position - mHeaders.size();
        // Example: 2 headers and 5 inner rows; position 8 gives inner 6, past the 5 rows, so type
        // 200000 + 1, the second footer.
        return inner < innerCount() ? mInner.getItemViewType(inner) : FOOTER_TYPE + inner - innerCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer types are checked first because they are also at or above HEADER_TYPE.
        if (viewType >= FOOTER_TYPE) {
            // The same holder object is returned every time this type is created.
            return mFooters.get(viewType - FOOTER_TYPE);
        }
        if (viewType >= HEADER_TYPE) {
            return mHeaders.get(viewType - HEADER_TYPE);
        }
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only inner rows are bound, at their position less the header count; header and footer
        // views stay as their holders were built.
        if (isInner(position)) {
            mInner.onBindViewHolder(holder, position - mHeaders.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isInner(position)) {
            mInner.onBindViewHolder(holder, position - mHeaders.size(), payloads);
        }
    }

    private boolean isInner(int position) {
        // True for positions from the header count up to, but not including, headers plus inner
        // rows.
        return position >= mHeaders.size() && position < mHeaders.size() + innerCount();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + innerCount() + mFooters.size();
    }
}
