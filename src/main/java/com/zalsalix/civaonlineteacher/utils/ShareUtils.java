/*
 * Builds ShareSDK share parameters for an image file or a web page and hands them to the named
 * platform, with this object registered as the callback. The callbacks only show a toast. toast
 * posts to the main looper, so it can be called from any thread. shareImageBitmap writes the
 * bitmap to a cache file first and then goes through shareImage. mergeBitmap stands apart from
 * sharing: it stacks two bitmaps into a new one.
 */
package com.zalsalix.civaonlineteacher.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zalsalix.civaonlineteacher.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a picture or a web page to one platform (QQ.NAME, QZone.NAME, Wechat.NAME,
 * WechatMoments.NAME) and shows the outcome.
 */
public class ShareUtils implements PlatformActionListener {

    public void shareImage(String imagePath, String platformName) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_IMAGE);
        params.setImagePath(imagePath);
        share(platformName, params);
    }

    /**
     * The picture is saved as a PNG in the cache folder first, as the platforms take a file.
     */
    public void shareImageBitmap(Bitmap bitmap, String platformName) {
        // A null bitmap shows the same failure toast as onError, and nothing is shared.
        if (bitmap == null) {
            toast("分享失败");
            return;
        }
        // Uses the external cache when available, otherwise the internal one. The millisecond
        // timestamp gives each share its own file name. These files are not removed here, so they
        // stay until the cache is cleared, for example by CleanCacheUtils.clearAllCache.
        File file = new File(App.getContext().getExternalCacheDir() != null
                ? App.getContext().getExternalCacheDir() : App.getContext().getCacheDir(),
                "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            toast("分享失败");
            return;
        }
        shareImage(file.getAbsolutePath(), platformName);
    }

    public void shareWeb(String imgUrl, String title, String content, String url, String platformName) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(content);
        params.setImageUrl(imgUrl);
        params.setUrl(url);
        // The same link is set both as the page url and as the title link.
        params.setTitleUrl(url);
        share(platformName, params);
    }

    /**
     * The head picture on top of the body picture, on white; a null head gives the body alone.
     */
    public Bitmap mergeBitmap(Bitmap body, Bitmap head) {
        if (head == null) {
            return body;
        }
        if (body == null) {
            return head;
        }
        // The canvas is as wide as the wider picture and as tall as both together. Each picture is
        // left-aligned, and any gap to the right of the narrower one stays white. For example, a
        // 720x200 head and a 600x1000 body give a 720x1200 bitmap, with the body starting at y
        // 200.
        int width = Math.max(body.getWidth(), head.getWidth());
        Bitmap result = Bitmap.createBitmap(width, head.getHeight() + body.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(head, 0, 0, null);
        canvas.drawBitmap(body, 0, head.getHeight(), null);
        return result;
    }

    /**
     * The listener is set before share, so the outcome reaches this object's callbacks.
     */
    private void share(String platformName, Platform.ShareParams params) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        toast("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        toast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        toast("取消分享");
    }

    private static void toast(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
