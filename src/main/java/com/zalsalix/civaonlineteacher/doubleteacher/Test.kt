/*
 * Scratch entry point: main prints one list element, while the companion's helpers each try one
 * feature, such as delegates, lazy, the table builder, receiver lambdas, Calendar, SparseIntArray
 * or a Gson round trip, and print what they get.
 */
package com.zalsalix.civaonlineteacher.doubleteacher

import android.util.SparseIntArray
import com.zalsalix.civaonlineteacher.bean.message.ResTypeBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.format
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import org.apache.commons.lang3.time.DateFormatUtils

class Test{

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val list=ArrayList<Int>()
            list.add(42)
            println(list[0])
        }
        fun foo(x: Int) = println(x)
        private fun isOdd(x: Int) = x % 2 != 0
        /**
         * 属性代理测试
         */
        private fun testDelegate() {
            val ex=Example()
            println(ex.nickName)
            ex.setData("nick")
            println(ex.nickName)
        }
        /**
         * 懒加载测试
         */
        private fun testLazy(){
            val lazySample=LazySample()
            // The template reads lazy before println runs, so "computed!" appears before lazy1;
            // the second read reuses the value, so only lazy2 prints.
            println("lazy1 = ${lazySample.lazy}")
            println("lazy2 = ${lazySample.lazy}")
        }
        private fun createTable(): TABLE {
             // Renders as <table><tr><td></td></tr></table>.
             return table {
                tr {
                    td {  }
                }
            }
        }
        private fun testMap2(){
            // mutableMapOf keeps insertion order, so each print lists keys in the order 1 to 5
            // were put.
            val map= mutableMapOf(1 to "one")
            map[2]="two"
            println(map)
            println(map)
            map[3]="three"
            println("with")
            println(map)
            map[4]="four"
            println(map)
            println(map)
            map.put(5,"five")
            println("let")
            println(map)

        }
        /**
         * Returns whatever the lambda returns, not the builder's contents, so appends count only
         * if the lambda ends with toString().
         */
        private fun buildString(buildActon: StringBuilder.() -> String): String{
            return StringBuilder().buildActon()
        }
        /**
         * Here the lambda returns Unit and the result is the builder's contents after it runs.
         */
        private fun buildString2(buildAction: StringBuilder.() -> Unit):String{
            val string=StringBuilder()
            string.buildAction()
            return string.toString()
        }
        fun getAppendExcl(): StringBuilder.() -> Unit{
            return appendExcl
        }
        private val appendExcl:StringBuilder.()->Unit={append("!")}
        private fun buildString3(){
            val sb = StringBuilder()
            sb.append("hi")
            // invoke(sb) passes sb as the receiver, the same as sb.appendExcl(), so this prints
            // hi!.
            getAppendExcl().invoke(sb)
            println(sb.toString())
        }
        private fun testMatch(){
            val digits=ArrayList<String>()
            (0..9).mapTo(digits){
                it.toString()
            }
            val result = digits.firstOrNull { it == "11" }
            println(result)
        }
        fun testCalConverter(){
            val time = "2017-10-31T09:03:34.000+0000".format(DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT, "yyyy-MM-dd HH:mm:ss")
            println(time)

            val time2 = "2017-10-31 09:03:34".format(DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT, "yyyy-MM-dd HH:mm:ss")
            println(time2)
        }
        private fun testCal(){
            val cal=Calendar.getInstance()
            // add carries into larger fields, so minute 59 plus one becomes minute 0 of the next
            // hour.
            cal[Calendar.MINUTE]=59
            println(cal.toString())
            cal.add(Calendar.MINUTE, 1)
            println(cal.toString())
        }

        private fun test(){
            val datas=ArrayList<Int>()
            for (i in 0..4){
                datas.add(i)
            }
            // cacheDatas refers to the same list as datas, so the iterator walks 0 to 4.
            val cacheDatas=datas
            val listIterator =cacheDatas.iterator()
            while (listIterator.hasNext()){
                println("data0->${listIterator.next()}")
            }
            // foreach is empty, so the loop body never runs.
            val foreach=ArrayList<Number>()
            for (bean in foreach){
                bean.toInt()
                println("打印了")
            }
        }
        private fun testList(){
            val srcLessonList=ArrayList<Int>()
            srcLessonList.add(0)
            srcLessonList.add(1)
            srcLessonList.add(1)
            println(srcLessonList)

            val temp=ArrayList<String>()
            for (i in 0 until 10){
                temp.add(i.toString())
            }
            // Each removal shifts later items left: removing at 0, then 1, then 1 from "0".."9"
            // leaves [1, 4, 5, 6, 7, 8, 9].
            for (pos in srcLessonList){
                temp.removeAt(pos)
            }
            println(temp)
        }
        /**
         * SparseIntArray测试
         */
        private fun testMap(){
            val items =SparseIntArray()
            for (i in 0..9)
                items.put(i,i*10)
            // Replaces key 0's value 0 with 2; the array still holds ten keys.
            items.put(0,2)
            println(items)
        }
        /**
         * 测试储存数据
         */
        private fun testStore(){
            println("存之前的数据：")
            val list=ArrayList<ResTypeBean>()

            for (i in 0 until 5){
                val resTypeBean=ResTypeBean("0$i","资源名字$i")
                list.add(resTypeBean)
                println(resTypeBean.toString())
            }
            val json = Gson().toJson(list)
            // The anonymous TypeToken subclass keeps the generic List<ResTypeBean> type, which
            // Gson needs to build ResTypeBean elements.
            val listType=object :TypeToken<List<ResTypeBean>>(){}.type
            val newList : List<ResTypeBean> = Gson().fromJson(json,listType)
            println("取出来的数据：")
            newList.forEach {
                println(it.toString())
            }
        }
        /**
         * 是否包含关键字
         */
        private fun testContains(){
            val str="今天吃什么玩意"
            // indexOf counts UTF-16 chars, so the match starting at the third char gives 2; no
            // match would give -1.
            val index=str.indexOf("吃什么")
            println(index)
        }
    }
}
