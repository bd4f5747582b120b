/*
 * Bundles a mobile number with an image id and an image text, all Strings set and read through
 * plain accessors.
 */
package com.brivitro.zqprinter.api.entity.request;

public class SendSmsForTokenRequest {
    /**
     * Both image fields start null and are stored independently, so the caller keeps the id and
     * its text paired.
     */
    private String imageId;
    private String imageText;
    private String mobile;

    public String getImageId() {
        return imageId;
    }

    public String getImageText() {
        return imageText;
    }

    public String getMobile() {
        return mobile;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageText(String imageText) {
        this.imageText = imageText;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
