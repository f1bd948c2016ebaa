package com.zalsalix.civaonlineteacher.bean

//语音和视频信息
data class MediasInfo(var resourceType: String, var resourceContent: List<ResourceContent>)
