// Stand-in for UpdateAppUtils: update behaviour. Only "force" changes what the stand-in does (no cancel);
// checkWifi, needCheckMd5, alwaysShow and notifyImgRes are kept but not acted on: the dialog shows on every
// update() call, no network type or MD5 is checked and no notification is posted.
package model;

public class UpdateConfig {

    private boolean checkWifi;
    private boolean needCheckMd5;
    private boolean force;
    private boolean alwaysShow;
    private int notifyImgRes;

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }

    public boolean isForce() {
        return force;
    }
}
