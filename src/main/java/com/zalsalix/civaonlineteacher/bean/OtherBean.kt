/*
 * Carries a name, analysis text, and image, audio and video data, each as one string plus an
 * optional typed list, and can go through Java serialization.
 */
package com.zalsalix.civaonlineteacher.bean

import com.zalsalix.civaonlineteacher.bean.sources.AudioBean
import com.zalsalix.civaonlineteacher.bean.sources.ImgBean
import com.zalsalix.civaonlineteacher.bean.sources.VideoBean
import java.io.Serializable

class OtherBean:Serializable {
    /**
     * Every field starts null, so readers must check before use.
     */
    var name: String?=null
    var analysis: String?=null
    var img: String?=null
    var imageList: java.util.ArrayList<ImgBean>?=null
    var audio: String?=null
    var audioList: java.util.ArrayList<AudioBean>?=null
    var video: String?=null
    var videoList: java.util.ArrayList<VideoBean>?=null
}
