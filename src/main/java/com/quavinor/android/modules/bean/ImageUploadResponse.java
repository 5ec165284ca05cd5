/*
 * Lists the files that an upload stored. The response holds a list of FilesEntity, one per file,
 * each with its name, size, type, address, thumbnail and delete details. Nothing is derived or
 * checked.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * The files that an image upload stored.
 */
public class ImageUploadResponse extends BaseResponse {
    /**
     * Null until setFiles runs. The getter hands back this same list, not a copy, so callers must
     * check for null, and any change they make to the list changes this response.
     */
    private List<FilesEntity> files;

    public List<FilesEntity> getFiles() {
        return files;
    }

    public void setFiles(List<FilesEntity> files) {
        this.files = files;
    }

    /**
     * One stored file.
     */
    public static class FilesEntity {
        private String name;
        /**
         * An int size that reads 0 if never set.
         */
        private int size;
        private String type;
        /**
         * The full-image address; ImageUploadBoba keeps the same kind of value under imageUrl.
         */
        private String url;
        private String thumbnailUrl;
        /**
         * deleteUrl and deleteType are kept exactly as given; no method here reads or combines
         * them.
         */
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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
}
