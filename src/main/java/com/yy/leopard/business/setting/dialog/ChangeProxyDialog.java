/*
 * Shows a full-screen list of fixed test proxy entries and, on a tap, routes HTTP traffic through
 * the chosen one. ProxyAdapter holds the entries as ProxyBean objects and renders each as a plain
 * TextView wrapped by ProxyHolder. A click hands the tapped entry to configProxy, which builds a
 * java.net.Proxy and passes it to the shared HttpProxyUtil instance. configProxy then logs, shows
 * a toast and closes the dialog.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.youyuan.engine.bridge.socketio.temporary.StringUtils;
import com.youyuan.engine.core.base.BaseDialog;
import com.yy.http.HttpProxyUtil;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.databinding.DialogChageHostBinding;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * 切换测试代理的弹框
 */

public class ChangeProxyDialog extends BaseDialog<DialogChageHostBinding> {

    @Override
    public void initViews() {
        // The 1 passed here is LinearLayoutManager's vertical orientation, and false keeps items
        // in top-to-bottom order.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        mBinding.recyclerView.setAdapter(new ProxyAdapter());
        // The 1 is DividerItemDecoration's vertical orientation, so a divider is drawn between
        // stacked rows.
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setting the window to match the parent in both directions makes the dialog fill the
        // screen, and the edited attributes only take effect once written back with setAttributes.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_chage_host;
    }

    @Override
    public void initEvents() {

    }

    private class ProxyAdapter extends RecyclerView.Adapter<ProxyHolder> {

        private List<ProxyBean> mData;

        /**
         * The list is fixed at four entries built here, each on port 8888, and their order is the
         * order shown on screen.
         */
        public ProxyAdapter() {
            mData = new ArrayList<>();
            mData.add(new ProxyBean("测试甲", "192.168.130.19", 8888));
            mData.add(new ProxyBean("测试乙", "192.168.123.52", 8888));
            mData.add(new ProxyBean("测试丙", "192.168.123.46", 8888));
            mData.add(new ProxyBean("测试丁", "192.168.123.143", 8888));
        }

        @NonNull
        @Override
        public ProxyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code rather than inflated, and the TextView itself is the item
            // view, which ProxyHolder relies on when it casts it.
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(Color.parseColor("#fcaf17"));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(20, 20, 20, 20);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            return new ProxyHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull ProxyHolder holder, int position) {
            holder.host.setText(mData.get(position).getName());
            holder.host.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up by the position this row was bound with, so the click
                    // applies the proxy for the label shown.
                    ProxyBean proxyBean = mData.get(position);
                    configProxy(proxyBean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        private void configProxy(ProxyBean proxyBean) {
            String host = proxyBean.getHost();
            int port = proxyBean.getPort();
            String name = proxyBean.getName();
            // An empty host skips setting the proxy, yet the dialog still closes below.
            if (!StringUtils.isEmpty(host)) {
                // Creating the InetSocketAddress from a host string tries to resolve that host at
                // this point.
                Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
                HttpProxyUtil.getInstance().setProxy(proxy);
                LogUtil.d(ChangeProxyDialog.class.getSimpleName() + "-" + "name :" + name + " " + "ip:" + host + ":" + port);
                ToolsUtil.showToast("代理设置成功!");
            }
            // Unlike dismiss, dismissAllowingStateLoss does not throw if the host's state has
            // already been saved.
            dismissAllowingStateLoss();
        }
    }

    private class ProxyHolder extends RecyclerView.ViewHolder {

        public TextView host;

        ProxyHolder(View itemView) {
            super(itemView);
            host = (TextView) itemView;
        }
    }

    /**
     * Plain holder of a label, host and port, which the shown code only reads through the getters.
     */
    private class ProxyBean {
        public String name;
        public String host;
        public int port;

        public ProxyBean(String name, String host, int port) {
            this.name = name;
            this.host = host;
            this.port = port;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }
    }
}
