/*
 * Describes one certificate's study record as shown in a UserLogAdapter row: id, name, durations,
 * a percentage text and a status.
 */
package com.cynovel.certification.been;

/**
 * UserLogAdapter computes the progress bar from Duration and SumDuration (0 when SumDuration is 0).
 * Percentage is display text only.
 */
public class LengthBeen {

    private String CertId;
    private String CertName;
    /**
     * The adapter divides these two ints as floats, so the ratio is not cut down to 0 by integer
     * division.
     */
    private int SumDuration;
    private int Duration;
    private String Percentage;
    /**
     * Status 0 makes the row show its status view; any other value shows the finish view instead.
     */
    private int Status;

    public String getCertId() {
        return CertId;
    }

    public void setCertId(String CertId) {
        this.CertId = CertId;
    }

    public String getCertName() {
        return CertName;
    }

    public void setCertName(String CertName) {
        this.CertName = CertName;
    }

    public int getSumDuration() {
        return SumDuration;
    }

    public void setSumDuration(int SumDuration) {
        this.SumDuration = SumDuration;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int Duration) {
        this.Duration = Duration;
    }

    public String getPercentage() {
        return Percentage;
    }

    public void setPercentage(String Percentage) {
        this.Percentage = Percentage;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
