/*
 * Binds activity_nearby through PlainBinding. sViewsWithIds maps six ids to slots 1 to 6, and
 * mapBindings returns them with the root in slot 0. The constructor then clears the root's tag and
 * casts each slot to its field in slot order.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.yy.leopard.widget.NearbyLocation;

import com.yy.leopard.R;

/**
 * Binds activity_nearby: the map, the radar ring and scan, the scattered people, the tip and the close button.
 */
public class ActivityNearbyBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_map, 1);
        sViewsWithIds.put(R.id.iv_ring, 2);
        sViewsWithIds.put(R.id.iv_scan, 3);
        sViewsWithIds.put(R.id.nearby_location, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }

    public final ImageView ivMap;
    public final ImageView ivRing;
    public final ImageView ivScan;
    public final NearbyLocation nearbyLocation;
    public final TextView tvTips;
    public final ImageView ivClose;

    public ActivityNearbyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 7 is slot 6 plus one. Each index read below must equal its id's slot in the static
        // block; otherwise the cast fails, or it picks the wrong view when the types match.
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.ivMap = (ImageView) bindings[1];
        this.ivRing = (ImageView) bindings[2];
        this.ivScan = (ImageView) bindings[3];
        // The view with id nearby_location must be the app's NearbyLocation widget, or this cast
        // throws.
        this.nearbyLocation = (NearbyLocation) bindings[4];
        this.tvTips = (TextView) bindings[5];
        this.ivClose = (ImageView) bindings[6];
        setRootTag(root);
    }
}
