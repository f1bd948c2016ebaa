/*
 * Assigns each error case a fixed integer that Value() returns. The hundreds digit groups the
 * cases: 1xx for playback, 2xx for download, 3xx for upload, 4xx for ads and 5xx for DRM. Callers
 * read the number through Value() instead of ordinal(), so the codes do not depend on declaration
 * order.
 */
package com.bokecc.sdk.mobile.exception;

/**
 * 错误码定义
 */
public enum PrivateErrorCode {

    // 播放

    /** 响应体为空 */
    COPY_IS_NULL(101),

    /** 视频文件不存在 */
    VIDEO_COPY_IS_NULL(102),
    /** 音频文件不存在 */
    AUDIO_COPY_IS_NULL(103),


    /** auth验证对象为空 */
    AUTH_VERIFY_FAIL(104),

    /** 验证结果异常 */
    PLAYINFO_STATUS_ERROR(105),

    /** 视频不存在 */
    PLAYINFO_RESULT_IS_NULL(106),

    /** Http不为200*/
    HTTP_RESPONSE_ERROR(107),
    /** 请求失败 */
    REQUEST_FAIL(108),
    /** 视频被删除**/
    VIDEO_IS_DELETED(109),

    /**
     * Playback codes 101 to 113 leave out 110; the numbers come from the declarations, not from
     * their positions.
     */
    PLAY_REQUEST_UNKNOW_ERROR(111),//请求失败 未知错误

    PLAY_GET_DEFINITION_ERROR(112),//获取清晰度失败

    PLAY_OFFLINE_VIDEO_UNKNOW_ERROR(113),  //非法错误


    // download


    /**下载的url为null*/
    DOWNLOADURL_IS_NULL(201),


    /**获取下载文件对象为空*/
    DOWNLOAD_VIDEO_COPY_IS_NULL(202),

    /**获取下载文件状态码为错误*/
    DOWNLOAD_VIDEO_STATUS_ERROR(203),

    /**获取auth验证对象为空*/
    DOWNLOAD_AUTH_VERIFY_FAIL(204),

    /**下载视频信息为空*/
    DOWNLOAD_RESULT_IS_NULL(205),

    /**视频地址请求不为200*/
    DOWNLOAD_RESPONSE_ERROR(206),

    /**视频文件请求返回错误码*/
    DOWNLOAD_RESULT_FAIL(207),

    /**清晰度为null， 设置回调接口*/
    DOWNLOAD_DEFINITION_LISTENER_NULL(208),

    /**创建下载信息，设置为结束状态*/
    DOWNLOAD_SET_END_ERROR(209),

    /**HttpUrlConnection不为200*/
    DOWNLOAD_RESPONSECODE_ERROR(210),

    /**返回的下载资源为空*/
    DOWNLOAD_FILE_IS_NULL(211),

    /**
     * Codes 212 to 215 and 216 to 219 follow the same order of IOException, JSON,
     * NullPointerException and general exception.
     */
    DOWNLOAD_INIT_IOEXCEPTION(212),

    DOWNLOAD_INIT_JSONEXCEPTION(213),

    DOWNLOAD_INIT_NULLPOINTEREXCEPTION(214),

    DOWNLOAD_INIT_EXCEPTION(215),

    DOWNLOAD_RESUME_IOEXCEPTION(216),

    DOWNLOAD_RESUME_JSONEXCEPTION(217),

    DOWNLOAD_RESUME_NULLPOINTEREXCEPTION(218),

    DOWNLOAD_RESUME_EXCEPTION(219),

    DOWNLOAD_GET_DEFINITION_JSONEXCEPTION(220),

    /**缓存目录下文件名为空*/
    DOWNLOAD_FILE_NAME_IS_NULL(221),

    // upload

    /**上传的file不可以为null*/
    UPLOAD_DOCUMENT_IS_NULL(301),

    /**document调用SparkTran接口出错*/
    UPLOAD_SPARK_ERROR(302),

    /**document调用checkUpload接口出错*/
    UPLOAD_CHECK_FIRST_ERROR(303),

    /**服务器返回解析结果为空*/
    UPLOAD_CHECKUPLOAD_RESULT_ERROR(304),

    /**解析不存在*/
    UPLOAD_CHECKUPLOAD_RESULT_IS_NULL(305),

    /**range解析失败*/
    UPLOAD_CHECKUPLOAD_RANGE_ERROR(306),

    /**range对象不存在*/
    UPLOAD_CHECKUPLOAD_RANGE_NOT_EXIST(307),

    /**不存在HttpURLConnection对象*/
    UPLOAD_HTTPURLCONNECTION_IS_NULL(308),

    /**uoplad返回错误*/
    UPLOAD_RESUME_ERROR(309),

    /**uoplad返回未知错误*/
    UPLOAD_RESUME_UNKNOW_ERROR(310),

    /**上传参数错误*/
    UPLOAD_REQUEST_PARAM_INVALID(311),

    /**
     * Codes 312 to 315 continue the upload group after 311.
     */
    UPLOAD_GET_SPARK_IOEXCEPTION(312),

    UPLOAD_FILE_IOEXCEPTION(313),

    UPLOAD_INTERRUPTED_EXCEPTION(314),

    UPLOAD_SPARK_XMLEXCEPTION(315),

    // 广告

    AD_FRONT_REQUEST_FAIL(401),
    /**
     * The ad codes alternate between front and pause cases up to 404, then continue from 405 to
     * 408.
     */
    AD_FRONT_JSON_FAIL(402),
    AD_PAUSE_REQUEST_FAIL(403),
    AD_PAUSE_JSON_FAIL(404),
    AD_FRONT_JSON_IS_NULL(405),
    AD_FRONT_JSON_IS_ERROR(406),
    AD_PAUSE_JSON_IS_NULL(407),
    AD_PAUSE_JSON_IS_ERROR(408),


    // drm

    /**塞给DRM测试源文件有问题*/
    DRM_FILE_IS_NULL(501),

    DRM_NOT_PCM_FILE(502),

    DRM_VERSION_NUMBER_WRONG(503),

    DRM_SOURCE_FILE_IS_NULL(504),

    /**
     * The semicolon ends the constant list; 505 is the highest code.
     */
    DRM_LOAD_DATA_FAIL(505);


    /**
     * Holds the number given in each constant's declaration; the enum does not check that the
     * numbers are unique.
     */
    private int code;

    PrivateErrorCode(int code) {
        this.code = code;
    }

    /**
     * Returns the declared number rather than the ordinal, for example 505 for DRM_LOAD_DATA_FAIL
     * even though its ordinal is much lower.
     */
    public int Value() {
        return code;
    }
}
