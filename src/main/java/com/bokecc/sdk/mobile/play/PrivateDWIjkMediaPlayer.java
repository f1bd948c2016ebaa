/*
 * Extends the IJK media player so that an online video id is resolved into playable copies, a copy
 * and line are chosen, and the URL is opened either directly or through a loopback DRM proxy for
 * .pcm sources, while playback analytics are sent to a log endpoint. The six standard listener
 * setters store the caller's listener and install an inner wrapper on the superclass. Each wrapper
 * updates shared state such as prepared, buffered percent, stall and seek times, fires the
 * matching report, then delegates. A PlayRunnable worker thread fetches play info in initPlayInfo
 * and then calls processOnlinePlay, which sets currentUrl and calls openUrl. One Timer runs the
 * 10-second heartbeat and the 900 ms delayed seek report; callers set video info or an offline
 * path, call prepareAsync, and use stop or clearMediaData before switching sources.
 */
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bokecc.sdk.mobile.exception.PrivateErrorCode;
import com.bokecc.sdk.mobile.exception.PrivateHuodeException;
import com.bokecc.sdk.mobile.util.PrivateHttpUtil;
import com.bokecc.sdk.mobile.util.PrivateSSLClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PrivateDWIjkMediaPlayer extends IjkMediaPlayer{
	/**
	 * Base address for every analytics request; each report method appends a query string built
	 * from an insertion-ordered parameter map, so parameters go out in the order they are put.
	 */
	private static final String reportUrl = "https://m-flare."+PrivateHttpUtil.DOMAIN_NAME+"/flash/playlog?"; 
	
	private static final String pageUrl = "https://union."+PrivateHttpUtil.DOMAIN_NAME;

	/**
	 * Static and non-final, so useDemoVideo changes the play-info endpoint for every instance in
	 * the process, not only this player.
	 */
	private static String playInfoUrl = "https://p."+PrivateHttpUtil.DOMAIN_NAME+"/servlet/app/playinfo";
	
	private static String demoPlayInfoUrl = "https://p.demo-video.example/servlet/app/playinfo";

	public static final Integer NORMAL_DEFINITION = 10;

	public static final Integer HIGH_DEFINITION = 20;

	/**视频 ID **/
	private String videoId;

	/**用户 ID **/
	private String userId;

	/**密钥 **/
	private String sessionKey;
	
	private String agency;

	/**加密串 **/
	private String authKey;

	private Context context;
	
	/**通过 HEAD 请求获取的文件长度 **/
	private int contentLength;
	
	/**计时器 用于发送心跳包以及 Seek 操作等 延时上报 **/
	private Timer timer = new Timer();
	
	/**心跳包发送任务 **/
	private TimerTask heartbeatTask;
	
	/**服务器时间与本地时间的差值，上报时间时，时间误差将导致数据分析结果输出错误 **/
	private long serverTimeOffset;
	
	/**播放地址 **/
	private String currentUrl;
	
	/**获取播放地址线程 **/
	private Thread playThread;
	
	/**上次缓冲开始事件 **/
	private Long lastBufferStartTime;
	
	/**上次缓冲结束事件 **/
	private Long lastBufferEndTime;
	
	/**获取播放地址中的线程，一旦初始化播放后被 stop，需要停止该线程防止 prepareAsync 被调用 **/
	private PlayRunnable playRunnable;
	
	/**播放器视频信息对象 **/
	private PrivatePlayInfo playInfo;
	
	/**是否处于暂停状态，继续播放时上报 35 **/
	private boolean wasPaused = false;
	
	/**SDK自带播放器的提供的 OnErrorListener 对象 **/
	private MyOnErrorListener errorListener;
	
	/**用户传进来的回调函数 **/
	private OnPreparedListener preparedListener;
	private OnCompletionListener completionListener;
	private OnBufferingUpdateListener bufferingListener;
	private OnSeekCompleteListener seekCompleteListener;
	private OnInfoListener infoListener;
	private OnErrorListener onErrorListener;
	
	/**在调用 prepareAsync 准备播放前，getDuration 等方法得不到正确返回值，所以将状态记录在此 **/
	private boolean prepared = false;
	
	/**在此设置了播放前获得视频在线副本列表 **/
	private TreeMap<Integer, PrivateVideoCopy> videoCopies;
	/**
	 * Keys are the "quality" codes from the play-info response. Because this is a TreeMap,
	 * firstKey is the lowest code, and processOnlinePlay falls back to it.
	 */
	private TreeMap<Integer, PrivateVideoCopy> audioCopies;
	
	/**当前设置的清晰度 **/
	private Integer preferredDefinition;
	private String pendingUrl;
	
	/**由于有些类型的地址获取不到文件长度，所以在此做个标记，方便上报 **/
	private boolean unknownLength = false;
	
	/**卡顿次数 **/
	private int stallCount = 0;
	
	/**非 seek 引起的卡顿次数 **/
	private int seekCount = 0;
	
	/**seek 完成后延时上报的定时器 **/
	private TimerTask seekTimerTask;
	
	/**最近一次 seek 的时间戳，单位毫秒 **/
	private long lastSeekTime;
	
	/**每次 Seek Complete 事件发生后都要记录该时间，防止在 seek 操作完成后不久，因网络原因将卡顿产生的特殊情况上报 **/
	private long lastSeekCompleteTime;
	
	/**当设置清晰度时候，由于播放器自身，网络因素等，会产生一系列 buffer 事件，也会产生 error 事件，这时候需要忽略这些事件内容 **/
	private boolean settingDefinition = false;
	
	/**前一个播放地址 **/
	private String previousUrl;
	
	/**要播放本地离线文件，在这里设置有效的播放路径 **/
	private String localFilePath;
	
	/**播放的是否是离线文件 **/
	private boolean localPlay = false;
	
	/**记录 error 事件上报次数，只允许上报一次 **/
	private boolean errorReported = false;
	
	/**是否禁止报点 **/
	private boolean reportDisabled = false;
	
	/**播放速率 **/
	float playbackSpeed = 1.0f;
	
	/**播放完成是否已上报，prepared 后重置 **/
	private boolean completedOnce = false;
	
	/** Seek 操作开始事件 **/
	private long seekStartWallTime;
	
	/**缓冲开始点 **/
	private long loadStartPoint;
	
	/** seek 操作开始时候的播放位置 **/
	private long startPosition;
	
	/** seek 操作缓冲完成后的播放位置 **/
	private long endPosition;
	
	/**总时长 **/
	private long duration;
	
	/**当前 Buffer 完成百分比 **/
	private int bufferedPercent;
	
	/**设备号 **/
	private String deviceId;
	
	/**调用 prepareAsync 时记录的时间点，用于上报 ready_time **/
	private long prepareStartTime;
	
	/**获取播放信息时的时间点，用于上报 pi_time **/
	private long playInfoRequestTime;
	private long playInfoResponseTime;
	
	/**准备好播放后的时间点，用于上报 ready_time **/
	private long preparedTime;
	
	/**
	 * When set, it rewrites the final URL after playInfo.setPlayUrl, so playInfo keeps the
	 * pre-rewrite address while the player opens the rewritten one.
	 */
	PrivatePlayUrlProvider urlProvider;
	
	private final String expressUrl = "https://express.play." + PrivateHttpUtil.DOMAIN_NAME;
	
	/* 提供用户 DRM 服务 HTTPServer 的端口 用于将解密后的字节流通过 ijkplayer 方式提供给用户 */
	private int drmServerPort;
	
	private boolean demoMode = false;

	/**
	 * Swaps the static endpoint, so it affects every fetch made afterwards by any instance.
	 */
	public void useDemoVideo() {
		playInfoUrl = demoPlayInfoUrl;
	}

	public PrivateDWIjkMediaPlayer() {
		super();
		initDefaultListeners();
	}
	
	/**
	 * Each call goes through the overridden setters below, so constructing the player already
	 * installs the internal wrappers. The placeholders also count as user listeners; for example,
	 * completionListener is non-null by default, so MyOnCompletionListener reaches
	 * reportCompletion. If a caller later passes null, the completion report is skipped.
	 */
	private void initDefaultListeners() {
		
		/** 由于用户可以不设置回调，所以在此默认设置一系类函数，保证功能正常 **/
		setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(IMediaPlayer mp) {
			}
		});
		
		setOnInfoListener(new OnInfoListener() {
			
			@Override
			public boolean onInfo(IMediaPlayer mp, int what, int extra) {
				return false;
			}
		});
		
		setOnPreparedListener(new OnPreparedListener() {
			
			@Override
			public void onPrepared(IMediaPlayer mp) {
			}
		});
		
		setOnErrorListener(new OnErrorListener() {
			
			@Override
			public boolean onError(IMediaPlayer mp, int what, int extra) {
				return false;
			}
		});
		
		setOnSeekCompleteListener(new OnSeekCompleteListener() {
			
			@Override
			public void onSeekComplete(IMediaPlayer mp) {
			}
		});
		
		setOnBufferingUpdateListener(new OnBufferingUpdateListener() {
			
			@Override
			public void onBufferingUpdate(IMediaPlayer mp, int percent) {
			}
		});
	}
	
	/** 生成上报表时将原表中 ? 和 ? 后面的内容去掉，剩余完整的 URL **/
	private String stripQuery(String url) {
		if(url.contains("?")) {
			return url.substring(0, url.indexOf("?"));
		} else {
			return url;
		}
	}
	
	/**
	 * Stage 10, sent from initPlayInfo as soon as play info is parsed. Here ready_time is measured
	 * from prepareAsync to the play-info response, not to onPrepared.
	 */
	private void reportPlayStart(int status, String upid) {
		if(reportDisabled) {
			return;
		}
		
		if(audioOnly) {
			return;
		}
		
		//播放本地视频时不上报
		if (localPlay){
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "10");
		params.put("upid", upid);
		params.put("userid", userId);
		params.put("videoid", videoId);
		// A status of 0 counts as success; any other status is sent as failure with a reason code,
		// for example status 10 maps to reason 113 through mapErrorCode.
		if (status == 0) {
			params.put("status", "1");
		} else {
			params.put("status", "0");
			params.put("reason", "" + mapErrorCode(status));
		}
		params.put("pl_time", "1");
		params.put("pi_time", "" + (playInfoResponseTime - playInfoRequestTime));
		params.put("uvid", getUvid());
		params.put("ready_time", "" + (playInfoResponseTime - prepareStartTime));
		params.put("time", currentTimeString());
		params.put("random", randomNumberString());
		params.put("terminal_type", "10");
		PrivateHttpUtil.sendAnalyse(reportUrl+ PrivateHttpUtil.createQueryString(params));
	}
	
	/** 播放器初始化完成（本地文件载入完毕或网络文件已经准备播放）后的回调。此时上报 31 **/
	private void reportReady() {
		if(reportDisabled) {
			return;
		}
		
		if(audioOnly) {
			return;
		}
		
		//播放本地视频时不上报
		if (localPlay){
			return;
		}

		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "31");
		
		if (playInfo == null) {
			params.put("upid", "");
		} else {
			params.put("upid", playInfo.getUpid());
		}
		
		params.put("userid", userId);
		params.put("videoid", videoId);
		params.put("play_url", stripQuery(currentUrl));
		// getCurrentPosition can throw when the native player is in the wrong state; the whole
		// report is then dropped rather than sent without a position.
		try {
			params.put("play_position", "" + getCurrentPosition());
		} catch (Exception e) {
			Log.e("sdk", "31" + e.getMessage());
			return;
		}
		
		if (unknownLength) {
			params.put("load_start_point", "0");
			params.put("load_end_point", "10000");
		} else {
			params.put("load_start_point", "0");
			// The multiplication happens before the division so that small percentages survive;
			// with duration 120000 ms and 25 percent buffered, the result is 120000*25/100 = 30000
			// ms.
			params.put("load_end_point", "" + duration * bufferedPercent / 100);
		}
		
		params.put("pre_adduration", "0");
		params.put("group_test_count", "1");
		params.put("total_test_time", "1");
		params.put("video_duration", "" + duration);
		
		if (unknownLength) {
			params.put("video_size", "-1");
		} else {
			params.put("video_size", "" + contentLength);
		}

		params.put("page_url", pageUrl);
		params.put("uvid", getUvid());
		params.put("ready_time", "" + (preparedTime - prepareStartTime));
		params.put("time", currentTimeString());
		params.put("random", randomNumberString());
		params.put("terminal_type", "10");
		// readyStartTime is set only in openUrl, so offline files prepared directly through
		// super.prepareAsync leave it at 0 and omit video_ready_time and player_type.
		if (readyStartTime > 0){
			params.put("video_ready_time", "" + (System.currentTimeMillis() - readyStartTime));
			params.put("player_type", "1");
		}
		params.put("custom_id",customId);

		PrivateHttpUtil.sendAnalyse(reportUrl + PrivateHttpUtil.createQueryString(params, true));
	}
	
	/** 缓冲开始（非 seek 引起）时上报 32 **/
	private void reportProgress() {
		if(reportDisabled) {
			return;
		}
		
		if(audioOnly) {
			return;
		}
		
		//播放本地视频时不上报
		if (localPlay){
			return;
		}
		
		long currentPosition = 0;
		try {
			currentPosition = getCurrentPosition();
		} catch (Exception e) {
			Log.e("sdk", "32" + e.getMessage());
			return;
		}
		
		// Stage 32, sent only from MyOnInfoListener for buffering that starts more than 1000 ms
		// after the last seekTo.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "32");
		
		if (playInfo == null) {
			params.put("upid", "");
		} else {
			params.put("upid", playInfo.getUpid());
		}
		
		params.put("userid", userId);
		params.put("videoid", videoId);
		params.put("play_url", stripQuery(currentUrl));
		params.put("play_position", "" + currentPosition);
		params.put("load_start_point", "" + currentPosition);
		
		if (unknownLength) {
			params.put("load_end_point", "" + currentPosition);
		} else {
			params.put("load_end_point", "" + duration * bufferedPercent / 100);
		}
		
		params.put("buffer_left", "0");
		params.put("time", currentTimeString());
		params.put("random", randomNumberString());
		params.put("terminal_type", "10");
		
		PrivateHttpUtil.sendAnalyse(reportUrl+ PrivateHttpUtil.createQueryString(params));
	}
	
	/** 播放器卡顿后释放的上报。 33 **/
	private void reportBuffering() {
		if(reportDisabled) {
			return;
		}

		if (audioOnly) {
			return;
		}
		
		//播放本地视频时不上报
		if (localPlay || duration == 0){
			return;
		}
		
		long currentPosition = 0;
		try {
			currentPosition = getCurrentPosition();
		} catch (Exception e) {
			Log.e("sdk", "33" + e.getMessage());
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "33");
		
		if (playInfo == null) {
			params.put("upid", "");
		} else {
			params.put("upid", playInfo.getUpid());
		}
		
		params.put("userid", userId);
		params.put("videoid", videoId);
		params.put("play_url", "" + stripQuery(currentUrl));
		params.put("play_position", "" + currentPosition);
		
		if (unknownLength) {
			params.put("load_start_point", "" + currentPosition);
			// The estimated window is capped at the end of the video; with loadStartPoint 115000
			// and duration 120000, the sum 125000 is reported as 120000.
			long bufferEnd = loadStartPoint + 10000;
			params.put("load_end_point", "" + (bufferEnd > duration ? duration : bufferEnd));
			params.put("buffered_size", "-1");
		} else {
			params.put("load_start_point", "" + currentPosition);
			params.put("load_end_point", "" + duration * bufferedPercent/ 100);
			// Gives the average bytes for 5000 ms of media; a 240000-byte file of 120000 ms gives
			// 240000*5000/120000 = 10000.
			params.put("buffered_size", "" + contentLength * 5000 / duration);
		}
		
		// Both timestamps are non-null here, because this method is only reached after
		// BUFFERING_END has checked the start time and set the end time.
		params.put("buffered_time", "" + (lastBufferEndTime - lastBufferStartTime));
		params.put("time", currentTimeString());
		params.put("random", randomNumberString());
		params.put("terminal_type", "10");
		
		PrivateHttpUtil.sendAnalyse(reportUrl+ PrivateHttpUtil.createQueryString(params));
	}
	
	/** 播放出错时上报 34，只报一次 **/
	private void reportError(int errorCode) {
		if(reportDisabled) {
			return;
		}
		
		if (audioOnly) {
			return;
		}
		
		//播放本地视频时不上报
		if (localPlay || currentUrl == null){
			return;
		}
		
		// 只报一次
		if (errorReported) {
			return;
		}
		
		// The flag is set before getCurrentPosition, so even if that call throws and the report is
		// dropped, the single allowed error report has been used up.
		errorReported = true;
		
		long currentPosition = 0;
		try {
			currentPosition = getCurrentPosition();
		} catch (Exception e) {
			Log.e("sdk", "34" + e.getMessage());
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "34");
		
		if (playInfo == null) {
			params.put("upid", "");
		} else {
			params.put("upid", "" + playInfo.getUpid());
		}
		
		params.put("userid", userId);
		params.put("videoid", videoId);
		
		// After onPrepared the report carries status 2 with real positions; before it, status 1
		// with zero positions marks a failure during preparation.
		if (prepared) {
			params.put("play_url", "" + stripQuery(currentUrl));
			params.put("play_position", "" + currentPosition);
			if (unknownLength) {
				params.put("load_start_point", "" + currentPosition);
				params.put("load_end_point", "" + currentPosition);
			} else {
				params.put("load_start_point", "" + currentPosition);
				params.put("load_end_point", "" + duration * bufferedPercent / 100);
			}
			params.put("status", "2");
		} else {
			params.put("play_url", "" + stripQuery(currentUrl));
			params.put("play_position", "0");
			params.put("load_start_point", "0");
			params.put("load_end_point", "0");
			params.put("status", "1");
		}
		
		params.put("time", currentTimeString());
		params.put("random", randomNumberString());
		params.put("terminal_type", "10");
		// Holds the extra argument of the native error callback, not the what code.
		params.put("err_code", String.valueOf(errorCode));
		
		PrivateHttpUtil.sendAnalyse(reportUrl+ PrivateHttpUtil.createQueryString(params));
	}
	
	/** Statistics the click pause/start only, seek should be handled by another method 35 **/
	private void reportOperation(int type) {
		if(reportDisabled) {
			return;
		}
		
		if(audioOnly) {
			return;
		}
		
		//播放本地视频时不上报
		if (localPlay){
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "35");
		
		if (playInfo == null) {
			params.put("upid", "");
		} else {
			params.put("upid", playInfo.getUpid());
		}
		
		params.put("userid", userId);
		params.put("videoid", videoId);
		params.put("type", "" + type);
		params.put("time", currentTimeString());
		params.put("random", randomNumberString());
		params.put("terminal_type", "10");
		
		PrivateHttpUtil.sendAnalyse(reportUrl+ PrivateHttpUtil.createQueryString(params));
	}
	
	/** 36 有 Seek 操作时，通过计时器延时上报 **/
	private void reportSeek() {
		if(reportDisabled) {
			return;
		}
		
		if(audioOnly) {
			return;
		}
		
		//播放本地视频时不上报
		if (localPlay){
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "36");
		
		if (playInfo == null) {
			params.put("upid", "");
		} else {
			params.put("upid", playInfo.getUpid());
		}
		
		params.put("userid", userId);
		params.put("videoid", videoId);
		params.put("start_position", "" + startPosition);
		params.put("end_position", "" + endPosition);
		params.put("load_start_point", "" + loadStartPoint);
		
		if (unknownLength) {
			long endPoint = loadStartPoint + 10000;
			params.put("load_end_point", "" + (endPoint > duration ? duration : endPoint));
		} else {
			params.put("load_end_point", "" + duration * bufferedPercent / 100);
		}
		
		params.put("time", currentTimeString());
		params.put("random", randomNumberString());
		params.put("terminal_type", "10");
		
		PrivateHttpUtil.sendAnalyse(reportUrl+ PrivateHttpUtil.createQueryString(params));
	}
	
	/** 清晰度切换时，37 清晰度及源地址发生了变化 **/
	private void reportSourceChange() {
		if(reportDisabled) {
			return;
		}
		
		if(audioOnly) {
			return;
		}
		
		//播放本地视频时不上报
		if (localPlay){
			return;
		}

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("stage", "37");
		
        if (playInfo == null) {
        	params.put("upid", "");
		} else {
			params.put("upid", playInfo.getUpid());
		}
		
        params.put("userid", userId);
        params.put("videoid", videoId);
        params.put("source_url", stripQuery(previousUrl));
        params.put("destination_url", stripQuery(currentUrl));
        params.put("time", currentTimeString());
        params.put("random", randomNumberString());
        params.put("terminal_type", "10");
		
		PrivateHttpUtil.sendAnalyse(reportUrl+ PrivateHttpUtil.createQueryString(params));
	}
	
	/** 38 在暂停/播放状态下设置播放速率 **/
	@Override
	public void setSpeed(float speed) {
		// A report is sent only once the player is prepared and the speed actually changes;
		// playbackSpeed is updated afterwards, so a change from 1.0 to 1.5 reports source 1.0 and
		// target 1.5.
		if(prepared && playbackSpeed != speed)
		{
			reportSpeedChange(playbackSpeed, speed);
		}
		
		super.setSpeed(speed);
		playbackSpeed = speed;
	}
	
	private void reportSpeedChange(float sourceSpeed, float targetSpeed) {
		if(reportDisabled) {
			return;
		}
		
		if(audioOnly) {
			return;
		}
		
		//播放本地视频时不上报
		if (localPlay){
			return;
		}

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("stage", "38");
        
        if (playInfo == null) {
        	params.put("upid", "");
		} else {
			params.put("upid", playInfo.getUpid());
		}
		
        params.put("userid", userId);
        params.put("videoid", videoId);
        params.put("play_url", stripQuery(currentUrl));
        params.put("source_speed", String.valueOf(sourceSpeed));
        params.put("target_speed", String.valueOf(targetSpeed));
        params.put("time", currentTimeString());
        params.put("random", randomNumberString());
        params.put("terminal_type", "10");
		
		PrivateHttpUtil.sendAnalyse(reportUrl+ PrivateHttpUtil.createQueryString(params));
	}
	
	/** 40 播放完成后，上报 **/
	private void reportCompletion() {
		if(reportDisabled) {
			return;
		}
		
		if(audioOnly) {
			return;
		}
		
		//播放本地视频时不上报
		if (localPlay || currentUrl == null){
			return;
		}
		
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("stage", "40");
		
		if (playInfo == null) {
			params.put("upid", "");
		} else {
			params.put("upid", playInfo.getUpid());
		}
		
		params.put("userid", userId);
		params.put("videoid", videoId);
		params.put("play_url", stripQuery(currentUrl));
		try {
			params.put("play_position", "" + getCurrentPosition());
		} catch (Exception e) {
			Log.e("sdk", "40" + e.getMessage());
			return;
		}
		
		params.put("load_start_point", "" + loadStartPoint);
		
		if (unknownLength) {
			long currentPosition = getCurrentPosition();
			// If the position reads 0 at the end, the window starts from the last buffering point
			// instead; the same 10000 ms window is capped at the duration.
			long realStart = currentPosition == 0 ? loadStartPoint : currentPosition;
			long endPoint = realStart + 10000;
			params.put("load_end_point", "" + (endPoint > duration ? duration : endPoint));
		} else {
			params.put("load_end_point", "" + duration * bufferedPercent / 100);
		}
		
		params.put("video_duration", "" + duration);
		params.put("retry", "0");
		params.put("time", currentTimeString());
		params.put("random", randomNumberString());
		params.put("terminal_type", "10");
		
		PrivateHttpUtil.sendAnalyse(reportUrl+ PrivateHttpUtil.createQueryString(params));
	}
	
	/**
	 * Stage 77, run on the timer thread. The whole body is wrapped because an exception escaping a
	 * TimerTask would end the Timer thread and with it all later heartbeats and seek reports. It
	 * has no localPlay check of its own, because startHeartbeat returns early for local play.
	 */
	private void reportHeartbeat() {
		if(reportDisabled) {
			return;
		}
		
		if(audioOnly) {
			return;
		}
		
		try {
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("stage", "77");
			
			if (playInfo == null) {
				params.put("upid", "");
			} else {
				params.put("upid", playInfo.getUpid());
			}
			
			params.put("userid", userId);
			params.put("videoid", videoId);
			params.put("play_position", "" + getCurrentPosition());
			params.put("video_duration", "" + duration);
			params.put("time", currentTimeString());
			params.put("random", randomNumberString());
			params.put("terminal_type", "10");
			
			PrivateHttpUtil.sendAnalyse(reportUrl+ PrivateHttpUtil.createQueryString(params));
		} catch (Exception e) {
			Log.e("sdk", "77" + e.getMessage());
		}
		
	}
	
	private boolean needsReset = false;
	
	/**
	 * Cancels any earlier task so only one heartbeat runs at a time; the new one fires immediately
	 * and then every 10000 ms.
	 */
	private void startHeartbeat() {
		if(localPlay) {
			return;
		}
		
		if(heartbeatTask != null) {
			heartbeatTask.cancel();
		}
		
		heartbeatTask = new TimerTask() {

			@Override
			public void run() {
				reportHeartbeat();
			}
		};
		
		timer.schedule(heartbeatTask, 0, 10000);
	}
	
	/**
	 * Cancels only the task; the Timer itself stays alive, so startHeartbeat can schedule again
	 * after a replay or a seek.
	 */
	private void stopHeartbeat() {
		if(localPlay) {
			return;
		}
		
		if(heartbeatTask != null) {
			heartbeatTask.cancel();
		}
	}
	
	private String currentTimeString() {
		return "" + (System.currentTimeMillis() + serverTimeOffset);
	}
	/**
	 * Yields an integer from 0 to 9999999; for example, Math.random returning 0.1234567 gives
	 * 1234567.
	 */
	private String randomNumberString() {
		return "" + ((int)(Math.random() * Math.pow(10, 7)));
	}
	
	/**
	 * Computed once per instance from the device serial and cached, so every report from this
	 * player carries the same uvid.
	 */
	private String getUvid() {
		if(deviceId == null) {
			deviceId = sha1Hex("" + PrivateHttpUtil.getSerialNumber());
		}
		return deviceId;
	}
	
	/**
	 * Turns each digest byte into two hex digits and upper-cases the result, giving 40 characters.
	 * If SHA-1 is unavailable, it returns the empty string.
	 */
	private String sha1Hex(String para) {
		
        String result = "";
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(para.getBytes());
            byte[] digest = sha1.digest();
            
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                int val = digest[i] & 0xff;
                // Adds the leading zero that Integer.toHexString omits, so byte 0x0A becomes "0A"
                // and not "A", which keeps the fixed width.
                if (val < 16){
                    hexValue.append(0);
                }
                hexValue.append(Integer.toHexString(val));
            }
            result = hexValue.toString();
            return result.toUpperCase();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
	}
	
	@Override
	public void start() throws IllegalStateException {
		// A resume is reported only after a pause. pauseWithoutAnalyse also sets this flag, so a
		// silent pause is still followed by a type 1 report.
		if(wasPaused) {
			reportOperation(1);
			wasPaused = false;
		}
		// Restarts the heartbeat only when playback had completed, because completion stops it.
		resumeHeartbeat();
		super.start();
	}
	
	/** 播放完成后再次播放时重新开始心跳 **/
	private void resumeHeartbeat() {
		if(completedOnce) {
			completedOnce = false;
			startHeartbeat();
		}
	}
	
	/** 暂停并上报操作 35 **/
	@Override
	public void pause() throws IllegalStateException {
		wasPaused = true;
		reportOperation(0);
		super.pause();
	}
	
	/** 为使用者提供新接口，只做暂停动作，不上报数据 **/
	public void pauseWithoutAnalyse(){
		// Suppresses only the pause report; the next start will still report a resume.
		wasPaused = true;
		super.pause();
	}
	
	@Override
	public void seekTo(long msec) throws IllegalStateException {
		// seekStartWallTime and lastSeekTime are both taken here. lastSeekTime lets
		// MyOnInfoListener skip stall reports within 1000 ms of a seek.
		seekStartWallTime = System.currentTimeMillis();
		lastSeekTime = System.currentTimeMillis();
		
		try {
			// If the position cannot be read, startPosition keeps its value from the previous
			// seek.
			startPosition = getCurrentPosition();
		} catch (Exception e) {
		}
		endPosition = msec;
		
		super.seekTo(msec);
	}
	
	/** IJKPlayer 的 prepared 被调用后，才真正整备好播放源，否则无法调用 getDuration 等方法 **/
	@Override
	public void setOnPreparedListener(OnPreparedListener listener) {
		// Every call installs a fresh wrapper, but all wrappers read the same field, so only the
		// most recent user listener receives callbacks.
		this.preparedListener = listener;
		super.setOnPreparedListener(new MyOnPreparedListener());
	}
	
	@Override
	public void setOnCompletionListener(OnCompletionListener listener) {
		this.completionListener = listener;
		super.setOnCompletionListener(new MyOnCompletionListener());
	}
	
	/** 设置 Buffering 的回调，记录缓冲百分比 **/
	@Override
	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		this.bufferingListener  = listener;
		super.setOnBufferingUpdateListener(new MyOnBufferingUpdateListener());
	}
	
	/** Seek操作后，延迟一段时间再做上报 **/
	private void startSeekTimer() {
		// Cancelling first makes rapid seeks coalesce into one report, sent 900 ms after the last
		// seek completion. The task also restarts the heartbeat if playback had already completed.
		cancelSeekTimer();
		seekTimerTask = new TimerTask() {
			
			@Override
			public void run() {
				reportSeek();
				resumeHeartbeat();
			}
		};
		timer.schedule(seekTimerTask, 900);
	}
	
	private void cancelSeekTimer() {
		if(seekTimerTask != null) {
			seekTimerTask.cancel();
		}
	}
	
	@Override
	public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
		this.seekCompleteListener = listener;
		super.setOnSeekCompleteListener(new MyOnSeekCompleteListener());
	}
	
	@Override
	public void setOnInfoListener(OnInfoListener listener) {
		this.infoListener = listener;
		super.setOnInfoListener(new MyOnInfoListener());
	}
	
	@Override
	public void setOnErrorListener(OnErrorListener listener) {
		this.onErrorListener = listener;
		// The wrapper is kept in errorListener as well as being handed to the superclass.
		errorListener = new MyOnErrorListener();
		super.setOnErrorListener(errorListener);
	}
	
	PrivateOnDreamWinErrorListener playErrorListener;
	
	/**
	 * Receives failures from the play-info fetch and from the offline-file checks through
	 * notifyPlayError; these are separate from the native onError callbacks.
	 */
	public void setOnDreamWinErrorListener(PrivateOnDreamWinErrorListener listener) {
		this.playErrorListener = listener;
	}

	/**
	 * Status 2 skips the version suffix in processOnlinePlay and passes the status check in
	 * PlayRunnable; status 6 in the video object means the video was deleted.
	 */
	private final int statusNormal = 2;
	private final int statusDeleted = 6;

	/** 获取视频名称 **/
	public String getVideoTitle() {
		
		if (playInfo == null) {
			return null;
		}
		return playInfo.getTitle();
	}

	/** 获取视频当前状态描述 **/
	public String getVideoStatusInfo() {
		
		if (playInfo == null) {
			return null;
		}
		
		return playInfo.getStatusInfo();
	}

	/** 获取清晰度列表 **/
	public Map<String , Integer> getDefinitions() {
		
		// Maps each copy's description to its quality code. It returns null before play info is
		// loaded. Copies that share a description collapse into one entry, and the higher code
		// wins because the TreeMap is iterated in ascending order.
		Map<String , Integer> definitions = new HashMap<>();
		if(demoMode)
		{
			definitions.put("",10);
			return definitions;
		}
		if(videoCopies == null)
		{
			return null;
		}
		for (Map.Entry<Integer, PrivateVideoCopy> entry : videoCopies.entrySet()) {
			definitions.put(entry.getValue().getDescription(), entry.getKey());
		}
		return definitions;
	}

	/**
	 * Needs playInfo to be non-null. It returns the line keys of the default definition's copy, or
	 * else those of the lowest-keyed copy, or null when there is nothing to use.
	 */
	private List<Integer> getCopyKeys(TreeMap<Integer, PrivateVideoCopy> copies) {

		if(copies.containsKey(playInfo.getDefaultDefinition()))
		{
			return new ArrayList<Integer>(copies.get(playInfo.getDefaultDefinition()).getCopies().keySet());
		}
		else
		{
			PrivateVideoCopy copy = copies.isEmpty() ? null : copies.firstEntry().getValue();

			if (copy != null && !copy.getCopies().isEmpty()) {
				return new ArrayList<Integer>(copy.getCopies().keySet());
			} else {
				/** ERROR **/
				Log.e("PrivateDWMediaPlayer", "");
				return null;
			}
		}
	}

	/** 设置优先播放的线路 **/
	private void setPreferredDefinition(Integer preferredDefinition) {

		this.preferredDefinition = preferredDefinition;
	}

	public void setDefinition(Context context, int definition) throws IOException {
		// These flags mute the reports produced by the upcoming rebuffering and errors. Clearing
		// localFilePath makes prepareAsync take the online path, and because the copies are still
		// cached, PlayRunnable reuses them without refetching and plays the new definition.
		settingDefinition = true;
		needsReset = true;
		errorOccurred = false;
		localFilePath = null;

		if(demoMode)
		{
			openUrl(pendingUrl, false);
			return;
		}
		if(playInfo != null ) {
			playInfo.setDefaultDefinition(definition);
		}
		prepareAsync();
	}

	public int getDefinitionCode() {

		 // Returns the error code's value instead of a definition when play info has not been
		 // loaded.
		 if(playInfo == null) {
			 return PrivateErrorCode.PLAY_GET_DEFINITION_ERROR.Value();
		}

		return playInfo.getCurrentDefinition();
	}

	@Override
	public void prepareAsync() throws IllegalStateException {
		needsReset = true;
		prepareStartTime = System.currentTimeMillis();
		// Set again before every preparation, because a reset player has lost its earlier options.
		setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
		
		// localFilePath is set only for .pcm sources, either by setOfflineVideoPath or by
		// processOnlinePlay; those go through the loopback proxy.
		if(localFilePath != null)
		{
			try {
				startProxyPlay(false);
			} catch (IOException e) {
				// The failure is only logged; no listener is told.
				Log.e("PrivateDWMediaPlayer error", e.getMessage());
			}
			return;
		}

		// Without a video id, the data source is assumed to have been set directly, for example by
		// setOfflineVideoPath, and is prepared as local playback with reporting off.
		if (videoId == null) {

			//播放的本地视频(直接调用SDK播放的本地视频)，记录播放行为
			localPlay = true;
			Log.i("PrivateDWMediaPlayer", "local play.");

			/** 播放离线视频 **/
			super.prepareAsync();
		} else {

			startPlayThread();
		}
	}

	/**
	 * Cached copies are not cleared here. Because PlayRunnable skips the fetch while either map is
	 * non-null, stop or clearMediaData must run before switching to another video.
	 */
	public void setVideoPlayInfo(String videoId, String userId, String sessionKey,
			String authKey, Context context) {

		this.videoId = videoId;
		this.userId = userId;
		this.sessionKey = sessionKey;
		this.authKey = authKey;
		this.context = context;
		this.seekCount = 0;
		this.localPlay = false;
	}

	public void setAgency(String agency)
	{
		this.agency = agency;
	}
	
	/**
	 * Marks the player as local so nothing is reported. Only a .pcm file whose first three bytes
	 * read "PCM" is kept in localFilePath for proxy playback; an empty .pcm file, or one with any
	 * other header, is set directly as the data source.
	 */
	public void setOfflineVideoPath(String path, Context context)
	throws IllegalArgumentException, SecurityException,
	IllegalStateException, IOException {

		localPlay = true;
		this.context = context;

		if (path.endsWith("")) {
			super.setDataSource(path);
		} else if(path.endsWith("")) {
			super.setDataSource(path);
		} else if(path.endsWith("")) {
			super.setDataSource(path);
		} else if(path.endsWith(".pcm")) {
			
			/**
			 * 文件格式确认 若文件为空 跳过 "PCM" 头校验 
			 * 若文件头 != "PCM" 则按普通文件进行播放
			 */
			FileInputStream fstream = null;
			try {

				fstream = new FileInputStream(path);

                // A zero-length file skips the header check and is handed straight to the player.
                if(new File(path).length() <= 0) {
                    super.setDataSource(path);
                    return;
                }

				byte[] header = new byte[3];
				/**
				 * 判断文件头是否符合规则
				 */
				fstream.read(header);

                    if(!"PCM".equals(new String(header))) {
                        super.setDataSource(path);
                        return;
                    }
			} catch (Exception e) {

				Log.e("DWMedia Player", "" + e);
				// Failures go to the DreamWin error listener, not to onError, and the path is not
				// stored.
				if(e instanceof PrivateHuodeException) {
					PrivateHuodeException re = (PrivateHuodeException) e;

					notifyPlayError(re.getErrorCode(), re.getDetailMessage(),
							re.getMessage());
				}
				else {

					notifyPlayError(PrivateErrorCode.PLAY_OFFLINE_VIDEO_UNKNOW_ERROR,
							PrivateHttpUtil.getDetailMessage(e), e.getLocalizedMessage());
				}

				return;
			}
			finally {

				if (fstream != null) {
					fstream.close();
				}
			}

			// Reached only when the header matched; prepareAsync then sees localFilePath and
			// starts proxy playback.
			localFilePath = path;
		}
		else
		{
			Log.e("PrivateDWMediaPlayer", "");
		}
	}

	public void setDRMServerPort(int port) {
		this.drmServerPort = port;
	}

	/** 有些在线地址不提供长度字段，需要通过 http head 方式获取长度 **/
	private void probeContentLength() {

		new Thread(new Runnable() {
			
			@Override
			public void run() {

				try {
					URL url = new URL(currentUrl);
					HttpURLConnection conn = PrivateSSLClient.getUrlConnection(currentUrl, url);
					conn.setRequestMethod("HEAD");
					conn.setInstanceFollowRedirects(false);
					conn.connect();
					contentLength = conn.getContentLength();
					
					conn.disconnect();

				} catch (Exception e) {
				}
			}
		}).start();
	}
	
	private void startPlayThread() {
		
		// A new runnable is created for each online prepare, and the field keeps only the latest
		// one, which is the one stop() can halt.
		playRunnable = new PlayRunnable();
		playThread = new Thread(playRunnable);
		playThread.start();
	}
	
	/** 通过本地 DRM 服务代理播放 **/
	private void startProxyPlay(boolean backup) throws IllegalArgumentException, SecurityException,
	IllegalStateException, IOException {

		if(drmServerPort == -1) {
			return;
		}
		
		// The liveness check runs on another thread, so opening the URL below does not wait for
		// it.
		checkProxyAlive();
		
		StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://127.0.0.1:");
        stringBuilder.append(drmServerPort + "/?");
        stringBuilder.append("url=");
        stringBuilder.append(PrivateHttpUtil.urlEncode(localFilePath));
        
        localFilePath = stringBuilder.toString();
		
        openUrl(localFilePath, backup);
	}

	private void notifyPlayError(PrivateErrorCode errorCode, String detailMessage, String message) {

		if(playErrorListener == null)
		{
			return;
		}
		// Does nothing when no listener is set.
		playErrorListener.onPlayError(new PrivateHuodeException(errorCode, detailMessage, message));
	}
	
	private Integer defaultDefinition;
	
	/**
	 * Applied to the parsed play info at the end of every initPlayInfo, replacing the server's
	 * default definition.
	 */
	public void setDefaultDefinition(Integer code) {

		defaultDefinition = code;
	}
	
	@Override
	public void stop() {
		
		// The native stop comes first. Marking the runnable stopped then makes an in-flight fetch
		// skip opening the URL and stay silent about errors, and clearMediaData drops the caches
		// so the next prepareAsync refetches.
		super.stop();

		if(playRunnable != null) {
			playRunnable.stop();
		}
		clearMediaData();
	}
	
	public void clearMediaData() {
		
		// Also resets audioOnly, so setAudioPlay has to be called again after a stop.
		prepared = false;
		stopHeartbeat();
		cancelSeekTimer();
		localFilePath = null;
		videoCopies = null;
		audioCopies = null;
		audioOnly = false;
	}

	/**
	 * 上报用户自定义分析 ID
	 */
	String customId = "";

	public void setCustomId(String customId) {
		this.customId = customId;
	}
	private void openUrl(String url, boolean backup)
	throws IllegalStateException, IOException {

		// Callers pass the runnable's isStop flag here, so a stopped fetch never sets a data
		// source.
		if(backup) {
			return;
		}
		if (!unknownLength) {

			/* 获取文件长度，用于上报 */
			probeContentLength();
		}

		if (!TextUtils.isEmpty(customId)) {
			if (url.contains("")) {
				if (url.contains("version")) {
					url = url + URLEncoder.encode("&custom_id=" + URLEncoder.encode(customId));
				}
			}	else if (url.contains("?")){
				url = url + "&" + "custom_id=" + URLEncoder.encode(customId);
			}	else {
				url = url + "?" + "custom_id=" + URLEncoder.encode(customId);
			}
		}
		super.setDataSource(context, Uri.parse(url));
		// Start point for video_ready_time in the stage 31 report.
		readyStartTime = System.currentTimeMillis();
		super.prepareAsync();
	}

	long readyStartTime;
	@Override
	public void release() {

		// The timer is cancelled before the native release, so no heartbeat can query a released
		// player.
		clearListeners();
		super.release();
	}
	
	private void clearListeners() {
		// Nulls the wrapped user listeners, so the wrappers stop delegating while their internal
		// bookkeeping still runs.
		context = null;
		bufferingListener = null;
		completionListener = null;
		onErrorListener = null;
		infoListener = null;
		preparedListener = null;
		seekCompleteListener = null;
		timer.cancel();
	}

	/**
	 * Monitor the proxy server whether alive or not
	 */
	private void checkProxyAlive() {

		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String baseUrl = "http://127.0.0.1:" + drmServerPort;
				String result = PrivateHttpUtil.retrieve(baseUrl, 5000, null, PrivateHttpUtil.HttpMethod.GET);
				if(null == result) {
					
					if(onErrorListener != null) {
						onErrorListener.onError(PrivateDWIjkMediaPlayer.this, MEDIA_ERROR_DRM_LOCAL_SERVER, -1);
					}
				}
			}
		}).start();
	}

	/** Http, Https options
	 * default true
	 */
	boolean httpsEnabled = true;
	public void setHttpsPlay(boolean isHttps) {
		httpsEnabled = isHttps;
	}

	/**
	 * Picks the line. With line keys {1, 2}, true selects 2 and false selects 1; with a single
	 * line, true leaves the preference unchanged. It returns early while the copies are not
	 * loaded, and it needs playInfo to be set.
	 */
	public void setBackupPlay(boolean backupPlay) {
		
		TreeMap<Integer, PrivateVideoCopy> tVideoCopieMap = null;
	
		if(audioOnly) {
			tVideoCopieMap = audioCopies;
		} else {
			tVideoCopieMap = videoCopies;
		}
		
		if (tVideoCopieMap == null) {
			return;
		}
		
		List<Integer> copyKeys = getCopyKeys(tVideoCopieMap);
		
		if (copyKeys == null)
			return;
		
		if (backupPlay) {
			/** BackupPlay status **/
			if (copyKeys.size() > 1) {

				setPreferredDefinition(copyKeys.get(1));
			}
			
		} else {
			/** Normal status **/

			setPreferredDefinition(copyKeys.get(0));
		}
	}

	public PrivatePlayInfo getPlayInfo() {
		// Returns null until onPrepared has run, even if play info has already been fetched.
		if (prepared) {
			return playInfo;
		} else {
			return null;
		}
	}

	boolean audioOnly = false;

	public PrivateDWIjkMediaPlayer setAudioPlay(boolean audioPlay) {
		// Also read by every report method, which skips reporting while it is true;
		// processOnlinePlay overwrites it according to the copy map it finally plays.
		audioOnly = audioPlay;
		return this;
	}

	/** 回调 **/
	PrivateOnHotspotListener hotspotListener;
	PrivateOnPlayModeListener playModeListener;
	PrivateOnQAMsgListener qaMsgListener;
	PrivateOnSubtitleMsgListener subtitleListener;//字幕
	PrivateOnAuthMsgListener authListener;
	private PrivateOnVisitMsgListener visitListener;

	PrivateMediaMode mediaMode;//当前播放模式
	
	public PrivateDWIjkMediaPlayer setDefaultPlayMode(PrivateMediaMode mode,PrivateOnPlayModeListener playModeListener) {

		// The mode is sent as mediatype in the fetch; when it is null, PlayRunnable sets it to
		// VIDEO.
		this.mediaMode = mode;
		this.playModeListener = playModeListener;
		return this;
	}

	public void setOnHotspotListener(PrivateOnHotspotListener hotspotListener) {
		this.hotspotListener = hotspotListener;
	}

	public void setOnQaMsgListener(PrivateOnQAMsgListener qamsgListener) {
		this.qaMsgListener = qamsgListener;
	}

	public void setOnSubtitleMsgListener(PrivateOnSubtitleMsgListener subtitleListener) {
		this.subtitleListener = subtitleListener;
	}

	public void setOnAuthMsgListener(PrivateOnAuthMsgListener authListener) {
		this.authListener = authListener;
	}
	
	/** 播放中是否发生过错误 **/
	private boolean errorOccurred = false;
	
	public void setOnVisitMsgListener(PrivateOnVisitMsgListener visitListener) {
		this.visitListener = visitListener;
	}
	
	/**
	 * Used for proxy liveness failures and excluded from error reports in MyOnErrorListener.
	 */
	public static final int MEDIA_ERROR_DRM_LOCAL_SERVER = -15;
	
	/** 播放状态转换为上报原因码 **/
	private int mapErrorCode(int code) {
		
		// Codes 2 and 10 map to 113, 6 and 11 to 114, 7 to 115, and anything else to 120; for
		// example, status 6 gives reason 114.
		int result = 120;
		
		switch(code) {
		case 2:
		case 10:	result = 113; break;
		case 6:
		case 11:	result = 114; break;
		case 7:		result = 115; break;
		}
		
		return result;
	}

	/**
	 * Runs off the main thread for each online prepare. It fetches play info only when nothing is
	 * cached, checks that the requested media mode has copies, chooses a copy map, and passes it
	 * to processOnlinePlay.
	 */
	private class PlayRunnable implements Runnable {
		
		private boolean isStop;
		TreeMap<Integer, String> hotspotMap = new TreeMap<Integer, String>();
		
		@Override
		public void run() {
			
			try {
				// With cached copies, as after setDefinition, the fetch is skipped and only the
				// play-mode callback is repeated.
				if (videoCopies == null && audioCopies == null) {
					Map<String, String> params = PrivateHttpUtil.buildPlayParams(videoId, userId, authKey,agency, context);

					if (mediaMode != null) {

						/** mediatype {@link PrivateMediaMode#getMode()} **/
						params.put("mediatype", String.valueOf(mediaMode.getMode()));
					} else {

						/** Set empty => videoCopy type (default videoCopy) **/
						mediaMode = PrivateMediaMode.VIDEO;
					}
					
					initPlayInfo(params, sessionKey);
					
					// Demo Experience Mode

					if(demoMode)
					{
						openUrl(pendingUrl, isStop);
						return;
					}
					else
					{
						// An empty map for the requested mode is turned into a typed error for the
						// DreamWin listener.
						switch (mediaMode) {
							case VIDEO:
								if (videoCopies.isEmpty()) {
									throw new PrivateHuodeException(PrivateErrorCode.VIDEO_COPY_IS_NULL, "videoCopyDemo is null", "");
								}
								break;
							case AUDIO:
								if (audioCopies.isEmpty()) {
									throw new PrivateHuodeException(PrivateErrorCode.AUDIO_COPY_IS_NULL, "audioCopyDemo is null", "");
								}
								break;
							case VIDEOAUDIO:
								if (videoCopies.isEmpty() && audioCopies.isEmpty()) {
									throw new PrivateHuodeException(PrivateErrorCode.COPY_IS_NULL, "copyDemo is null", "");
								}
								break;
						}

						/**
						 * 拦截纠错机制
						 */
						if (!playInfo.isNormal() && playInfo.getStatus() != statusNormal) {
							throw new PrivateHuodeException(PrivateErrorCode.PLAYINFO_STATUS_ERROR, "playInfo status is error " + playInfo.isNormal(), "");
						}
					}
				} else {

					/** 根据缓存的播放信息回调播放模式 **/
					notifyPlayMode();
				}
				
				// In VIDEOAUDIO mode, audioOnly selects the audio copies unless they are empty,
				// and otherwise the video copies are used unless those are empty.
				if (mediaMode == PrivateMediaMode.VIDEOAUDIO) {

					if (audioOnly) {

						if (audioCopies.isEmpty()) {
							processOnlinePlay(context, playInfo.getDefaultDefinition(), videoCopies);
						} else {
							processOnlinePlay(context, playInfo.getDefaultDefinition(), audioCopies);
						}
					} else {

						if (videoCopies.isEmpty()) {
							processOnlinePlay(context, playInfo.getDefaultDefinition(), audioCopies);
						} else {
							processOnlinePlay(context, playInfo.getDefaultDefinition(), videoCopies);
						}
					}
				}
				
				else {

					if (audioOnly) {

						processOnlinePlay(context, playInfo.getDefaultDefinition(), audioCopies);
					} else {

						// Outside VIDEOAUDIO mode, non-empty audio copies are played even when
						// audioOnly is false; for example, AUDIO mode with two audio copies plays
						// audio.
						if(audioCopies == null || audioCopies.isEmpty()) {
							processOnlinePlay(context, playInfo.getDefaultDefinition(), videoCopies);
						}else {

							processOnlinePlay(context, playInfo.getDefaultDefinition(), audioCopies);
						}
					}
				}
			} catch (Exception e) {
				
				// After stop(), failures are ignored silently so that a stopped player raises no
				// errors.
				if(isStop) {
					return;
				}
				
				Log.e("play info error", "" + e);
				if(e instanceof PrivateHuodeException) {
					PrivateHuodeException re = (PrivateHuodeException) e;
					
					notifyPlayError(re.getErrorCode(), re.getDetailMessage(),
							re.getMessage());
				}
				else {
					
					 notifyPlayError(PrivateErrorCode.PLAY_REQUEST_UNKNOW_ERROR,
								PrivateHttpUtil.getDetailMessage(e), e.getLocalizedMessage());
				}
			}
		}
		
		public void stop() {
			isStop = true;
		}

		/**
		 * Only the last lines replace playInfo and the copy maps. If stop() arrives after the
		 * server-time call, it returns with the old caches untouched. A JSONException is only
		 * logged, and whatever was parsed, possibly empty maps, is still stored.
		 */
		private void initPlayInfo(Map<String, String> params, String key) throws PrivateHuodeException {

			// Set flag to false
			demoMode = false;
			PrivatePlayInfo tempPlayInfo = new PrivatePlayInfo();
			
			TreeMap<Integer, PrivateVideoCopy> tVideoCopies = new TreeMap<Integer, PrivateVideoCopy>();
			TreeMap<Integer, PrivateVideoCopy> tAudioCopies = new TreeMap<Integer, PrivateVideoCopy>();
			try {
				long serverTime = PrivateHttpUtil.getServerTime(httpsEnabled);
				
				if(isStop)
				{
					return;
				}
				
				serverTimeOffset = serverTime - System.currentTimeMillis();

				playInfoRequestTime = System.currentTimeMillis();

				// The session key and the server time are handed to the request helper along with
				// the parameters.
				String result = PrivateHttpUtil.getResult(PrivateHttpUtil.getUrl(playInfoUrl, httpsEnabled), params, key, serverTime);

				playInfoResponseTime = System.currentTimeMillis();
				if(result == null)
				{
					throw new PrivateHuodeException(PrivateErrorCode.PLAYINFO_RESULT_IS_NULL, "playinfo result is null", "Http Connection Fail.");
				}
				else
				{
					JSONObject resultObject = new JSONObject(result);
					if(resultObject.isNull("response"))
					{
						throw new PrivateHuodeException(PrivateErrorCode.HTTP_RESPONSE_ERROR, "Http Response Error. " + result, "Http Response Error. " + result);
					}
					JSONObject responseObject = resultObject.getJSONObject("response");
					
					// A response whose result field is 0 is treated as a rejected request.
					if(responseObject.getInt("result") == 0)
					{
						throw new PrivateHuodeException(PrivateErrorCode.REQUEST_FAIL, "Invalid Request. " + result, "Invalid Request. " + result);
					}
					
					tempPlayInfo = new PrivatePlayInfo(resultObject);

					/* Statistics **/
					// Start Play
					reportPlayStart(tempPlayInfo.getStatus(), tempPlayInfo.getUpid());

					JSONObject videoInfoObject = responseObject.getJSONObject("video");
					
					int originalplay = videoInfoObject.optInt("originalplay");
					int status = videoInfoObject.optInt("status");
					JSONArray questionsJson = videoInfoObject.optJSONArray("questions");

					if(status == statusDeleted)
					{
						throw new PrivateHuodeException(PrivateErrorCode.VIDEO_IS_DELETED, "video is deleted", "");
					}
					// 授权验证
					 if(responseObject.has("authvalidate")) {
						 JSONObject authvalidate = responseObject.getJSONObject("authvalidate");
						 if (authvalidate != null && authListener != null){
							 int allow = authvalidate.optInt("enable");
							 int freetime = authvalidate.optInt("freetime");
							 String message = authvalidate.optString("message");
							 
							 if(allow == 0 && freetime == 0) {
								 throw new PrivateHuodeException(PrivateErrorCode.AUTH_VERIFY_FAIL, "auth_verify_fail", "");
							 }

							 authListener.onAuthMsg(allow, freetime, message);
						 }
					 }

					// Copies are split by mediatype, "2" meaning audio, and keyed by quality; a
					// repeated quality code overwrites the earlier entry.
					JSONArray jsonArray = responseObject.getJSONArray("qualities");
					for(int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);

						PrivateVideoCopy videoCopy = new PrivateVideoCopy(object, httpsEnabled);
						String videomode = object.optString("mediatype");

						/** mediatype 为 "2" 时是音频副本 **/
						if (null != videomode && "2".equals(videomode)) {

							tAudioCopies.put(object.getInt("quality"), videoCopy);
						} else {
							tVideoCopies.put(object.getInt("quality"), videoCopy);
						}
					}

					/* 视频打点 **/
					if (hotspotListener != null) {
						parseHotspots(responseObject);
					}
					
					/* 问答  **/
					if(qaMsgListener != null && questionsJson != null) {
						qaMsgListener.onQAMessage(questionsJson);
					}

					/* 字幕 **/
					if(responseObject.has("subtitle")) {
						JSONObject subtitle = responseObject.getJSONObject("subtitle");
						if(subtitle != null && !TextUtils.isEmpty(subtitle.toString()))
						{
						     String subtitleUrl = subtitle.optString("url");
						     String subtitleFont = subtitle.optString("font");
						     int subtitleSize = subtitle.optInt("size");
						     String subtitleColor = subtitle.optString("color");
						     String subtitleSurroundColor = subtitle.optString("surroundColor");

						     /** bottom distance from the bottom of the video image  **/
						     double subtitleBottom = subtitle.optDouble("bottom");
						     /** Subtitle encode **/
						     String subtitleCode = subtitle.optString("code");

						     int subtitleId = subtitle.optInt("sort");
						     String subtitleName = subtitle.optString("subtitleName");

							if(subtitleListener != null) {

								subtitleListener.onSubtitleMsg(subtitleName,subtitleId, subtitleUrl, subtitleFont, subtitleSize, subtitleColor, subtitleSurroundColor, subtitleBottom, subtitleCode);
							}
						}
					}//字幕
					//字幕2
					if(responseObject.has("subtitle2")){
						JSONObject subtitle2 = responseObject.getJSONObject("subtitle2");
						if(subtitle2 != null && !TextUtils.isEmpty(subtitle2.toString())){
							String subtitle2Url = subtitle2.optString("url");
							String subtitle2Font = subtitle2.optString("font");
							int subtitle2Size = subtitle2.optInt("size");
							String subtitle2Color = subtitle2.optString("color");
							String subtitle2SurroundColor = subtitle2.optString("surroundColor");
							/** bottom distance from the bottom of the video image  **/
							double subtitle2Bottom = subtitle2.optDouble("bottom");
							/** Subtitle encode **/
							String subtitle2Code = subtitle2.optString("code");
							int subtitle2Id = subtitle2.optInt("sort");
							String subtitle2Name = subtitle2.optString("subtitleName");

							if(subtitleListener != null) {
								subtitleListener.onSecSubtitleMsg(subtitle2Name,subtitle2Id, subtitle2Url, subtitle2Font, subtitle2Size, subtitle2Color, subtitle2SurroundColor, subtitle2Bottom, subtitle2Code);
							}

						}
					}

					//默认字幕
					if(responseObject.has("defaultSubtitle")){
						int defaultSubtitle = responseObject.optInt("defaultSubtitle");
						if (subtitleListener != null){
							subtitleListener.onDefSubtitle(defaultSubtitle);
						}
					}

					 /** 访客信息 **/
					 if(responseObject.has("visitor")) { 

						 JSONObject visitor = responseObject.getJSONObject("visitor");
						 if(visitor != null && !TextUtils.isEmpty(visitor.toString())) {
							 int appearTime = visitor.optInt("appearTime");
							 String imageURL = visitor.optString("imageURL");
							 int isJump = visitor.optInt("isJump");
							 String jumpURL = visitor.optString("jumpURL");
							 String title = visitor.optString("title");
							 String visitorId = visitor.optString("visitorId");
							 JSONArray visitorMessage = visitor.optJSONArray("visitorMessage");

							 if(visitListener != null) {

								 visitListener.onVisitMsg(appearTime, imageURL, isJump, jumpURL, title, visitorId, visitorMessage);
							 }
						 }
					 }
				}
				
			} catch (JSONException e) {
				
				Log.e("PrivatePlayInfo", e.getMessage());
			}
			
			// A caller-set default definition takes precedence over the server's.
			if(defaultDefinition != null) {
				tempPlayInfo.setDefaultDefinition(defaultDefinition);
			}
			
			playInfo = tempPlayInfo;
			videoCopies = tVideoCopies;
			audioCopies = tAudioCopies;
			
			notifyPlayMode();
		}
		
		/**
		 * Builds a sorted map from marktime to markdesc, where a repeated marktime keeps its last
		 * description; the listener is called only when at least one mark exists.
		 */
		private void parseHotspots(JSONObject jsonObject) throws JSONException {
			hotspotMap.clear();
			JSONArray jsonArray = jsonObject.optJSONArray("videomarks");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					hotspotMap.put(object.getInt("marktime"), object.getString("markdesc"));
				}
			}
			
			if(hotspotMap.size() > 0) {
				hotspotListener.onHotspots(hotspotMap);
			}
		}

		/**
		 * Both maps must be non-null, which holds after initPlayInfo or on the cached path. Video
		 * plus audio gives VIDEOAUDIO, one kind gives that kind, and none gives null.
		 */
		private void notifyPlayMode() {
			
			if (playModeListener != null) {
				
				int _videoCopies = videoCopies.size();
				int _audioCopies = audioCopies.size();
				
				if (_videoCopies > 0 && _audioCopies > 0) {
					playModeListener.onPlayMode(PrivateMediaMode.VIDEOAUDIO);
					
				} else if (_videoCopies > 0) {
					playModeListener.onPlayMode(PrivateMediaMode.VIDEO);
				} else if (_audioCopies > 0) {
					playModeListener.onPlayMode(PrivateMediaMode.AUDIO);
				} else {
					playModeListener.onPlayMode(null);
				}
			}
		}

		/** 按清晰度选择播放地址并开始播放 **/
		private void processOnlinePlay(Context context, int savedDefinition, TreeMap<Integer, PrivateVideoCopy> copies)
				throws IOException, IllegalArgumentException, SecurityException,
				IllegalStateException {

			if(isStop) {
				return;
			}

			TreeMap<Integer, String> videoCopies;

			// Identity comparison with the field decides audioOnly, so whether audio copies were
			// passed sets the reporting state.
			if(copies == audioCopies) {
				audioOnly = true;
			} else {
				audioOnly = false;
			}

			/** 优先播放用户选择的画质(防止初始化获取的画质不匹配 ) **/
			if (copies.containsKey(savedDefinition)) {


				videoCopies = copies.get(savedDefinition).getCopies();
			} else {

				/* 未找到保存的清晰度时使用第一个 **/
				savedDefinition = copies.firstKey();
				PrivateVideoCopy tempVideoCopy = copies.firstEntry().getValue();

				if (tempVideoCopy != null && !tempVideoCopy.getCopies().isEmpty()) {

					videoCopies = tempVideoCopy.getCopies();

				} else {

					/* "ERROR" **/
					Log.e("PrivateDWMediaPlayer", "");
					return;
				}
			}
			
			playInfo.setCurrentDefinition(savedDefinition);
			
			if (settingDefinition) {
				
				// Captured before currentUrl changes so that reportSourceChange can send both
				// addresses.
				previousUrl = currentUrl;
			}
			
			/** 优先播放用户设置的线路 **/
			if(preferredDefinition != null && videoCopies.containsKey(preferredDefinition)) {
				
				// With lines {1: A, 2: B} and a preferred line of 2, the URL becomes B followed by
				// "&version=" and the encoded SDK version.
				currentUrl = videoCopies.get(preferredDefinition);

				StringBuilder separator = new StringBuilder();
				separator.append("&version=");
				separator.append(PrivateHttpUtil.urlEncode(PrivateHttpUtil.SDK_VERSION));

				currentUrl += separator;

				playInfo.setPriority(preferredDefinition);
			} else {

				/** status 为 2 时不追加版本号 **/
				if(playInfo.getStatus() == statusNormal){
					currentUrl = videoCopies.firstEntry().getValue();

				}else {
					currentUrl = videoCopies.firstEntry().getValue();

					StringBuilder separator = new StringBuilder();
					separator.append("&version=");
					separator.append(PrivateHttpUtil.urlEncode(PrivateHttpUtil.SDK_VERSION));

					currentUrl += separator;
				}
				playInfo.setPriority(videoCopies.firstEntry().getKey());//默认线路
			}

			// The scheme is applied before the URL is stored in playInfo and before the provider
			// rewrites it.
			currentUrl = PrivateHttpUtil.getUrl(currentUrl, httpsEnabled);
			playInfo.setPlayUrl(currentUrl);

			if (urlProvider != null) {
				currentUrl = urlProvider.provideNewUrl(currentUrl);
			}
			
			if(settingDefinition) {
				
				reportSourceChange();
			}
			
			if(currentUrl.indexOf("") != -1) {
				unknownLength = true;
			}
			
			if(PrivateHttpUtil.LOG_LEVEL == PrivateHttpUtil.HttpLogLevel.DETAIL) {
				Log.i("play url", currentUrl);
			}

			// .pcm sources go through the loopback proxy; everything else opens directly.
			if (currentUrl.indexOf(".pcm") < 0) {
				openUrl(currentUrl, isStop);
			}else {
				localFilePath = currentUrl;
				startProxyPlay(isStop);
			}

		}
	}
	
	/** 被 IJK内部使用的 OnError 回调对象 **/
	private class MyOnErrorListener implements OnErrorListener {
		
		@Override
		public boolean onError(IMediaPlayer mp, int what, int extra) {

			// During a definition switch, errors are neither reported nor flagged. The listed
			// codes, including the proxy failure code, are flagged but not reported; the caller's
			// return value is passed back to the native player.
			if(!settingDefinition) {

				// 以下错误不上报
				if(what != -10									&&
						what != -11								&&
						what != -12								&&
						what != -38								&&
						what != MEDIA_ERROR_DRM_LOCAL_SERVER	) {

					reportError(extra);
				}
				errorOccurred = true;
			}

			if(onErrorListener == null) {
				return false;
			} else {
				return onErrorListener.onError(mp, what, extra);
			}
		}
	}

	/**  Buffering 事件的回调，在此统计卡顿次数与卡顿时长 **/
	private class MyOnInfoListener implements OnInfoListener {
		
		/**
		 * On BUFFERING_START it counts the stall and reports stage 32 only if more than 1000 ms
		 * have passed since seekTo; a seek at 10000 followed by buffering at 10400 is skipped, at
		 * 11500 it is reported. On BUFFERING_END it ignores ends within 1000 ms of the previous
		 * end and reports stage 33 only for buffering that began more than 1000 ms after the last
		 * seek completed.
		 */
		private void analyse(IMediaPlayer mp, int what, int extra) {
		
			switch (what) {	
			case MEDIA_INFO_BUFFERING_START:
				stallCount++;
				lastBufferStartTime = System.currentTimeMillis();
					
				// endPosition is the target of the last seekTo, so a stall is attributed to that
				// position.
				loadStartPoint = endPosition;
									
				if(lastBufferStartTime - lastSeekTime > 1000) {
	
					seekCount++;

					reportProgress();
				}
				break;
			case MEDIA_INFO_BUFFERING_END:

				if(lastBufferStartTime == null) {
					return;
				}
				if(lastBufferEndTime != null && System.currentTimeMillis() - lastBufferEndTime < 1000) {
					return;
				}
				lastBufferEndTime = System.currentTimeMillis();

				if(lastBufferStartTime - lastSeekCompleteTime > 1000) {

					reportBuffering();
				}
				
				break;
			default:
				break;
			}
		}

		@Override
		public boolean onInfo(IMediaPlayer mp, int what, int extra) {
			
			analyse(mp, what, extra);
			
			if(infoListener == null) {
				return false;
			} else {
				return infoListener.onInfo(mp, what, extra);
			}
		}
	}
	
	/**  Seek 操作的回调，这时开始计时，延时上报 seek 动作 **/
	private class MyOnSeekCompleteListener implements OnSeekCompleteListener {

		@Override
		public void onSeekComplete(IMediaPlayer mp) {

			// The timer starts before the user callback, so the seek report and any heartbeat
			// restart happen 900 ms later whatever the callback does.
			startSeekTimer();

			lastSeekCompleteTime = System.currentTimeMillis();
			
			if(seekCompleteListener == null) {
				return;
			}

			seekCompleteListener.onSeekComplete(mp);
		}
	}
	
	/** Buffering 百分比的回调，为计算流量而设置 **/
	private class MyOnBufferingUpdateListener implements OnBufferingUpdateListener {

		@Override
		public void onBufferingUpdate(IMediaPlayer mp, int percent) {
			// The percentage is stored before delegation and later turns into load_end_point as
			// duration times percent over 100.
			bufferedPercent = percent;
			
			if(bufferingListener == null) {
				return;
			}

			bufferingListener.onBufferingUpdate(mp, percent);
		}
	}
	
	/** 播放完成后的回调，在此处上报播放完成 **/
	private class MyOnCompletionListener implements OnCompletionListener {

		@Override
		public void onCompletion(IMediaPlayer mp) {
			
			// The heartbeat stops first; start or a completed seek restarts it because
			// completedOnce is set. Returning early when no user listener is set also skips the
			// completion report.
			stopHeartbeat();
			
			if(completionListener == null) {
				return;
			}
			
			if(!completedOnce && !errorOccurred) {
				
				if(!settingDefinition) { reportCompletion(); }
			
				completedOnce = true;
			}
			
			completionListener.onCompletion(PrivateDWIjkMediaPlayer.this);
		}
	}
	
	/** prepared 回调后上报 31 并开始心跳 **/
	private class MyOnPreparedListener implements OnPreparedListener {

		@Override
		public void onPrepared(IMediaPlayer mp) {

			// Resets the per-prepare flags and reads the duration before any report. It sends
			// stage 31 unless a definition switch is in progress, ends the switch, and then starts
			// the heartbeat.
			prepared = true;
			completedOnce = false;
			errorOccurred = false;
			duration = getDuration();
			
			preparedTime = System.currentTimeMillis();
			
			if(!settingDefinition) { reportReady(); }
			
			settingDefinition = false;
			startHeartbeat();
			
			if(preparedListener == null)
			{
				return;
			}

			preparedListener.onPrepared(mp);
		}
	}
}
