/*
 * Simple XML model of the GetPlayFileInfoResult element. Each private string field is bound by
 * @Element to a child of the same name, and its getter and setter store and return the value as
 * parsed. Elements without required = false, such as CreateDate, EncryptKey, FileName or ServerIP,
 * must be present or the read fails; the others stay null when absent. strict = false lets unknown
 * children pass. GetPlayFileInfoResponseBean holds one instance of this class.
 */
package com.zalsalix.civaonlineteacher.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false,name="GetPlayFileInfoResult")
public class GetPlayFileInfoResultBean
{

    @Element(name="Administrator",required = false)
    private String Administrator;
    /**
     * Required, like every element here without required = false; Simple throws when it is
     * missing.
     */
    @Element(name="CreateDate")
    private String CreateDate;
    @Element(name="EncryptIV")
    private String EncryptIV;
    /**
     * EncryptKey and EncryptIV are both required and kept as the raw text received; nothing in
     * this class decodes them.
     */
    @Element(name="EncryptKey")
    private String EncryptKey;
    /**
     * Optional, so it is null when absent. Keep the FielMD5 spelling, because the element name is
     * matched exactly.
     */
    @Element(name="FielMD5",required = false)
    private String FielMD5;
    @Element(name="FileAuthor",required = false)
    private String FileAuthor;
    @Element(name="FileFullPath")
    private String FileFullPath;
    @Element(name="FileName")
    private String FileName;
    @Element(name="FileRight",required = false)
    private String FileRight;
    /**
     * Kept as text; nothing here converts it to a number.
     */
    @Element(name="FileSize")
    private String FileSize;
    @Element(name="FileSource",required = false)
    private String FileSource;
    @Element(name="FileVersion")
    private String FileVersion;
    /**
     * Required, like FtpUserName; both are stored as the plain text from the parsed element.
     */
    @Element(name="FtpPassword")
    private String FtpPassword;
    @Element(name="FtpUserName")
    private String FtpUserName;
    @Element(name="ID")
    private String ID;
    /**
     * IsMainServer and IsPublish are required strings rather than booleans, so callers compare
     * their text.
     */
    @Element(name="IsMainServer")
    private String IsMainServer;
    @Element(name="IsPublish")
    private String IsPublish;
    /**
     * Dates stay as the text received; no date parsing happens in this class.
     */
    @Element(name="PublishDate")
    private String PublishDate;
    /**
     * Stored as a string with no format check.
     */
    @Element(name="SchoolID")
    private String SchoolID;
    @Element(name="SchoolName")
    private String SchoolName;
    /**
     * ServerDoMain and ServerIP are both required, so a successful read always supplies both
     * elements.
     */
    @Element(name="ServerDoMain")
    private String ServerDoMain;
    @Element(name="ServerIP")
    private String ServerIP;
    @Element(name="ServiceName")
    private String ServiceName;
    /**
     * Optional; null when the response leaves it out.
     */
    @Element(name="CCExtGUID",required = false)
    private String CCExtGUID;
    /**
     * Optional, stored as a string with no default, unlike GetPlayFileInfoResult, which falls back
     * to port 21.
     */
    @Element(name="FtpPort",required = false)
    private String FtpPort;
    @Element(name="SupportTel",required = false)
    private String SupportTel;
    /**
     * The four video elements are all optional, so each one may be null independently of the
     * others.
     */
    @Element(name="HaveVedioFileID",required = false)
    private String HaveVedioFileID;
    @Element(name="VedioFileID",required = false)
    private String VedioFileID;
    @Element(name="VedioTypeID",required = false)
    private String VedioTypeID;
    @Element(name="VedioTypeName",required = false)
    private String VedioTypeName;

    /**
     * The main server FTP fields are optional; each is null when its element is absent.
     */
    @Element(name="MainServerFtpUserName",required = false)
    private String MainServerFtpUserName;
    @Element(name="MainServerFtpPassword",required = false)
    private String MainServerFtpPassword;
    @Element(name="MainServerFtpUrl",required = false)
    private String MainServerFtpUrl;

    //getter and setter methods

    public String getMainServerFtpUserName() {
        // Returns null when the optional MainServerFtpUserName element was absent.
        return MainServerFtpUserName;
    }

    public void setMainServerFtpUserName(String mainServerFtpUserName) {
        this.MainServerFtpUserName = mainServerFtpUserName;
    }

    public String getMainServerFtpPassword() {
        return MainServerFtpPassword;
    }

    public void setMainServerFtpPassword(String mainServerFtpPassword) {
        this.MainServerFtpPassword = mainServerFtpPassword;
    }

    public String getMainServerFtpUrl() {
        return MainServerFtpUrl;
    }

    public void setMainServerFtpUrl(String mainServerFtpUrl) {
        this.MainServerFtpUrl = mainServerFtpUrl;
    }

    public String getVedioFileID() {
        // Null when the optional VedioFileID element was absent.
        return VedioFileID;
    }

    public void setVedioFileID(String vedioFileID) {
        this.VedioFileID = vedioFileID;
    }

