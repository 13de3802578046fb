/*
 * Holds typed references to the views of the chat-room screen, R.layout.activity_chatroom, and
 * offers static factories that either inflate that layout or bind to a copy already on screen.
 * Inflation goes through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind,
 * both keyed by the same layout id. ActivityChatroomBindingImpl looks up the views and passes them
 * to the constructor here, which stores each one in a final field. Each overload without a
 * component argument fills it in with DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated twin.
 */
package com.yy.leopard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.input.ChatRoomInputView;
import com.yy.leopard.widget.NavigationBar;

public abstract class ActivityChatroomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout aitmeLayout;

  @NonNull
  public final TextView aitmeCountText;

  @NonNull
  public final ConstraintLayout barrageLayout;

  @NonNull
  public final TextView barrageValueText;

  @NonNull
  public final ImageView blurBgImage;

  @NonNull
  public final ChatRoomInputView chatroomInput;

  /**
   * Top view of the layout; ActivityChatroomBindingImpl fills it from bindings[0], the slot the
   * binding library reserves for the root rather than one looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout applyLayout;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ImageView newMsgImage;

  @NonNull
  public final RecyclerView messageRecycler;

  @NonNull
  public final FrameLayout memberEnterLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final FrameLayout topViewContent;

  @NonNull
  public final ConstraintLayout topMessageContainer;

  @NonNull
  public final SVGAImageView svgaGift;

  @NonNull
  public final View viewBottomRepeat;

  @NonNull
  public final View viewTopRepeat;

  /**
   * The parameter order differs from the field order. ActivityChatroomBindingImpl passes
   * bindings[...] entries by position, so reordering or inserting a parameter must be mirrored
   * there, or views land in the wrong fields. For example, aitmeLayout receives bindings[8], the
   * slot registered for R.id.chatroom_aitme_layout. _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  public ActivityChatroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout aitmeLayout, ChatRoomInputView chatroomInput, ImageView blurBgImage,
      ImageView newMsgImage, ImageView rightImage, FrameLayout applyLayout,
      RecyclerView messageRecycler, SwipeRefreshLayout swipeRefresh, NavigationBar titleBar,
      TextView aitmeCountText, ConstraintLayout rootLayout, FrameLayout giftContainer,
      FrameLayout layoutAd, ConstraintLayout barrageLayout, FrameLayout memberEnterLayout,
      SVGAImageView svgaGift, ConstraintLayout topMessageContainer, FrameLayout topViewContent,
      TextView barrageValueText, View viewBottomRepeat, View viewTopRepeat) {
    // _root becomes the view returned by getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    this.aitmeLayout = aitmeLayout;
    this.chatroomInput = chatroomInput;
    this.blurBgImage = blurBgImage;
    this.newMsgImage = newMsgImage;
    this.rightImage = rightImage;
    this.applyLayout = applyLayout;
    this.messageRecycler = messageRecycler;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.aitmeCountText = aitmeCountText;
    this.rootLayout = rootLayout;
    this.giftContainer = giftContainer;
    this.layoutAd = layoutAd;
    this.barrageLayout = barrageLayout;
    this.memberEnterLayout = memberEnterLayout;
    this.svgaGift = svgaGift;
    this.topMessageContainer = topMessageContainer;
    this.topViewContent = topViewContent;
    this.barrageValueText = barrageValueText;
    this.viewBottomRepeat = viewBottomRepeat;
    this.viewTopRepeat = viewTopRepeat;
  }

  /**
   * Inflates with no parent, so the result is a detached view tree whose root can be handed to
   * setContentView or added somewhere by the caller.
   */
  @NonNull
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false returns the inflated root unattached, with a possibly
    // null component.
    return ViewDataBinding.<ActivityChatroomBinding>inflateInternal(inflater, R.layout.activity_chatroom, null, false, _bindingComponent);
  }

  /**
   * Use this form when the views belong inside a known ViewGroup: root supplies the parent, and
   * attachToRoot decides whether the inflated views are added to it right away.
   */
  @NonNull
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // Same layout id as the other factories, so every path yields a binding for
    // R.layout.activity_chatroom.
    return ViewDataBinding.<ActivityChatroomBinding>inflateInternal(inflater, R.layout.activity_chatroom, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps views already inflated from R.layout.activity_chatroom instead of creating new ones.
   */
  public static ActivityChatroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatroomBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this layout's binding
    // class.
    return (ActivityChatroomBinding)bind(_bindingComponent, view, R.layout.activity_chatroom);
  }
}
