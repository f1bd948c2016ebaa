/*
 * Runs each submitted block in order on one shared background thread.
 */
package com.zalsalix.cclog.common

import java.util.concurrent.Executors

private val threadPoolExecutor = Executors.newSingleThreadExecutor()
fun ioThread(f: () -> Unit) {
    threadPoolExecutor.execute(f)
}
