package com.zalsalix.civaonlineteacher.bean

/**
 * @desc Video属性资源
 */
data class VideoMaterialBean(
    val link: String?,
    val type: String?,
    val name: String?,
    /**
     * 图片素材URL
     */
    val pic: String?,
    /**
     * 视频封面URL
     */
    val videoImage: String?,
    /**
     * false-暂停操作
     * true-播放
     */
    var videoStatus: String,
    //选择大班中的素材，是否选中该素材
    var select:Boolean = true
)
