/*
 * Holds one top-level compile-time string constant, PENCIL, for this package.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

const val PENCIL = "pencil"
