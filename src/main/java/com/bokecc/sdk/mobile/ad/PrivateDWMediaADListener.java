package com.bokecc.sdk.mobile.ad;

import com.bokecc.sdk.mobile.exception.PrivateHuodeException;

/**
 * 获取广告信息，监听类
 *
 */
public interface PrivateDWMediaADListener {

    /**
     * 片头广告数据
     * @param frontADInfo 片头广告
     */
    void onFrontAD(PrivateFrontADInfo frontADInfo);

    /**
     * 片头广告错误
     */
    void onFrontADError(PrivateHuodeException e);

    /**
     * 暂停广告数据
     * @param pauseADInfo 暂停广告
     */
    void onPauseAD(PrivatePauseADInfo pauseADInfo);

    /**
     * 暂停广告错误
     */
    void onPauseADError(PrivateHuodeException e);
}
