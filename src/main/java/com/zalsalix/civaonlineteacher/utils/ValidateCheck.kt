/*
 * Asks the server whether the current user's status is valid before letting work go ahead. Both
 * checkValidate overloads send an empty RequestBody through getUsertime and unwrap the reply with
 * RequestUtils.handleResult. They then route the ValidateTimeBean to a ValidateCheckCallBack. The
 * generic overload also subscribes the caller's observable when userStatus is true. The request is
 * asynchronous, so the outcome reaches the caller only through the callback or the subscribed
 * observable.
 */
package com.zalsalix.civaonlineteacher.utils

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.bean.ValidateTimeBean
import com.zalsalix.civaonlineteacher.net.Api
import com.zalsalix.civaonlineteacher.net.RequestBody

import rx.Observable
import rx.Subscriber

object ValidateCheck {
    /**
     * The Api is fetched from the App singleton once, when ValidateCheck is first accessed, and
     * both overloads share it.
     */
    var mApi: Api = App.getInstance().getApi();

    /**
     * The callback is optional. When it is null, a true status still starts the observable, and a
     * false status produces no visible effect.
     */
    fun <T> checkValidate(observable: Observable<T>, subscriber: Subscriber<T>, callBack: ValidateCheckCallBack? = null) {
        var body = RequestBody()
        mApi.getUsertime(body).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<ValidateTimeBean>() {
                override fun onSuccess(t: ValidateTimeBean?) {
                    // A null reply starts neither the observable nor any callback.
                    t?.let {
                        if (t.userStatus) {
                            // Subscription happens before verificationOK, so the wrapped request
                            // has already started when the callback runs.
                            observable.subscribe(subscriber)
                            callBack?.verificationOK(it)
                        } else
                            callBack?.verificationFail(it)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    callBack?.verificationOK(ValidateTimeBean())
                }

                override fun onFail(errorCode: String?, message: String?) {
                    super.onFail(errorCode, message)
                    callBack?.verificationOK(ValidateTimeBean())
                }
            })
    }

    fun checkValidate(callBack: ValidateCheckCallBack?) {
        var body = RequestBody()
        mApi.getUsertime(body).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<ValidateTimeBean>() {
                override fun onSuccess(t: ValidateTimeBean?) {
                    t?.let {
                        if (t.userStatus) {
                            callBack?.verificationOK(it)
                        } else
                            callBack?.verificationFail(it)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    callBack?.verificationOK(ValidateTimeBean())
                }

                override fun onFail(errorCode: String?, message: String?) {
                    super.onFail(errorCode, message)
                    callBack?.verificationOK(ValidateTimeBean())
                }
            })
    }

    interface ValidateCheckCallBack {

        fun verificationOK(validateTimeBean: ValidateTimeBean)

        fun verificationFail(validateTimeBean: ValidateTimeBean)
    }

}
