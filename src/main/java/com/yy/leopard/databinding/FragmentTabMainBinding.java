/*
 * Binds the fragment_tab_main layout, exposing eighteen views found by id along with a private
 * root ConstraintLayout. The views include a pager, a tab strip, animation views, images, text
 * views, a marquee and several containers. The constructor asks mapBindings for a nineteen-slot
 * array laid out by idMap and casts each slot to its field's type. Field order and slot order
 * differ, so the slot number is the link between a field and its layout id. The rest follows one
 * pattern: a dirty flag under the object lock, a rebind that only clears it, and inflate or bind
 * helpers that check the root's layout tag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yy.leopard.R;
import com.yy.leopard.widget.viewpager.PagerSlidingTabSupStrip;

public class FragmentTabMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idMap = new SparseIntArray();

    static {
        // Each value is the slot that mapBindings writes that view into. Values 1 to 18 leave slot
        // 0 for the root, which is why the constructor passes 19.
        idMap.put(R.id.tab_main_layout_tab, 1);
        idMap.put(R.id.v_title_bg, 2);
        idMap.put(R.id.tab_main_sliding_tabs, 3);
        idMap.put(R.id.lottie_1v1, 4);
        idMap.put(R.id.layout_welfare, 5);
        idMap.put(R.id.tv_welfare_play, 6);
        idMap.put(R.id.view_welfare, 7);
        idMap.put(R.id.iv_welfare, 8);
        idMap.put(R.id.tab_main_pager, 9);
        idMap.put(R.id.lottie_like_you_guide, 10);
        idMap.put(R.id.iv_like_guide, 11);
        idMap.put(R.id.ll_countdown, 12);
        idMap.put(R.id.tv_countdown, 13);
        idMap.put(R.id.cl_countdown, 14);
        idMap.put(R.id.iv_shine, 15);
        idMap.put(R.id.tv_girl_count_down, 16);
        idMap.put(R.id.cl_girl_like_count, 17);
        idMap.put(R.id.tv_girl_like_count, 18);
    }

    /**
     * Field names do not follow the ids. This field holds cl_countdown (slot 14), likeGuideView
     * holds iv_like_guide, layoutPayWelfare holds ll_countdown and lottieRadar holds lottie_1v1.
     * To find a field's view, trace it through its slot.
     */
    @NonNull
    public final ConstraintLayout layoutGirlCountDown;
    @NonNull
    public final ConstraintLayout layoutGirlLikeTask;
    @NonNull
    public final ImageView likeGuideView;
    @NonNull
    public final ImageView ivShine;
    @NonNull
    public final ImageView welfareCenterEntrance;
    @NonNull
    public final FrameLayout layoutWelfareCenter;
    @NonNull
    public final LinearLayout layoutPayWelfare;
    @NonNull
    public final LottieAnimationView lottieRadar;
    @NonNull
    public final LottieAnimationView likeYouTipView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout tabMainLayoutTab;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Cast from slot 3 (tab_main_sliding_tabs). The view in the layout must be this strip class,
     * or the constructor throws ClassCastException.
     */
    @NonNull
    public final PagerSlidingTabSupStrip tabLayout;
    @NonNull
    public final TextView tvPayWelfareCountDown;
    @NonNull
    public final TextView tvGirlCountDown;
    @NonNull
    public final TextView tvGirlLikeTask;
    /**
     * Slot 6, id tv_welfare_play.
     */
    @NonNull
    public final MarqueeView marqueeWelfare;
    @NonNull
    public final View vTitleBg;
    @NonNull
    public final View welfareCenterBg;
    private long dirtyFlags = -1L;

    public FragmentTabMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A mismatch between idMap and these casts shows up when the binding is built, either as a
        // ClassCastException or as a null field.
        Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, idMap);
        this.layoutGirlCountDown = (ConstraintLayout) bindings[14];
        this.layoutGirlLikeTask = (ConstraintLayout) bindings[17];
        this.likeGuideView = (ImageView) bindings[11];
        this.ivShine = (ImageView) bindings[15];
        this.welfareCenterEntrance = (ImageView) bindings[8];
        this.layoutWelfareCenter = (FrameLayout) bindings[5];
        this.layoutPayWelfare = (LinearLayout) bindings[12];
        this.lottieRadar = (LottieAnimationView) bindings[4];
        this.likeYouTipView = (LottieAnimationView) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Slot 0 is the root. Clearing its plain tag drops the layout marker, so calling bind on
        // this view afterwards throws.
        this.rootLayout.setTag(null);
        this.tabMainLayoutTab = (FrameLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[9];
        this.tabLayout = (PagerSlidingTabSupStrip) bindings[3];
        this.tvPayWelfareCountDown = (TextView) bindings[13];
        this.tvGirlCountDown = (TextView) bindings[16];
        this.tvGirlLikeTask = (TextView) bindings[18];
        this.marqueeWelfare = (MarqueeView) bindings[6];
        this.vTitleBg = (View) bindings[2];
        this.welfareCenterBg = (View) bindings[7];
        this.setRootTag(root);
        // This is the last step, so the rebind it requests runs against a fully assigned binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Runs outside the lock, so scheduling the rebind never happens while the binding's
        // monitor is held.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Trace: the flag is 1 after construction, which gives true. executeBindings sets it
            // to 0, giving false until invalidateAll sets 1 again.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flag is cleared under the same lock that invalidateAll uses. There are no
            // variables, so nothing else is done.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @NonNull
    public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout resource, so this holds only
        // while fragment_tab_main maps to FragmentTabMainBinding.
        return DataBindingUtil.<FragmentTabMainBinding>inflate(inflater, R.layout.fragment_tab_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root has no parent and then goes through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.fragment_tab_main, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTabMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a missing tag count as a mismatch rather than a
        // NullPointerException. The message includes whatever tag was found.
        if (!"layout/fragment_tab_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentTabMainBinding(bindingComponent, view);
        }
    }
}
