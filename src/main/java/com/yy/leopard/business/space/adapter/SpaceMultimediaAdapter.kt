/*
 * Binds a recycler list of media items. Each item is an image (type 1) or a video (type 3), and
 * each type has its own layout registered at construction. A full bind loads the image URL, or for
 * a video loads the first-frame preview and passes the video, preview and play views to the
 * holder. A partial bind with an Int payload drives playback on video holders instead.
 */
package com.yy.leopard.business.space.adapter

import android.view.View
import android.widget.ImageView
import com.dalmerel.common.utils.CollectionUtils
import com.quabevo.hymvideoview.AliTextureVideoView
import com.youyuan.engine.core.adapter.MultiTypeRecyclerAdapter
import com.youyuan.engine.core.imageloader.ImageLoadManager
import com.yy.leopard.R
import com.yy.leopard.business.space.bean.MultiMediaBean
import com.yy.leopard.business.space.holder.BaseMultimediaHolder

class SpaceMultimediaAdapter(mData: List<MultiMediaBean>) :
    MultiTypeRecyclerAdapter<MultiMediaBean, BaseMultimediaHolder>(mData) {
    override fun convert(helper: BaseMultimediaHolder?, item: MultiMediaBean?) {
        helper!!
        item!!.apply {
            // Storing the type on the holder lets onBindViewHolder recognise video rows later;
            // item types other than 1 and 3 bind nothing.
            helper.type = itemType
            when (itemType) {
                1 -> convertImage(helper, this)
                3 -> convertVideo(helper, this)
            }
        }
    }

    /**
     * 视频相关处理
     */
    private fun convertVideo(helper: BaseMultimediaHolder, item: MultiMediaBean) {
        ImageLoadManager.getInstance().displayImageWithDefault(
            mContext,
            item.firstImagePath,
            helper.getView<View>(R.id.iv_preview) as ImageView,
            0,
            0
        )
        helper.convertVideo(
            helper.getView<View>(R.id.video) as AliTextureVideoView,
            helper.getView<View>(R.id.iv_preview) as ImageView,
            helper.getView<View>(R.id.iv_play) as ImageView,
            item
        )
    }

    /**
     * 刷新或加载时会调用该方法，payloads为空时就是刷新，否则就是部分刷新，此处为播放、暂停、销毁操作
     */
    override fun onBindViewHolder(holder: BaseMultimediaHolder, position: Int, payloads: List<Any?>) {
        // Only the first payload is read, and non-Int payloads and non-video holders pass through
        // with no playback change.
        if (!CollectionUtils.isEmpty(payloads) && holder.type == 3) {
            val extra = payloads[0]
            if (extra is Int) {
                if (extra == START_VIDEO) {
                    holder.startVideoPlay()
                } else if (extra == PAUSE_VIDEO) {
                    holder.pauseVideoPlay()
                } else if (extra == DESTROY_VIDEO) {
                    holder.recycle()
                }
            }
        }
        // Reached on every bind, so the base adapter runs after any playback command.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * 图片处理
     */
    private fun convertImage(helper: BaseMultimediaHolder, item: MultiMediaBean) {
        ImageLoadManager.getInstance().displayImageWithDefault(
            mContext,
            item.fileUrl,
            helper.getView<View>(R.id.iv_content) as ImageView,
            0,
            0
        )
    }

    /**
     * Payload values matched in onBindViewHolder: 1 starts, 2 pauses and 3 recycles a video
     * holder.
     */
    companion object {
        const val START_VIDEO = 0x01
        const val PAUSE_VIDEO = 0x02
        const val DESTROY_VIDEO = 0x03
    }

    /**
     * These keys must match the itemType values handled in convert.
     */
    init {
        addItemType(1, R.layout.item_space_multimedia_image)
        addItemType(3, R.layout.item_space_multimedia_video)
    }
}
