/*
 * Result hooks for HttpSender: success receives the parsed Response, and onError carries no
 * details.
 */
package com.zalsalix.cclog.common

interface HttpSenderCallBack {

    fun success(response: Response)

    fun onError()

}
