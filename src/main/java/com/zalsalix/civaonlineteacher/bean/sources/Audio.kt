/*
 * Serializable pair of an audio string and a file name, both defaulting to empty.
 */
package com.zalsalix.civaonlineteacher.bean.sources

import java.io.Serializable

class Audio : Serializable {
    /**
     * name : Debate.mp3
     */

    var audio: String? = ""
    var name: String? = ""
}
