/*
 * Empty RequestBody subclass that adds no fields or behaviour.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.net

import com.zalsalix.civaonlineteacher.net.RequestBody

class MsgResBody : RequestBody(){
}
