/*
 * Public string fields for the result of one school and box check. The static beanRoot holds the
 * matching result name; it is shared by all instances and can be reassigned.
 */
package com.zalsalix.civaonlineteacher.bean;

public class CheckSchoolIDAndBoxIDExistisResult {
    public static String beanRoot = "CheckSchoolIDAndBoxIDExistisResult";
    public String  BoxNme;
    public String  BoxSN;
    public String  BoxTypename;
    public String  EnableDate;
    public String  ID;
    public String  SchoolName;
    public String  SoftVersion;
    public String  BsSchoolID;
    public String  IPAddress;
    public String  IsEnable;
    public String  IsEnableDesc;
    public String  MaxPlayNum;
    public String  Remark;

}
