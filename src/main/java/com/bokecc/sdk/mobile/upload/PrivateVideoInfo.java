/*
 * Holds the settings and progress state of one video upload as a plain bean of private fields with
 * get/set pairs, and no setter checks or converts its value. It is the type passed back through
 * PrivateUploadListener's onVideoInfoUpdate and handleStatus callbacks. File size, priority,
 * creation time and upload mode are kept as strings, while range is a long and expectWidth an int,
 * so callers must format and parse numbers themselves.
 */
package com.bokecc.sdk.mobile.upload;

public class PrivateVideoInfo {
	// 普通上传
	public static final String START_UPLOAD = "1";
	
	// 断点续传
    public static final String RESUME_UPLOAD  = "2";
    
	/**
	 * Boxed Integer, so it stays null until set, unlike the primitive fields, which default to 0
	 * or false.
	 */
	private Integer id;

	private String userId;
	
	//视频ID
	private String videoId;
	
	//视频名称
	private String title;
	
	//视频标签
	private String tags;
	
	//视频上传描述
	private String description;
	
	//视频存放路径
	private String filePath;
	
	//文件名称
	private String fileName;
	
	//回调地址
	private String notifyUrl;
	
	//上传文件的字节大小
	private String fileByteSize;
	
	//文件的MD5码
	private String md5;
	
	//文件上传的服务器
	private String server;
	
	//业务类型
	private String servicetype;
	
	//编码类型
	private String encodetype;

	//优先级
	private String priority;
	
	//视频分类ID
	private String categoryId;
	
	//上传视频时间
	private String creationTime;
	
	//上传的方式（1为普通上传，2为断点续传）
	private String uploadOrResume;
	
	//上传范围
	private long range;
	
	//是否裁剪
	private boolean crop;
	
	//API key
	private String apiKey;
	
	//设置上传视频的目标宽度
	private int expectWidth;

	/**
	 * May return null; unboxing the result into an int then throws NullPointerException.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getFileByteSize() {
		return fileByteSize;
	}

	public void setFileByteSize(String fileByteSize) {
		this.fileByteSize = fileByteSize;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
	
	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getServicetype() {
		return servicetype;
	}

	public void setServicetype(String servicetype) {
		this.servicetype = servicetype;
	}

	public String getEncodetype() {
		return encodetype;
	}

	public void setEncodetype(String encodetype) {
		this.encodetype = encodetype;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
	}

	/**
	 * Callers compare this value with START_UPLOAD ("1") or RESUME_UPLOAD ("2") by string
	 * equality, so the values must match exactly.
	 */
	public String getUploadOrResume() {
		return uploadOrResume;
	}

	/**
	 * Accepts any string; nothing here limits it to the two constants declared above.
	 */
	public void setUploadOrResume(String uploadOrResume) {
		this.uploadOrResume = uploadOrResume;
	}

	/**
	 * Stays 0 until setRange is called.
	 */
	public long getRange() {
		return range;
	}

	public void setRange(long range) {
		this.range = range;
	}

	/**
	 * False unless setCrop(true) has been called.
	 */
	public boolean isCrop() {
		return crop;
	}

	public void setCrop(boolean crop) {
		this.crop = crop;
	}

	/**
	 * Protected, so only this package and subclasses can read or set the API key, while every
	 * other field has public accessors.
	 */
	protected String getApiKey() {
		return apiKey;
	}

	protected void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}
	
	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	
	/**
	 * Returns 0 when setExpectWidth has never been called.
	 */
	public int getExpectWidth() {
		return expectWidth;
	}

	public void setExpectWidth(int expectWidth) {
		this.expectWidth = expectWidth;
	}
}
