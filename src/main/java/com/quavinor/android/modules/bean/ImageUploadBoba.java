/*
 * Carries the details of one uploaded image as plain values: its name, size, type, the addresses
 * of the full image and the thumbnail, and a delete address with its type.
 */
package com.quavinor.android.modules.bean;

/**
 * An uploaded image as a post or feedback sends it along.
 */
public class ImageUploadBoba {
    private String name;
    /**
     * An int, so it holds at most 2147483647; it reads 0 until set.
     */
    private int size;
    private String type;
    /**
     * Named imageUrl here, while ImageUploadResponse.FilesEntity calls the same kind of value url,
     * so copying a stored file into this bean needs that field mapped by hand.
     */
    private String imageUrl;
    private String thumbnailUrl;
    private String deleteUrl;
    private String deleteType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getDeleteUrl() {
        return deleteUrl;
    }

    public void setDeleteUrl(String deleteUrl) {
        this.deleteUrl = deleteUrl;
    }

    public String getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(String deleteType) {
        this.deleteType = deleteType;
    }
}
