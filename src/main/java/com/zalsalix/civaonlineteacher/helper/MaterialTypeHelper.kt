/*
 * Maps numeric material and task codes to a label and an icon on the views passed in. Both
 * functions keep no state, and every view argument may be null, in which case that view is
 * skipped. Codes outside the listed ones leave the views unchanged.
 */
package com.zalsalix.civaonlineteacher.helper

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.drarovik.commonutil.commonutils.GlideUtils

class MaterialTypeHelper {
    companion object {
        /**
         * type is 1-based. A null type, or any value outside 1 to 4, leaves the background and the
         * text as they were.
         */
        fun setMaterialType(type: Int?, text:TextView?){
            when(type){
                1 -> {
                    text?.setBackgroundResource(R.mipmap.icon_material_listening)
                    text?.text="听说"
                }
                2 -> {
                    text?.setBackgroundResource(R.mipmap.icon_material_dub)
                    text?.text="配音"
                }
                3 -> {
                    text?.setBackgroundResource(R.mipmap.icon_material_read)
                    text?.text="点读"
                }
                4 -> {
                    text?.setBackgroundResource(R.mipmap.icon_material_practice)
                    text?.text="习题"
                }
            }
        }

        /**
         * position is 0-based, and its order is not setMaterialType's shifted by one: here 1 is
         * exercises and 3 is dubbing, while there 2 is dubbing and 4 is exercises.
         */
        fun setTaskType(context: Context, position:Int, textView: TextView?,img:ImageView?){
            when(position){
                0 ->{
                    textView?.text = "听说任务"
                    GlideUtils.loadImage(context,R.mipmap.icon_type_listening,img)
                }
                1 ->  {
                    textView?.text = "习题任务"
                    GlideUtils.loadImage(context,R.mipmap.icon_type_practice,img)
                }
                2 ->  {
                    textView?.text = "点读任务"
                    GlideUtils.loadImage(context,R.mipmap.icon_type_read,img)
                }
                3 ->  {
                    textView?.text = "配音任务"
                    GlideUtils.loadImage(context,R.mipmap.icon_type_audio,img)
                }
            }
        }
    }
}
