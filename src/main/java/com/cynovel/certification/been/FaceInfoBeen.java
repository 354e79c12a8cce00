/*
 * Holds a face token string and two flags, IsAnyFace and IsFaceOpen. Each flag is read through an
 * is-method and written through a set-method that drops the Is prefix, and both default to false.
 */
package com.cynovel.certification.been;

public class FaceInfoBeen {

    private String FaceToken;
    private boolean IsAnyFace;
    private boolean IsFaceOpen;

    public boolean isFaceOpen() {
        return IsFaceOpen;
    }

    public void setFaceOpen(boolean faceOpen) {
        IsFaceOpen = faceOpen;
    }

    public String getFaceToken() {
        return FaceToken;
    }

    public void setFaceToken(String FaceToken) {
        this.FaceToken = FaceToken;
    }

    public boolean isAnyFace() {
        return IsAnyFace;
    }

    public void setAnyFace(boolean AnyFace) {
        IsAnyFace = AnyFace;
    }
}
