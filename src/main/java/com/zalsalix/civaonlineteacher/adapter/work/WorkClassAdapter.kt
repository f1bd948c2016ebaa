package com.zalsalix.civaonlineteacher.adapter.work

import android.widget.ImageView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.ClassListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.jetbrains.anko.imageResource

/**
 *<p>
 * 班级适配器
 *<p>
 */
class WorkClassAdapter : BaseQuickAdapter<ClassListBean, BaseViewHolder>(R.layout.item_work_class) {
    override fun convert(helper: BaseViewHolder?, item: ClassListBean?) {
        helper?.setText(R.id.tv_class_name, item?.className)
        // 根据班级AppId设置图标
        val ivClassFlag = helper?.getView<ImageView>(R.id.img_class_flag)
        // appId is matched as a string. A value outside this list, or a null item, sets no icon,
        // so the view's image is cleared.
        when(item?.appId){
            "77" ->{    //小学
                ivClassFlag?.imageResource = R.drawable.b_xiaoxue
            }
            "78" ->{    //初中
                ivClassFlag?.imageResource = R.drawable.icon_junior_high_school
            }
            "88" ->{    //中考
                ivClassFlag?.imageResource = R.drawable.zhongkao_icon
            }
            "90" ->{    //高中
                ivClassFlag?.imageResource = R.drawable.icon_senior
            }
            "99" ->{    //高考
                ivClassFlag?.imageResource = R.drawable.gaokao_icon
            }
            "120" ->{    //托福
                ivClassFlag?.imageResource = R.drawable.tuofu_icon
            }
            "130" ->{    //雅思
                ivClassFlag?.imageResource = R.drawable.yasi_icon
            }
            "140" ->{    //四级
                ivClassFlag?.imageResource = R.drawable.icon_siji
            }
            "150" ->{    //六级
                ivClassFlag?.imageResource = R.drawable.icon_liuji
            }
            else ->{
                ivClassFlag?.setImageDrawable(null)
            }
        }
    }
}
