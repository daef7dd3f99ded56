package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Someone to write to: a device, or a group (negative id).
 */
public class Correspondent implements Serializable {

    private long id;
    private String name;
    @Nullable
    private String imageLink;
    private List<Img> imgList = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Nullable
    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(@Nullable String imageLink) {
        this.imageLink = imageLink;
    }

    public List<Img> getImgList() {
        return imgList;
    }

    /**
     * The link of the first image in the given size; without one, the plain image link (which may
     * be null).
     */
    @Nullable
    public String getMainImageLink(ImgSize size) {
        if (!imgList.isEmpty()) {
            Img img = imgList.get(0);
            String link;
            switch (size) {
                case SMALL:
                    link = img.getSmall();
                    break;
                case MEDIUM:
                    link = img.getMedium();
                    break;
                default:
                    link = img.getBig();
                    break;
            }
            if (link != null) return link;
        }
        return imageLink;
    }
}
