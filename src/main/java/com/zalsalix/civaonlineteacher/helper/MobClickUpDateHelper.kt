/*
 * Holds a fixed set of analytics event ids as string constants, plus two helpers that forward an
 * id, with or without a label, to MobclickAgent.onEvent. Callers pick an id from the companion and
 * pass it with a Context to setMobUpDate, which hands both straight to the SDK. The helper keeps
 * no state of its own, so calls need no set order here and each one stands alone.
 */
package com.zalsalix.civaonlineteacher.helper

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * The class itself has no members or constructor logic, and everything lives in the companion, so
 * callers write MobClickUpDateHelper.setMobUpDate(...) and MobClickUpDateHelper.EXTRA_... without
 * creating an instance.
 */
class MobClickUpDateHelper{

    /**
     * Umeng analytics event ids and helpers that report them
     */
    companion object{
        /**
         * Each constant's value is the digit string in its name; for example, EXTRA_000001 is
         * "000001". The values are Strings rather than numbers, so leading zeros survive, whereas
         * an Int written as 000001 would become 1. They are plain val, not const val, so Java code
         * reaches them through the Companion getter, as in
         * MobClickUpDateHelper.Companion.getEXTRA_000001(). All 123 values are distinct, so a new
         * constant needs an unused string, or two names would report the same event.
         */
        val EXTRA_000001: String = "000001"
        val EXTRA_000002: String = "000002"
        val EXTRA_000003: String = "000003"
        val EXTRA_000004: String = "000004"
        /**
         * The six-digit ids sit in consecutive runs that share a leading digit. The value always
         * repeats the name, so a mistyped value here would silently report under another
         * constant's id.
         */
        val EXTRA_100000: String = "100000"
        val EXTRA_100001: String = "100001"
        val EXTRA_100002: String = "100002"
        val EXTRA_100003: String = "100003"
        val EXTRA_100004: String = "100004"
        val EXTRA_100005: String = "100005"
        val EXTRA_100006: String = "100006"
        val EXTRA_100007: String = "100007"
        val EXTRA_100008: String = "100008"
        val EXTRA_100009: String = "100009"
        val EXTRA_100010: String = "100010"
        val EXTRA_100011: String = "100011"
        val EXTRA_100012: String = "100012"
        val EXTRA_100013: String = "100013"
        val EXTRA_100014: String = "100014"
        val EXTRA_100015: String = "100015"
        val EXTRA_100016: String = "100016"
        val EXTRA_100017: String = "100017"
        val EXTRA_100018: String = "100018"
        val EXTRA_100019: String = "100019"
        val EXTRA_100020: String = "100020"
        val EXTRA_100021: String = "100021"
        val EXTRA_100022: String = "100022"
        val EXTRA_100023: String = "100023"
        val EXTRA_100024: String = "100024"
        val EXTRA_100025: String = "100025"
        val EXTRA_100026: String = "100026"
        val EXTRA_100027: String = "100027"
        val EXTRA_100028: String = "100028"
        val EXTRA_100029: String = "100029"
        val EXTRA_100030: String = "100030"
        val EXTRA_100031: String = "100031"
        val EXTRA_100032: String = "100032"
        val EXTRA_100033: String = "100033"
        val EXTRA_100034: String = "100034"
        val EXTRA_100035: String = "100035"
        val EXTRA_200000: String = "200000"
        val EXTRA_200001: String = "200001"
        val EXTRA_200002: String = "200002"
        val EXTRA_200003: String = "200003"
        val EXTRA_200004: String = "200004"
        val EXTRA_200005: String = "200005"
        val EXTRA_300000: String = "300000"
        val EXTRA_300001: String = "300001"
        val EXTRA_300002: String = "300002"
        val EXTRA_300003: String = "300003"
        val EXTRA_300004: String = "300004"
        val EXTRA_300005: String = "300005"
        val EXTRA_300006: String = "300006"
        val EXTRA_400000: String = "400000"
        val EXTRA_400001: String = "400001"
        val EXTRA_400002: String = "400002"
        val EXTRA_400003: String = "400003"
        val EXTRA_400004: String = "400004"
        val EXTRA_400005: String = "400005"
        val EXTRA_400006: String = "400006"
        val EXTRA_400007: String = "400007"
        val EXTRA_400008: String = "400008"
        val EXTRA_400009: String = "400009"
        val EXTRA_400010: String = "400010"
        val EXTRA_400011: String = "400011"
        val EXTRA_400012: String = "400012"
        val EXTRA_400013: String = "400013"
        val EXTRA_400014: String = "400014"
        val EXTRA_400015: String = "400015"
        val EXTRA_400016: String = "400016"
        val EXTRA_400017: String = "400017"
        val EXTRA_400018: String = "400018"
        /**
         * From here the ids are eight digits long. Nothing in this class checks length or format,
         * so the SDK receives whatever string the caller passes.
         */
        val EXTRA_70000052: String = "70000052"
        val EXTRA_70000053: String = "70000053"
        val EXTRA_70000054: String = "70000054"
        val EXTRA_70000055: String = "70000055"
        val EXTRA_70000056: String = "70000056"
        val EXTRA_70000057: String = "70000057"
        val EXTRA_70000058: String = "70000058"
        val EXTRA_70000059: String = "70000059"
        val EXTRA_70000060: String = "70000060"
        val EXTRA_70000061: String = "70000061"
        val EXTRA_70000062: String = "70000062"
        val EXTRA_70000063: String = "70000063"
        val EXTRA_70000064: String = "70000064"
        val EXTRA_70000065: String = "70000065"
        val EXTRA_70000066: String = "70000066"
        val EXTRA_70000067: String = "70000067"
        val EXTRA_70100000: String = "70100000"
        val EXTRA_70100001: String = "70100001"
        val EXTRA_70100002: String = "70100002"
        val EXTRA_70100003: String = "70100003"
        val EXTRA_70100004: String = "70100004"
        val EXTRA_70100005: String = "70100005"
        val EXTRA_70100006: String = "70100006"
        val EXTRA_70100007: String = "70100007"
        val EXTRA_70100008: String = "70100008"
        val EXTRA_70100009: String = "70100009"
        val EXTRA_70100010: String = "70100010"
        val EXTRA_70100011: String = "70100011"
        val EXTRA_70100012: String = "70100012"
        val EXTRA_70100013: String = "70100013"
        val EXTRA_70100014: String = "70100014"
        val EXTRA_70100015: String = "70100015"
        val EXTRA_70100016: String = "70100016"
        val EXTRA_70100017: String = "70100017"
        val EXTRA_70100018: String = "70100018"
        val EXTRA_70100019: String = "70100019"
        val EXTRA_70100020: String = "70100020"
        val EXTRA_70100021: String = "70100021"
        val EXTRA_70100022: String = "70100022"
        val EXTRA_70100023: String = "70100023"
        val EXTRA_70100024: String = "70100024"
        val EXTRA_70100025: String = "70100025"
        val EXTRA_70100026: String = "70100026"
        val EXTRA_70100027: String = "70100027"
        val EXTRA_70100028: String = "70100028"
        val EXTRA_70100029: String = "70100029"
        val EXTRA_70100030: String = "70100030"
        val EXTRA_70100031: String = "70100031"
        val EXTRA_70100032: String = "70100032"
        val EXTRA_70100033: String = "70100033"
        val EXTRA_70100034: String = "70100034"

         /**
          * Reports eventId with no label. The nullable context is handed to MobclickAgent.onEvent
          * unchanged, since this wrapper adds no null check and returns nothing, leaving any
          * result or error handling to the SDK. eventId does not have to be one of the constants
          * above, because any String is forwarded as given.
          */
         fun setMobUpDate(context: Context?,eventId:String) {
                MobclickAgent.onEvent(context, eventId)
        }

         /**
          * The third argument goes to MobclickAgent.onEvent as the event label, so events with the
          * same id are split by this string. Passing a different label does not change the
          * event id.
          */
         fun setMobUpDate(context: Context?,eventId:String,label:String) {
                // Forwards the same way as the two-argument overload, with label added as the
                // third onEvent argument. Kotlin picks this overload only when a caller supplies
                // all three arguments, so dropping the label falls back to the unlabelled report.
                MobclickAgent.onEvent(context, eventId,label)
        }

    }
}
