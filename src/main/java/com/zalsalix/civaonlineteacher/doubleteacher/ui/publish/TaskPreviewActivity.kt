package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

/**
 * Keys for the extras the task preview screen reads.
 */
const val IS_REVIEW = "isReview"
const val REVIEW_DATA = "reviewData"
const val REVIEW_BOOK = "reviewBook"
