package com.zalsalix.civaonlineteacher.extend

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import rx.Observable
import rx.Subscription

/**
 * Unwraps the server envelope as RequestUtils.handleResult does (content on success, an error
 * carrying returnNo/returnInfo otherwise) with its threading: work off the main thread, results
 * on it.
 */
fun <T> Observable<Response<T>>.changeSchedule(): Observable<T> = compose(RequestUtils.handleResult<T>())

/**
 * changeSchedule, then hands the content or the error to subscriber.
 */
fun <T> Observable<Response<T>>.extend(subscriber: CommonsSubscriber<T>): Subscription = changeSchedule().subscribe(subscriber)
