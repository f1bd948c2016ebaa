/*
 * Feeds a RecyclerView of lesson progress entries, giving each entry one of six row layouts.
 * getItemViewType looks at each DoubleProgressDetailBean's isWhite value and at the first element
 * of its nested list. onCreateViewHolder inflates the data-binding layout for that type.
 * onBindViewHolder then wraps the entry in a new per-row view control, along with the shared
 * DoubleMaterialDetailViewControl, the row position and the list size. All three callbacks read
 * the same backing list, which mNotify can replace.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressAudioMoreBinding
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressPicMoreBinding
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressPicSingleBinding
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressPracticeBinding
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressVideoMoreBinding
import com.zalsalix.civaonlineteacher.databinding.ItemDoubleProgressWordBinding
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemAudioMoreViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicMoreViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicSingleViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemVideoMoreViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemWordViewControl

/**
 * The constructor list is stored as given, not copied, so changes the caller makes to it are what
 * the adapter reads.
 */
class DoubleProgressAdapter(private var list: ArrayList<DoubleProgressDetailBean>, private val viewModel: DoubleMaterialDetailViewControl) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaces the list that getItemCount, getItemViewType and onBindViewHolder read; it makes no
     * notify call itself.
     */
    fun mNotify(mList: ArrayList<DoubleProgressDetailBean>) {
        this.list = mList
    }

    /**
     * These type codes are returned by getItemViewType and matched in onCreateViewHolder, so the
     * two must agree on the same six values.
     */
    companion object {
        val WORD_TYPE: Int = 1//单词id

        val PIC_SINGLE_TYPE: Int = 2//单张图片

        val PIC_MORE_TYPE: Int = 3//多张图片

        val VIDEO_TYPE: Int = 4//视频

        val AUDIO_TYPE: Int = 5//音频

        val PRACTICE_TYPE: Int = 6//练一练
    }

    override fun getItemCount(): Int = list.size


    /**
     * A new item view control is built on every bind, so rows hold no per-item state between
     * binds; position and list.size go to it with the bean.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WordVH -> holder.bind(DoubleProgressItemWordViewControl(viewModel, list[position], position, list.size))
            is PicSingleVH -> holder.bind(DoubleProgressItemPicSingleViewControl(viewModel, list[position], position, list.size))
            is PicMoreVH -> holder.bind(DoubleProgressItemPicMoreViewControl(viewModel, list[position], position, list.size))
            is AudioMoreVH -> holder.bind(DoubleProgressItemAudioMoreViewControl(viewModel, list[position], position, list.size))
            is VideoMoreVH -> holder.bind(DoubleProgressItemVideoMoreViewControl(viewModel, list[position], position, list.size))
            is PracticeMoreVH -> holder.bind(DoubleProgressItemPracticeViewControl(viewModel, list[position], position, list.size))
        }
    }

    /**
     * Any viewType outside the six codes falls back to the word layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            WORD_TYPE -> WordVH(ItemDoubleProgressWordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            PIC_SINGLE_TYPE -> PicSingleVH(ItemDoubleProgressPicSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            PIC_MORE_TYPE -> PicMoreVH(ItemDoubleProgressPicMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VIDEO_TYPE -> VideoMoreVH(ItemDoubleProgressVideoMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            AUDIO_TYPE -> AudioMoreVH(ItemDoubleProgressAudioMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            PRACTICE_TYPE -> PracticeMoreVH(ItemDoubleProgressPracticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> WordVH(ItemDoubleProgressWordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * WORD_TYPE is the default result, so isWhite values other than 1 and 2 give WORD_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        var type = WORD_TYPE
        val bean = list[position]
        when {
            // For isWhite 2, only the first nested entry's targetType counts: 12 gives
            // PRACTICE_TYPE; anything else, or an empty list, gives WORD_TYPE.
            bean.isWhite == 2 -> when {
                !ListUtils.isEmpty(bean.list) -> {
                    when (bean.list?.get(0)?.targetType) {
                        12 -> type = PRACTICE_TYPE
                        else -> type = WORD_TYPE
                    }
                }
                else -> {
                    type = WORD_TYPE
                }
            }
            // For isWhite 1, the first nested entry's resourceType picks the media layout. Any
            // other resourceType, or an empty list, leaves WORD_TYPE.
            bean.isWhite == 1 -> when {
                !ListUtils.isEmpty(bean.list) -> {
                    when (bean.list?.get(0)?.resourceType) {
                        // Picture rows split on the nested list's size: one entry gives
                        // PIC_SINGLE_TYPE, and three entries give PIC_MORE_TYPE.
                        1 -> type = when (bean.list!!.size) {
                            1 -> PIC_SINGLE_TYPE
                            else -> PIC_MORE_TYPE
                        }
                        2 -> type = AUDIO_TYPE
                        3 -> type = VIDEO_TYPE
                    }
                }
                else -> {

                }
            }
        }
        return type
    }


    /**
     * Each holder keeps its binding so that bind can set the row's view control on it.
     */
    class WordVH(private val bind: ItemDoubleProgressWordBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(itemVM: DoubleProgressItemWordViewControl) {
            bind.itemViewModel = itemVM
            // Applies the new variable at once instead of on the next frame, so the recycled row
            // never shows the previous item's data.
            bind.executePendingBindings()
        }
    }


    class PicSingleVH(private val bind: ItemDoubleProgressPicSingleBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(itemVM: DoubleProgressItemPicSingleViewControl) {
            bind.itemViewModel = itemVM
            bind.executePendingBindings()
        }
    }


    class PicMoreVH(private val bind: ItemDoubleProgressPicMoreBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(itemVM: DoubleProgressItemPicMoreViewControl) {
            bind.itemViewModel = itemVM
            bind.executePendingBindings()
        }
    }


    class VideoMoreVH(private val bind: ItemDoubleProgressVideoMoreBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(itemVM: DoubleProgressItemVideoMoreViewControl) {
            bind.itemViewModel = itemVM
            bind.executePendingBindings()
        }
    }

    class AudioMoreVH(private val bind: ItemDoubleProgressAudioMoreBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(itemVM: DoubleProgressItemAudioMoreViewControl) {
            bind.itemViewModel = itemVM
            bind.executePendingBindings()
        }
    }

    class PracticeMoreVH(private val bind: ItemDoubleProgressPracticeBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(itemVM: DoubleProgressItemPracticeViewControl) {
            bind.itemViewModel = itemVM
            bind.executePendingBindings()
        }
    }



}
