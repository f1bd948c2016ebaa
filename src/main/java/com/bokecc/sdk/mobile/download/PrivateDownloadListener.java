package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.PrivateHuodeException;

/**
 * 下载监听器
 */
public interface PrivateDownloadListener {
	/**
	 * 下载状态回调
	 * 
	 * @param videoId
	 *            视频id
	 * @param status
	 *            下载状态
	 */
	void handleStatus(String videoId, int status);

	/**
	 * 下载进度回调
	 * 
	 * @param totalSize
	 *            该文件大小
	 * @param downloadSize
	 *            已下载文件大小
	 * @param videoId
	 *            下载中的视频id
	 */
	void handleProcess(long totalSize, long downloadSize, String videoId);

	/**
	 * 取消下载回调
	 * 
	 * @param videoId
	 *            取消下载的视频id
	 */
	void handleCancel(String videoId);

	/**
	 * 下载出错回调
	 * 
	 * @param e
	 *            异常信息
	 * @param errorCode
	 *            错误码
	 */
	void handleException(PrivateHuodeException e, int errorCode);

	/**
	 * 清晰度回调
	 * 
	 * @param format
	 *            视频的清晰度
	 */
	void getFormat(String format);
}
