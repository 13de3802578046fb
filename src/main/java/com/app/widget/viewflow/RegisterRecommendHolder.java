/*
 * Builds a panel of five recommended users: a centre item with four items placed diagonally around
 * it, each an ItemHolder whose root view carries that holder as its tag. bindItems fills the slots
 * in child order from a user list, either when called directly or through update when another
 * Observable publishes an ArrayList, and points the confirm button at that same list. On click one
 * batch request carries every usable id in the list. Every exit of that path, whether the list is
 * empty, no id is usable, or the request succeeds or fails, calls notifyObservers(null), so
 * observers learn only that the flow ended. The Context must be a YYBaseActivity, since the
 * loading dialog is shown through it.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.model.UserBase;
import com.app.model.request.BatchSayHelloRequest;
import com.app.model.response.BatchSayHelloResponse;
import com.app.ui.YYBaseActivity;
import com.yy.util.BaseTools;
import com.yy.util.image.VolleyUtil;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RegisterRecommendHolder extends Observable implements Observer {
    /**
     * Id given to the centre view so the other four items' ABOVE/BELOW and LEFT_OF/RIGHT_OF rules
     * can refer to it inside the same RelativeLayout.
     */
    private static int CENTER_ID = 345345;

    private View rootView;
    private RelativeLayout container;
    private Context context;
    private View btn_ok;

    /**
     * Inflates the panel and adds the five empty item views; nothing shows user data and btn_ok
     * has no listener until bindItems runs.
     */
    public RegisterRecommendHolder(Context context) {
        this.context = context;
        this.rootView = View.inflate(context, R.layout.register_recommend, null);
        container = (RelativeLayout) rootView.findViewById(R.id.container);
        btn_ok = rootView.findViewById(R.id.btn_ok);
        addItemViews(context);
    }

    /**
     * Children are added in the order centre, top-left, top-right, bottom-left, bottom-right, and
     * bindItems maps list index to child index, so user 0 lands in the centre and user 4
     * bottom-right.
     */
    private void addItemViews(Context context) {
        ItemHolder cHolder = new ItemHolder(context);
        RelativeLayout.LayoutParams cParams = cHolder.getParams();
        cParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        View cView = cHolder.getView();
        cView.setId(CENTER_ID);
        cView.setLayoutParams(cParams);
        container.addView(cView);

        ItemHolder topLeftHolder = new ItemHolder(context);
        RelativeLayout.LayoutParams topLeftParams = topLeftHolder.getParams();
        topLeftParams.addRule(RelativeLayout.ABOVE, CENTER_ID);
        topLeftParams.addRule(RelativeLayout.LEFT_OF, CENTER_ID);
        // A negative rightMargin on a view placed LEFT_OF the centre shifts it 15dp toward the
        // centre column, so the side items overlap the centre item; the right-hand items get the
        // mirrored leftMargin.
        topLeftParams.rightMargin = -BaseTools.dp2px(15);
        View topLeftView = topLeftHolder.getView();
        topLeftView.setLayoutParams(topLeftParams);
        container.addView(topLeftView);

        ItemHolder topRightHolder = new ItemHolder(context);
        RelativeLayout.LayoutParams topRightParams = topRightHolder.getParams();
        topRightParams.addRule(RelativeLayout.ABOVE, CENTER_ID);
        topRightParams.addRule(RelativeLayout.RIGHT_OF, CENTER_ID);
        topRightParams.leftMargin = -BaseTools.dp2px(15);
        View topRightView = topRightHolder.getView();
        topRightView.setLayoutParams(topRightParams);
        container.addView(topRightView);

        ItemHolder bottomLeftHolder = new ItemHolder(context);
        RelativeLayout.LayoutParams bottomLeftParams = bottomLeftHolder.getParams();
        bottomLeftParams.addRule(RelativeLayout.BELOW, CENTER_ID);
        bottomLeftParams.addRule(RelativeLayout.LEFT_OF, CENTER_ID);
        bottomLeftParams.rightMargin = -BaseTools.dp2px(15);
        View bottomLeftView = bottomLeftHolder.getView();
        bottomLeftView.setLayoutParams(bottomLeftParams);
        container.addView(bottomLeftView);

        ItemHolder bottomRightHolder = new ItemHolder(context);
        RelativeLayout.LayoutParams bottomRightParams = bottomRightHolder.getParams();
        bottomRightParams.addRule(RelativeLayout.BELOW, CENTER_ID);
        bottomRightParams.addRule(RelativeLayout.RIGHT_OF, CENTER_ID);
        bottomRightParams.leftMargin = -BaseTools.dp2px(15);
        View bottomRightView = bottomRightHolder.getView();
        bottomRightView.setLayoutParams(bottomRightParams);
        container.addView(bottomRightView);
    }

    /**
     * Only children tagged with an ItemHolder are bound, each with the user at its own child
     * index; with three users the centre, top-left and top-right are filled and the last two keep
     * whatever they showed before. userBases must not be null, since its size is read for each
     * tagged child.
     */
    public void bindItems(final List<UserBase> userBases){
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = container.getChildAt(i);
            Object tag = childAt.getTag();
            if(tag != null && tag instanceof ItemHolder && i < userBases.size()){
                ((ItemHolder)tag).bindItem(userBases.get(i));
            }
        }

        // Each call replaces the previous listener, so a click sends the list bound last,
        // including any users past the fifth, which have no slot.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                batchSayHello(userBases);
            }
        });
    }

    /**
     * Either returns early or starts one request; in both cases observers are notified exactly
     * once for the click.
     */
    private void batchSayHello(final List<UserBase> userBases){
        if(userBases == null || userBases.isEmpty()){
            setChanged();
            notifyObservers(null);
            return;
        }

        // Keeps only non-null users with a non-empty id, e.g. [user with id "a", null, user with
        // id ""] yields ["a"]; if nothing survives, observers are notified without any request.
        ArrayList<String> listUid = new ArrayList<>();
        for (UserBase userBase:userBases){
            if(userBase != null && !StringUtils.isEmpty(userBase.getId())){
                listUid.add(userBase.getId());
            }
        }
        if(listUid.isEmpty()){
            setChanged();
            notifyObservers(null);
            return;
        }

        // The cast throws ClassCastException if the holder was built with any other Context.
        final YYBaseActivity activity = (YYBaseActivity) context;
        activity.showLoadingDialog("加载中...");
        BatchSayHelloRequest request = new BatchSayHelloRequest(2,listUid);
        // Success and failure are handled the same way, dismissing the dialog and notifying null,
        // so observers cannot tell them apart.
        RequestApiData.getInstance().batchSayHello(request, BatchSayHelloResponse.class, new NewHttpResponeCallBack.SimpleImpl(){
            @Override
            public void onSuccess(String apiName, Object object) {
                super.onSuccess(apiName, object);
                activity.dismissLoadingDialog();
                // Observable only delivers notifyObservers after setChanged, so each notification
                // needs this call first.
                setChanged();
                notifyObservers(null);
            }

            @Override
            public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
                super.onFailure(apiName, t, errorNo, strMsg);
                activity.dismissLoadingDialog();
                setChanged();
                notifyObservers(null);
            }
        });
    }

    public View getView() {
        return rootView;
    }

    /**
     * Reacts only to a non-null ArrayList; the cast is unchecked, so its elements are assumed to
     * be UserBase, and any other payload is ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        if(data != null && data instanceof ArrayList){
            ArrayList<UserBase> userBases = (ArrayList<UserBase>) data;
            bindItems(userBases);
        }
    }

    /**
     * Holds one inflated item (avatar plus label row) and tags its root with itself, which is how
     * bindItems gets from a child view back to its holder.
     */
    private static class ItemHolder {
        private View rootView;
        private LabelLayout labelLayout;
        private CircleImageView circleImageView;

        public ItemHolder(Context context) {
            rootView = View.inflate(context, R.layout.register_recommend_item, null);
            labelLayout = (LabelLayout) rootView.findViewById(R.id.labelLayout);
            circleImageView = (CircleImageView) rootView.findViewById(R.id.circleImageView);
            rootView.setTag(this);
        }

        /**
         * Returns a new wrap-content params object on each call, so every caller can add its own
         * rules without touching another item's.
         */
        public RelativeLayout.LayoutParams getParams(){
            return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    ,ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * A null user leaves the item unchanged; the avatar is requested only when an image URL is
         * present, and the labels are always rebound for a non-null user.
         */
        public void bindItem(UserBase userBase){
            if(userBase != null){
                if(userBase.getImage() != null && !StringUtils.isEmpty(userBase.getImage().getImageUrl())){
                    // The avatar view's current width and height are passed as the size; they are
                    // 0 if the view has not been laid out yet.
                    YYApplication.getInstance().getImageLoader().get(userBase.getImage().getImageUrl(), VolleyUtil.getImageListener(circleImageView, null, null, false, new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            // A null bitmap is skipped, so the previous avatar stays visible.
                            if (response != null) {
                                circleImageView.setImageBitmap(response);
                            }
                        }
                    }), circleImageView.getWidth(), circleImageView.getHeight(), false, 0);
                }

                List<String> labelList = userBase.getLabelList();
                // Caps the labels at the first two, e.g. five labels become labels 0 and 1 as a
                // subList view of the original; null, empty or shorter lists reach
                // labelLayout.bindItems unchanged.
                if(labelList != null && !labelList.isEmpty() && labelList.size() > 2){
                    labelList  = labelList.subList(0,2);
                }
                labelLayout.bindItems(labelList);
            }
        }

        public View getView(){
            return rootView;
        }
    }
}
