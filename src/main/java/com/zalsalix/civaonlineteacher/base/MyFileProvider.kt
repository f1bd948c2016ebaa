/*
 * Adds nothing to FileProvider, so it behaves like it under its own name.
 */
package com.zalsalix.civaonlineteacher.base

import android.support.v4.content.FileProvider

class MyFileProvider : FileProvider() {

}
