/*
 * Holds two flags, issign and islogin. The one-argument constructor sets only islogin and leaves
 * issign false; the no-argument constructor leaves both false.
 */
package com.cynovel.certification.been;

public class MainSign {
    private boolean issign;
    private boolean islogin;

    public boolean isIssign() {
        return issign;
    }

    public MainSign(boolean islogin) {
        this.islogin = islogin;
    }

    public void setIssign(boolean issign) {
        this.issign = issign;
    }

    public boolean isIslogin() {
        return islogin;
    }

    public void setIslogin(boolean islogin) {
        this.islogin = islogin;
    }

    public MainSign() {
    }
}
