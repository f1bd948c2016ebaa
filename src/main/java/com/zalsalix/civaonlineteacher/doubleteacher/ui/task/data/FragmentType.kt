/*
 * Enumerates four fragment cases: BOTH, ONLY_PRE, ONLY_AFT and NONE.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

enum class FragmentType {
    BOTH, ONLY_PRE, ONLY_AFT, NONE
}
