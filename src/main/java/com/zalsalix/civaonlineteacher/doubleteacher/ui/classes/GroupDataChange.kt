/*
 * Carries no data; posting it makes ClassStudentAndGroupActivity reload its groups.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes

class GroupDataChange {
}
