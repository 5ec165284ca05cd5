/*
 * Tracks one video in the download list: what to show, where to fetch it, its size in bytes, how
 * many bytes are done, and two flags for paused and new. The class is Serializable, so an entry
 * can be passed in an Intent or Bundle.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;

/**
 * A video in the download list: its name, picture and address, its length and the bytes done, and
 * whether it is paused or new.
 */
public class FileInfo implements Serializable {
    private String fileName;
    private String fileImage;
    private String url;
    /**
     * length and finished are ints, so neither can count past 2,147,483,647 bytes. finished is
     * read against length: for example, 500 of 2000 bytes done is 25 percent.
     */
    private int length;
    private int finished;
    private boolean pause;
    private boolean init;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileImage() {
        return fileImage;
    }

    public void setFileImage(String fileImage) {
        this.fileImage = fileImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }
}
