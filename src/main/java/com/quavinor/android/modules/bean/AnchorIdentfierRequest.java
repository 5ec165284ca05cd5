/*
 * Wraps a single anchorIdentfier string in a request object; the constructor sets it and the
 * setter can replace it. Being a BaseRequest, it is Serializable.
 */
package com.quavinor.android.modules.bean;

public class AnchorIdentfierRequest extends BaseRequest{
    private String anchorIdentfier;
    /**
     * As the only constructor, it requires the value up front and stores a null unchecked.
     */
    public AnchorIdentfierRequest(String anchorIdentfier){
        this.anchorIdentfier = anchorIdentfier;
    }


    public String getAnchorIdentfier() {
        return anchorIdentfier;
    }

    public void setAnchorIdentfier(String anchorIdentfier) {
        this.anchorIdentfier = anchorIdentfier;
    }

    @Override
    public String toString() {
        return "AnchorIdentfierRequest{" +
                "anchorIdentfier='" + anchorIdentfier + '\'' +
                '}';
    }

}
