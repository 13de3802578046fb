/*
 * Shows the red packet history screen inside its host VideoPalActivity. onCreateView inflates the
 * layout, wires the extract, protocol and back buttons and the list spacing, then requests the
 * history. The request reports back through the callback methods, which show and dismiss the
 * host's loading dialog. onSuccess hands a matching response to bindingData, which fills the count
 * text and sets a new adapter on the list. mContent is set in onAttach and links the fragment to
 * the activity; every click and dialog call checks it for null first.
 */
package com.app.ui.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.app.R
import com.app.YYApplication
import com.app.api.RequestManager
import com.app.model.response.RedPacketHistoryResponse
import com.app.ui.activity.VideoPalActivity
import com.app.ui.adapter.VideoPalAdapter
import com.app.util.UiUtils
import com.app.widget.HotFixRecyclerView
import com.yy.ui.fragment.MyFragment
import com.yy.util.net.NewHttpResponeCallBack as RequestCallback

/**
 * 红包记录页面
 */
class VideoPalFragment : MyFragment(), RequestCallback {

    var rootView: View? = null
    var mContent: VideoPalActivity? = null

    /**
     * This is an instance method, so an existing fragment is needed to call it; it returns a new
     * fragment with an empty arguments bundle.
     */
    fun newInstance(): VideoPalFragment {
        val args = Bundle()
        val fragment = VideoPalFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        // A non-null activity of any other type makes this cast throw a ClassCastException, so
        // this fragment can only be hosted by VideoPalActivity.
        this.mContent = activity as VideoPalActivity?
    }

    /**
     * Calls with false reload the history; calls with true do nothing.
     */
    override fun onVisible(isVisibleToUser: Boolean) {
        if (!isVisibleToUser) {
            initData()
        }
    }


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater?.inflate(R.layout.fragment_video_pal, container, false)
        initView()

        // The request is sent on every view creation, so a view that is rebuilt, for example after
        // the back stack, fetches the history again.
        initData()
        return rootView
    }

    private fun initView() {
        if (rootView != null) {
            val btn_extracty = rootView!!.findViewById<View>(R.id.btn_extracty)
            if (btn_extracty != null) {
                btn_extracty.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (mContent != null) {
                            mContent!!.showVideoGirlExtractyActivity()
                        }
                    }

                })
            }
        }

        if (rootView != null) {
            val id_protocol = rootView!!.findViewById<View>(R.id.id_protocol)
            if (id_protocol != null) {
                id_protocol.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The protocol URL comes from the global config; if the config or otherCfg
                        // is null the click does nothing, and a null url is passed on unchanged.
                        val response = YYApplication.getInstance().getConfigInfo()
                        if(response != null){
                            val cfg = response.otherCfg
                            if(cfg != null){
                                val url = cfg.redPacketProtocolUrl
                                if(mContent != null){
                                    mContent!!.showWebViewActivity(url, "使用协议")
                                }
                            }
                        }

                    }

                })
            }
        }

        if (rootView != null) {
            val id_back = rootView!!.findViewById<View>(R.id.id_back)
            if (id_back != null) {
                id_back.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (mContent != null) {
                            mContent!!.finish()
                        }
                    }

                })
            }
        }

        val id_list = rootView?.findViewById<View>(R.id.id_list) as RecyclerView
        if(id_list != null){
            id_list.layoutManager = LinearLayoutManager(YYApplication.getInstance() as Context)
        }
        if (id_list != null) {
            // The decoration is added once per call to initView, which runs once per created view.
            id_list.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
                    super.getItemOffsets(outRect, view, parent, state)

                    // 除第一项外，每项顶部留出 1dp 间隔
                    if (parent.getChildPosition(view) != 0) {
                        outRect.top = UiUtils.dp2px(1f)
                    }
                }

            })
        }
    }

    private fun initData() {
        // The response class lets the callback receive a parsed object, and this fragment itself
        // is the callback.
        RequestManager.getInstance().getRedPacketHistory(RedPacketHistoryResponse::class.java,this@VideoPalFragment)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The dialog opened here is closed by both onSuccess and onFailure, so each finished request
     * closes it.
     */
    override fun onResponeStart(url: String?) {
        if (mContent != null) {
            mContent!!.showLoadingDialog("正在加载...")
        }
    }

    override fun onLoading(url: String?, current: Long, total: Long) {

    }

    override fun onSuccess(url: String?, obj: Any?) {
        if (mContent != null) {
            mContent!!.dismissLoadingDialog()
        }

        // Only responses for the history path are bound; other URLs reaching this callback just
        // close the dialog.
        if("/redPacket/redPacketHistory".equals(url)){
            if (obj is RedPacketHistoryResponse){
                bindingData(obj)
            }
        }
    }

    private fun bindingData(response: RedPacketHistoryResponse) {
        // view is the fragment's current root view and is null once that view is destroyed, so a
        // response that arrives late is dropped.
        if (view == null) {
            return
        }
        if(view!!.findViewById<View>(R.id.id_red_rose_count) != null){
            (view!!.findViewById<View>(R.id.id_red_rose_count) as TextView).setText(response.redPacketCount)
        }

        // A null or empty list leaves any previous adapter in place, so rows from an earlier
        // response stay on screen.
        if(response.listHistory != null && response.listHistory!!.size > 0){
            // A fresh adapter is built for each response instead of updating the existing one.
            val mAdapter = VideoPalAdapter(response.listHistory)
            if(view!!.findViewById<View>(R.id.id_list) != null){
                (view!!.findViewById<View>(R.id.id_list) as HotFixRecyclerView).adapter = mAdapter
                (view!!.findViewById<View>(R.id.id_list) as HotFixRecyclerView).adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * On failure the dialog is only closed; no message is shown and the count and list keep their
     * current contents.
     */
    override fun onFailure(url: String?, t: Throwable?, errorNo: Int, strMsg: String?) {
        if (mContent != null) {
            mContent!!.dismissLoadingDialog()
        }
    }


}
