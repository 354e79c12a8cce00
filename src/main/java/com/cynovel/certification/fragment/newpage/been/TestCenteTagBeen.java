/*
 * Groups a list of TestCenterInfo.DataBean entries under one id and name; TestCenterResult carries
 * a list of these groups as its Data.
 */
package com.cynovel.certification.fragment.newpage.been;

import com.cynovel.certification.httpinfo.TestCenterInfo;

import java.util.List;

public class TestCenteTagBeen {


    /**
     * Id
     */

    private String Id;
    /**
     * Name
     */

    private String Name;
    /**
     * CertList
     */

    private List<TestCenterInfo.DataBean> CertList;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<TestCenterInfo.DataBean> getCertList() {
        return CertList;
    }

    /**
     * Stores the given list reference itself, so the group shares it with the caller, and a null
     * argument leaves CertList null.
     */
    public void setCertList(List<TestCenterInfo.DataBean> CertList) {
        this.CertList = CertList;
    }

}
