package com.yy.leopard.widget.barrage.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.widget.barrage.model.DataSource;

import java.util.LinkedList;
import java.util.List;

/**
 * The entries waiting to run across a barrage view, and their views: each entry's layout comes
 * from {@link #getItemLayout}, its holder from {@link #onCreateViewHolder} (the view type is the
 * layout id); views that have run are kept for reuse per layout.
 */
public abstract class BarrageAdapter<T extends DataSource> {

    protected final Context mContext;
    private final LinkedList<Entry<T>> waiting = new LinkedList<>();
    private final SparseArray<LinkedList<View>> recycled = new SparseArray<>();
    private SurplusDataListener surplusDataListener;

    public BarrageAdapter(List<T> list, Context context) {
        mContext = context;
        if (list != null) {
            addList(list);
        }
    }

    protected abstract BarrageViewHolder<T> onCreateViewHolder(View itemView, int viewType);

    public abstract int getItemLayout(T t);

    public void addList(List<T> list) {
        for (T t : list) {
            waiting.add(new Entry<>(t));
        }
    }

    public void setSurplusDataListener(SurplusDataListener surplusDataListener) {
        this.surplusDataListener = surplusDataListener;
    }

    /**
     * The view of the next waiting entry, bound, or null when none waits. The entry goes back in
     * line until it has run repeat times (repeat below 0: always); the listener hears how many wait,
     * also when none does.
     */
    public View nextView(ViewGroup parent, int repeat) {
        Entry<T> entry = waiting.poll();
        if (entry != null && (repeat < 0 || ++entry.shown < repeat)) {
            waiting.add(entry);
        }
        if (surplusDataListener != null) {
            surplusDataListener.surplusData(waiting.size());
        }
        if (entry == null) {
            return null;
        }
        int layout = getItemLayout(entry.data);
        LinkedList<View> views = recycled.get(layout);
        View view = views == null ? null : views.poll();
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            view.setTag(onCreateViewHolder(view, layout));
        }
        @SuppressWarnings("unchecked")
        BarrageViewHolder<T> holder = (BarrageViewHolder<T>) view.getTag();
        holder.layout = layout;
        holder.onBind(entry.data);
        return view;
    }

    /** Keeps a view that has run for the next entry of its layout. */
    public void recycle(View view) {
        int layout = ((BarrageViewHolder<?>) view.getTag()).layout;
        if (recycled.get(layout) == null) {
            recycled.put(layout, new LinkedList<View>());
        }
        recycled.get(layout).add(view);
    }

    private static final class Entry<T> {
        final T data;
        int shown;

        Entry(T data) {
            this.data = data;
        }
    }

    /** Shows one entry in its view. */
    public abstract static class BarrageViewHolder<T> {
        public final View itemView;
        private int layout;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        protected abstract void onBind(T data);
    }
}
