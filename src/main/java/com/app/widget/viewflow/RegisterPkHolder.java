/*
 * Shows two label images side by side during registration and pages through a label list taken
 * from the stored RegisterPkResponse. Each updateView call pulls the next two labels off the front
 * of the list. Tapping an image pages forward, then uploads that label's title. Once enough pages
 * have gone by, the holder shows a loading dialog and, when the upload finishes, notifies its
 * Observable observers with the user list from the last successful response. The context must be a
 * YYBaseActivity.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.model.LabelImage;
import com.app.model.request.RegisterUploadLabelRequest;
import com.app.model.response.RegisterPkResponse;
import com.app.model.response.RegisterUploadLabelResponse;
import com.app.ui.YYBaseActivity;
import com.app.widget.SelectableRoundedImageView;
import com.yy.util.image.VolleyUtil;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class RegisterPkHolder extends Observable{

    private SelectableRoundedImageView iv1,iv2;
    private TextView tv1,tv2;
    private TextView title;
    private float[] rids = {10,10,10,10,10,10,10,10};
    private View rootView;
    /**
     * Queue of labels still to show; updateView consumes it from the front, two per call.
     */
    private List<LabelImage> labelImages = new ArrayList<>();
    /**
     * Pages shown so far, starting at -1, so the first updateView call, which fills the first
     * pair, brings it to 0.
     */
    private int count = -1;
    private Context context;
    /**
     * Size of the label list at construction, used only for the finish threshold totalCount / 2.
     */
    private int totalCount = 0;
    /**
     * Last non-empty user list returned by an upload; it stays null until one arrives and is what
     * observers receive.
     */
    private Object data;

    public RegisterPkHolder(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.register_pk,null);
        iv1 = (SelectableRoundedImageView) rootView.findViewById(R.id.iv1);
        iv2 = (SelectableRoundedImageView) rootView.findViewById(R.id.iv2);
        tv1 = (TextView) rootView.findViewById(R.id.tv1);
        tv2 = (TextView) rootView.findViewById(R.id.tv2);
        title = (TextView) rootView.findViewById(R.id.tv_title);
        // Placeholder image and empty text until the first updateView fills the slots.
        iv1.setImageResource(R.drawable.dray);
        iv2.setImageResource(R.drawable.dray);
        tv1.setText("");
        tv2.setText("");

        RegisterPkResponse response = RegisterPkResponse.getResponse();
        if (response != null && response.getLabelList() != null && !response.getLabelList().isEmpty()) {
            labelImages.addAll(response.getLabelList());
            totalCount = labelImages.size();
        }
        if (response != null && !StringUtils.isEmpty(response.getRegSucTitle())) {
            title.setText(response.getRegSucTitle());
        }
    }

    /**
     * 翻页
     */
    public void updateView(){
        // count is raised before binding, so a click handler that calls this first sees the
        // updated count in uploadLabel.
        count++;
        if (!labelImages.isEmpty()) {
            LabelImage labelImage = labelImages.remove(0);
            // The slot is reset to the placeholder so the old image does not linger while the new
            // one loads.
            iv1.setImageResource(R.drawable.dray);
            tv1.setText("");
            bindItem(iv1,tv1,labelImage);
        }

        if (!labelImages.isEmpty()) {
            LabelImage labelImage = labelImages.remove(0);
            iv2.setImageResource(R.drawable.dray);
            tv2.setText("");
            bindItem(iv2,tv2,labelImage);
        }
    }


    private void uploadLabel(final LabelImage labelImage){
        // With 6 labels the threshold is 3: the first updateView sets count to 0 and each tap adds
        // 1, so the third tap reaches 3 and shows the loading dialog.
        if (count >= (totalCount / 2)) {
            ((YYBaseActivity) context).showLoadingDialog("加载中...");
        }
        RegisterUploadLabelRequest request = new RegisterUploadLabelRequest(labelImage.getLabelTitle());
        RequestApiData.getInstance().registerUploadLabel(request, RegisterUploadLabelResponse.class, new NewHttpResponeCallBack.SimpleImpl(){
            @Override
            public void onSuccess(String apiName, Object object) {
                super.onSuccess(apiName, object);
                // Only a non-empty user list replaces data; an empty or odd response keeps the
                // earlier list.
                if (object != null && object instanceof  RegisterUploadLabelResponse &&((RegisterUploadLabelResponse) object).getRegUserList() != null
                        && !((RegisterUploadLabelResponse) object).getRegUserList().isEmpty()) {
                    data = ((RegisterUploadLabelResponse) object).getRegUserList();
                }
                // setChanged must come before notifyObservers, or Observable skips the
                // notification.
                if (count >= (totalCount / 2)) {
                    ((YYBaseActivity) context).dismissLoadingDialog();
                    RegisterPkHolder.this.setChanged();
                    RegisterPkHolder.this.notifyObservers(data);
                }
            }

            @Override
            public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
                super.onFailure(apiName, t, errorNo, strMsg);
                // Failures notify too, with whatever data has already been gathered, so observers
                // can move on.
                if (count >= (totalCount / 2)) {
                    ((YYBaseActivity) context).dismissLoadingDialog();
                    RegisterPkHolder.this.setChanged();
                    RegisterPkHolder.this.notifyObservers(data);
                }
            }
        });

    }

    private void bindItem(ImageView iv,TextView tv,final LabelImage labelImage){
        if (labelImage != null) {
            if (!StringUtils.isEmpty(labelImage.getLabelGirlImg())) {
                String url = labelImage.getLabelGirlImg();

                // Image paths not starting with "http" are treated as relative and get the
                // interface host prepended.
                if (!url.startsWith("http")) {
                    url = YYApplication.getInstance().getInterfaceUrlHost() + url;
                }
                // The load is sized to the view's current width and height.
                YYApplication.getInstance().getImageLoader()
                        .get(url, VolleyUtil.getImageListener(iv), iv.getWidth(),
                                iv.getHeight(), false, 0);
            }

            if (!StringUtils.isEmpty(labelImage.getLabelTitle())) {
                tv.setText(labelImage.getLabelTitle());
            }

            // Each bind replaces the image's listener, so a tap always uploads the label shown in
            // that slot.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateView();
                    uploadLabel(labelImage);
                }
            });
        }
    }

    public View getView(){
        return rootView;
    }
}
