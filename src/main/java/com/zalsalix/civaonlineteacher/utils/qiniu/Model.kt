package com.zalsalix.civaonlineteacher.utils.qiniu

/**
 * The mode segment of a qiniu "imageView2/<mode>" thumbnail URL (see QiniuImageCrop.get).
 */
enum class Model(val value: Int) {
    MODEL_0(0),
    MODEL_2(2)
}
