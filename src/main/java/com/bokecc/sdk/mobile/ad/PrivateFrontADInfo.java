/*
 * Parses the ad server's JSON into front-ad settings and a list of AdBean entries. The constructor
 * reads the "response" object and fills fields only when result is 1; otherwise it throws with the
 * server's err value. AdBean is an inner class, so each bean builds its click-statistics URL from
 * its own click URL and material id plus the enclosing instance's adId. The video flag depends
 * only on whether the first ad's material ends in "mp4".
 */
package com.bokecc.sdk.mobile.ad;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.exception.PrivateErrorCode;
import com.bokecc.sdk.mobile.exception.PrivateHuodeException;
import com.bokecc.sdk.mobile.util.PrivateHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 片头广告
 *
 */
public class PrivateFrontADInfo {

    /**
     * 片头广告信息
     *
     * @param jsonObjStr 片头广告的JSON
     * @throws JSONException JSON解析失败时抛出
     * @throws PrivateHuodeException JSON为null或结果不为1时抛出
     */
    public PrivateFrontADInfo(String jsonObjStr) throws JSONException, PrivateHuodeException {
        // A null input gets its own error code, separate from the JSONException that malformed
        // text produces.
        if (jsonObjStr == null)
            throw new PrivateHuodeException(PrivateErrorCode.AD_FRONT_JSON_IS_NULL,
                    "frontADInfo jsonStr is null", "\u7f03\u6220\u7cb6\u7487\u950b\u7730\u6fb6\u8fab\u89e6");
        JSONObject jsonFullObj = new JSONObject(jsonObjStr);
        // Missing "response", "result", "time", "canclick", "canskip" or "ad" throws
        // JSONException. Only "adid" and "skiptime" are optional.
        JSONObject jsonObject = jsonFullObj.getJSONObject("response");
        this.result = jsonObject.getInt("result");
        if (this.result == 1) {
            if (jsonObject.has("adid")) {
                // Without "adid", adId stays 0, and that 0 appears in every click URL.
                this.adId = jsonObject.getInt("adid");
            }
            this.time = jsonObject.getInt("time");
            this.canClick = jsonObject.getInt("canclick");
            this.canSkip = jsonObject.getInt("canskip");
            // optInt returns 0 when the key is absent, matching the field's default.
            this.skipTime = jsonObject.optInt("skiptime");
            JSONArray jsonArray = jsonObject.getJSONArray("ad");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array element is read as a string and parsed again by AdBean, so any
                // failure there propagates as a JSONException.
                this.ads.add(new AdBean(jsonArray.getString(i)));
            }
            // An empty "ad" array leaves video false. The check is case-sensitive: "a.mp4" gives
            // true, while "a.MP4" gives false.
            if (this.ads.size() > 0) {
                AdBean adBean = this.ads.get(0);
                if (adBean.getMaterial().endsWith("mp4")) {
                    this.video = true;
                } else {
                    this.video = false;
                }
            }
        } else
            throw new PrivateHuodeException(
                    PrivateErrorCode.AD_FRONT_JSON_IS_ERROR,
                    "frontADInfo result is " + result, jsonObject.getInt("err") + "");
    }

    /**
     * Read by AdBean.buildClickUrl through the enclosing instance.
     */
    private int adId;

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    private boolean video;

    private int result;

    private int time;

    private int canClick;

    private int canSkip;

    private int skipTime = 0;// 跳过广告时间

    /**
     * Field initialisers run before the constructor body, so this list already exists when the
     * constructor adds to it.
     */
    private List<AdBean> ads = new ArrayList<>();

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCanclick() {
        return canClick;
    }

    public void setCanclick(int canclick) {
        this.canClick = canclick;
    }

    public int getCanskip() {
        return canSkip;
    }

    public void setCanskip(int canskip) {
        this.canSkip = canskip;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    /**
     * Returns the live list, so changes made by callers affect this object.
     */
    public List<AdBean> getAd() {
        return ads;
    }

    public void setAd(List<AdBean> ads) {
        this.ads = ads;
    }

    public class AdBean {
        private String clickStatsBaseUrl = "https://imedia." + PrivateHttpUtil.DOMAIN_NAME + "/servlet/mobile/clickstats?";
        private String material;
        private String clickUrl;
        private int materialId;

        public AdBean(String jsonObjStr) throws JSONException {
            JSONObject jsonObject = new JSONObject(jsonObjStr);
            // The material URL is normalised through getHttpsUrl before being stored, and the mp4
            // check sees the result.
            this.material = PrivateHttpUtil.getHttpsUrl(jsonObject.getString("material"));
            this.clickUrl = jsonObject.getString("clickurl");
            if (jsonObject.has("materialid")) {
                // materialid is optional and defaults to 0.
                this.materialId = jsonObject.getInt("materialid");
            }
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        /**
         * Returns a freshly built click-statistics URL on every call, not the raw clickurl held in
         * the field.
         */
        public String getClickurl() {
            String url = buildClickUrl();
            return url;
        }

        /**
         * 创建点击链接
         *
         * @return 点击统计链接，无点击地址时为空串
         */
        private String buildClickUrl() {
            String clUrl = "";
            // With no click URL, the result is "". For example, adId 5, clickurl "x" and
            // materialId 0 give the stats base URL plus a query of adid=5, clickurl=x and
            // materialid=0, encoded by createQueryString.
            if (!TextUtils.isEmpty(clickUrl)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("adid", adId + "");
                params.put("clickurl", clickUrl);
                params.put("materialid", materialId + "");
                String queryString = PrivateHttpUtil.createQueryString(params);
                clUrl = clickStatsBaseUrl + queryString;
            }
            return clUrl;
        }

        public void setClickurl(String clickurl) {
            this.clickUrl = clickurl;
        }

    }

}
