/*
 * Serializable pair of a video string and a file name, both empty by default.
 */
package com.zalsalix.civaonlineteacher.bean.sources

import java.io.Serializable

class Video : Serializable {
    /**
     * name : Unit2.mp4
     */

    var video: String? = ""
    var name: String? = ""
}
