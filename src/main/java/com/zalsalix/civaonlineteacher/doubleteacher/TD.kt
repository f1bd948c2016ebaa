/*
 * Cell tag with no builder methods, so it renders as <td></td>.
 */
package com.zalsalix.civaonlineteacher.doubleteacher

class TD: Tag("td")
