package com.brivitro.zqprinter.api.entity.response;

/**
 * One cell of the home grids: an image resource and its title.
 */
public class GridItem {
    private int image;
    private String title;

    public GridItem(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
