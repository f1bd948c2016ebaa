/*
 * Pairs definition text with its Int value; only selected can change afterwards.
 */
package com.zalsalix.civaonlineteacher.bean

data class DefinitionInfo(val definitionText: String, val definition: Int, var selected: Boolean)
