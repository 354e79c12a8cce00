package com.cynovel.certification.info;

/**
 * One banner item: the image to show and its title. BannerImageAdapter reads getImageUrl.
 */
public class DataBean {
    private Integer imageRes;
    private String imageUrl;
    private String title;
    private int viewType;
    private String link;

    public DataBean(Integer imageRes, String imageUrl, String title, int viewType, String link) {
        this.imageRes = imageRes;
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
