/*
 * Simple XML element GetPlayFileInfo holding a school id, a school box id and a file GUID, each
 * mapped to a child element with the name given in @Element. strict = false lets parsing skip
 * children this class does not map.
 */
package com.zalsalix.civaonlineteacher.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(strict = false, name="GetPlayFileInfo")
@NamespaceList({
        @Namespace(reference="http://tempuri.org/")
})
public class GetPlayFileInfoBeanChild {
    // @Element names are matched exactly when XML is read or written, so keep their spelling as it
    // is.
    @Element(name="bsShcoolID")
    private String bsShcoolID;
    @Element(name="bsShcoolBoxID")
    private String bsShcoolBoxID;
    @Element(name="fileGuid")
    private String fileGuid;

    //getter and setter methods

    public String getBsShcoolID() {
        return bsShcoolID;
    }
    public void setBsShcoolID(String bsShcoolID) {
        this.bsShcoolID = bsShcoolID;
    }
    public String getBsShcoolBoxID() {
        return bsShcoolBoxID;
    }
    public void setBsShcoolBoxID(String bsShcoolBoxID) {
        this.bsShcoolBoxID = bsShcoolBoxID;
    }
    public String getFileGuid() {
        return fileGuid;
    }
    public void setFileGuid(String fileGuid) {
        this.fileGuid = fileGuid;
    }
}