    public String getCCExtGUID() {
        return CCExtGUID;
    }

    public void setCCExtGUID(String cCExtGUID) {
        // The parameter cCExtGUID differs from the field only in case; this. selects the field.
        this.CCExtGUID = cCExtGUID;
    }

    public String getVedioTypeName() {
        return VedioTypeName;
    }

    public void setVedioTypeName(String vedioTypeName) {
        this.VedioTypeName = vedioTypeName;
    }

    public String getVedioTypeID() {
        return VedioTypeID;
    }

    public void setVedioTypeID(String vedioTypeID) {
        this.VedioTypeID = vedioTypeID;
    }

    public String getHaveVedioFileID() {
        // HaveVedioFileID is a string, not a boolean; its text is returned as parsed.
        return HaveVedioFileID;
    }

    public void setHaveVedioFileID(String haveVedioFileID) {
        this.HaveVedioFileID = haveVedioFileID;
    }

    public String getID() {
        return ID;
    }
    public void setID(String iD) {
        this.ID = iD;
    }
    public String getSchoolID() {
        return SchoolID;
    }
    public void setSchoolID(String schoolID) {
        this.SchoolID = schoolID;
    }
    public String getSchoolName() {
        return SchoolName;
    }
    public void setSchoolName(String schoolName) {
        this.SchoolName = schoolName;
    }
    public String getServerDoMain() {
        return ServerDoMain;
    }
    public void setServerDoMain(String serverDoMain) {
        this.ServerDoMain = serverDoMain;
    }
    public String getServerIP() {
        return ServerIP;
    }
    public void setServerIP(String serverIP) {
        this.ServerIP = serverIP;
    }
    public String getServiceName() {
        return ServiceName;
    }
    public void setServiceName(String serviceName) {
        this.ServiceName = serviceName;
    }

    public String getFtpUserName() {
        return FtpUserName;
    }
    public void setFtpUserName(String ftpUserName) {
        this.FtpUserName = ftpUserName;
    }
    public String getFtpPassword() {
        return FtpPassword;
    }
    public void setFtpPassword(String ftpPassword) {
        this.FtpPassword = ftpPassword;
    }
    public String getAdministrator() {
        // Null when the optional Administrator element was absent.
        return Administrator;
    }
    public void setAdministrator(String administrator) {
        this.Administrator = administrator;
    }
    public String getFtpPort() {
        // Returns the port text as parsed, or null when absent; no default is applied here.
        return FtpPort;
    }
    public void setFtpPort(String ftpPort) {
        this.FtpPort = ftpPort;
    }
    public String getSupportTel() {
        return SupportTel;
    }
    public void setSupportTel(String supportTel) {
        this.SupportTel = supportTel;
    }
    public String getCreateDate() {
        return CreateDate;
    }
    public void setCreateDate(String createDate) {
        this.CreateDate = createDate;
    }
    public String getIsMainServer() {
        return IsMainServer;
    }
    public void setIsMainServer(String isMainServer) {
        this.IsMainServer = isMainServer;
    }
    public String getFileVersion() {
        return FileVersion;
    }
    public void setFileVersion(String fileVersion) {
        this.FileVersion = fileVersion;
    }
    /**
     * FileName and FileFullPath are both required and stored separately; nothing here joins or
     * checks them.
     */
    public String getFileName() {
        return FileName;
    }
    public void setFileName(String fileName) {
        this.FileName = fileName;
    }
    public String getFileFullPath() {
        return FileFullPath;
    }
    public void setFileFullPath(String fileFullPath) {
        this.FileFullPath = fileFullPath;
    }
    public String getFileAuthor() {
        return FileAuthor;
    }
    public void setFileAuthor(String fileAuthor) {
        this.FileAuthor = fileAuthor;
    }
    public String getFileSource() {
        return FileSource;
    }
    public void setFileSource(String fileSource) {
        // The parameter fileSource differs from the field in case, so this plain assignment still
        // writes the field.
        FileSource = fileSource;
    }
    public String getFileRight() {
        return FileRight;
    }
    public void setFileRight(String fileRight) {
        this.FileRight = fileRight;
    }
    public String getFielMD5() {
        return FielMD5;
    }
    public void setFielMD5(String fielMD5) {
        this.FielMD5 = fielMD5;
    }
    public String getEncryptIV() {
        return EncryptIV;
    }
    public void setEncryptIV(String encryptIV) {
        this.EncryptIV = encryptIV;
    }
    public String getEncryptKey() {
        return EncryptKey;
    }
    public void setEncryptKey(String encryptKey) {
        this.EncryptKey = encryptKey;
    }
    public String getFileSize() {
        return FileSize;
    }
    public void setFileSize(String fileSize) {
        this.FileSize = fileSize;
    }
    public String getPublishDate() {
        return PublishDate;
    }
    public void setPublishDate(String publishDate) {
        this.PublishDate = publishDate;
    }
    public String getIsPublish() {
        return IsPublish;
    }
    public void setIsPublish(String isPublish) {
        // Any string is stored; values are not restricted here.
        this.IsPublish = isPublish;
    }
}
