package com.bokecc.sdk.mobile.upload;

import com.bokecc.sdk.mobile.exception.PrivateHuodeException;

/**
 * @ClassName PrivateUploadListener
 * @Description 上传视频异步回调监听器
 */

public interface PrivateUploadListener {

	/**
	 * 更新视频上传实体的信息
	 * @param info
	 */
	public void onVideoInfoUpdate(PrivateVideoInfo info);

	/**
	 * 视频上传结束
	 * 
	 * @param info
	 *            视频上传的实体信息
	 * @param code
	 *            视频上传结束的结果码
	 */
	public void handleStatus(PrivateVideoInfo info, int code);

	/**
	 * 视频上传结束, 返回异常信息
	 * 
	 * @param e
	 *            异常结果
	 * @param code
	 *            视频上传结束的结果码
	 */
	public void handleException(PrivateHuodeException e, int code);

	/**
	 * 视频上传过程中的进度信息
	 */
	public void handleProcess(long doneSize, long totalSize, String vid);

	/**
	 * 取消视频上传的提示信息
	 */
	public void handleCancel(String msg);
}
