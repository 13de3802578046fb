/*
 * Binds a list of items to RecyclerView rows, all inflated from one layout unless getLayoutId is
 * overridden. onCreateViewHolder inflates the row, builds the holder by reflection, links
 * BaseViewHolder holders back to this adapter and wires the row click. onBindViewHolder passes
 * each item to the subclass's convert. The holder class comes from walking up the subclass's
 * generic superclasses for a two-argument type whose second argument is a ViewHolder class; if
 * none is found, BaseViewHolder is used. Null data is replaced by an empty list, so getData never
 * returns null.
 */
package com.youyuan.engine.core.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that inflates one layout per row and hands each row to {@link #convert}.
 * The holder class is taken from the subclass's second type argument and built with its (View)
 * constructor.
 */
public abstract class BaseQuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Row click: position is the adapter position of the row. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Click on a child view registered with {@link BaseViewHolder#addOnClickListener(int)}. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Set from the parent on each onCreateViewHolder, so it is null until the first row is
     * created.
     */
    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // The given list is kept as is, so later changes to it appear once the adapter is
        // notified.
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(VH helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** The layout inflated for rows of this view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        final VH holder = createHolder(view);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).setAdapter(this);
        }
        view.setOnClickListener(v -> {
            // The position is read at click time, not bind time, so a row moved since binding
            // reports where it is now. NO_POSITION, as during removal, is ignored.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    private VH createHolder(View view) {
        // For MyAdapter extends BaseQuickAdapter<User, UserHolder>, the first superclass has
        // arguments User and UserHolder, so UserHolder(View) is called. For B extends A<User>
        // where A<T> extends BaseQuickAdapter<T, H>, A<User> has one argument, so the walk moves
        // on from raw A and finds H.
        Type type = getClass().getGenericSuperclass();
        while (type != null) {
            Class<?> raw;
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length == 2 && args[1] instanceof Class
                        && RecyclerView.ViewHolder.class.isAssignableFrom((Class<?>) args[1])) {
                    try {
                        // setAccessible lets a private or package-private (View) constructor be
                        // used. A holder class without one, such as a non-static inner class,
                        // makes this throw IllegalStateException.
                        Constructor<?> constructor = ((Class<?>) args[1]).getDeclaredConstructor(View.class);
                        constructor.setAccessible(true);
                        return (VH) constructor.newInstance(view);
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot create holder " + args[1], e);
                    }
                }
                raw = (Class<?>) ((ParameterizedType) type).getRawType();
            } else if (type instanceof Class) {
                raw = (Class<?>) type;
            } else {
                // Any other kind of Type ends the search; reaching Object ends it when
                // getGenericSuperclass returns null.
                break;
            }
            type = raw.getGenericSuperclass();
        }
        // With no matching type argument, a plain BaseViewHolder is used.
        return (VH) new BaseViewHolder(view);
    }
}
