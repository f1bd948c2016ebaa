/*
 * Builds an image URL with an imageView2 query for Qiniu image processing. Builder collects the
 * source URL, a Model and an optional width and height. build() copies them into a QiniuImageCrop,
 * and get() assembles the query string from those copies.
 */
package com.zalsalix.civaonlineteacher.utils.qiniu

class QiniuImageCrop private constructor(builder: Builder) {
    private var imgUrl: String = builder.imgUrl
    private var model: Model? = builder.model
    private var width: Int = builder.width
    private var height: Int = builder.height

    /**
     * Appends each part only when it is set; for example url u with width 200 and no height yields
     * u?imageView2/<model value>/w/200.
     */
    fun get(): String {
        val buffer = StringBuffer(imgUrl)
        buffer.append("?")
        buffer.append("imageView2")
        if (model != null) {
            buffer.append("/").append(model!!.value)
        }

        if (width > 0) {
            buffer.append("/").append("w").append("/").append(width)
        }
        if (height > 0) {
            buffer.append("/").append("h").append("/").append(height)
        }
        return buffer.toString()
    }

    class Builder(url: String) {

        var imgUrl: String = url
            private set

        var model: Model = Model.MODEL_0
            private set

        var width: Int = 0
            private set

        var height: Int = 0
            private set

        fun setModel(model: Model): Builder {
            this.model = model
            return this
        }

        fun setHeight(heightPx: Int): Builder {
            // Only 1 to 9999 inclusive is accepted and anything else throws, so a stored height of
            // 0 means unset and get() leaves it out.
            if (heightPx > 0 && heightPx <= 9999) {
                height = heightPx
                return this
            }
            throw IllegalArgumentException("heightPx >0  &&  heightPx <9999 ")
        }


        fun setWidth(widthPx: Int): Builder {
            if (widthPx > 0 && widthPx <= 9999) {
                width = widthPx
                return this
            }
            throw IllegalArgumentException("widthPx >0  &&  widthPx <9999 ")
        }

        fun build(): QiniuImageCrop {
            return QiniuImageCrop(this)
        }
    }
}
