/*
 * Plain holder of public string fields that describe a playable file and its FTP server.
 * getFtpPosrt converts the FtpPort string to an int.
 */
package com.zalsalix.civaonlineteacher.bean;

public class GetPlayFileInfoResult {
    public static String beanRoot = "GetPlayFileInfoResult";
    public String ID;
    public String ServiceName;
    public String ServerIP;
    public String ServerDoMain;
    public String FtpUserName;
    public String FtpPassword;
    public String Administrator;
    /**
     * Defaults to 21, so getFtpPosrt still returns a port when this field is never set.
     */
    public String FtpPort = "21";

    public String EncryptKey;
    public String EncryptIV;
    public String SupportTel;
    public String CreateDate;
    public String PublishDate;
    public String IsPublish;
    public String IsMainServer;
    public String FileName;
    public String FileFullPath;
    public String FileSize;
    public String FileVersion;
    public String FileAuthor;
    public String FileSource;
    public String FileRight;
    public String FielMD5;
    public String SchoolID;
    public String SchoolName;
    public String HaveVedioFileID;
    public String VedioFileID;
    public String VedioTypeID;
    public String VedioTypeName;
    public String CCExtGUID;


    /**
     * Parses FtpPort. If the value is null or not a number, parseInt throws and the static
     * FTP_PORT is used instead. Example: "2121" gives 2121, and "abc" gives 21 unless FTP_PORT has
     * been reassigned.
     */
    public int getFtpPosrt()
    {
        int port;
        try {
            port = Integer.parseInt(FtpPort);
        } catch (Exception e) {
            port = FTP_PORT;
            e.printStackTrace();
        }
        return port;
    }

    public static int FTP_PORT =21;

}
