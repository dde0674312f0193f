/*
 * Carries five values about an update record (id, version code, image URL, refer link and status)
 * as a plain data object with public fields and matching snake-case accessors. Nothing here
 * compares versions or interprets status; each value is stored exactly as given.
 */
package com.obdatro.ecart.Model;

public class UpdateModel {
    public int id;
    public int version_code;
    public String image_url;
    public String refer_link;
    public int status;


    /**
     * Leaves both link strings null and all three ints at 0.
     */
    public UpdateModel() {
    }

    public UpdateModel(int id, int version_code, String image_url, String refer_link, int status) {
        this.id = id;
        this.version_code = version_code;
        this.image_url = image_url;
        this.refer_link = refer_link;
        this.status = status;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getRefer_link() {
        return refer_link;
    }

    public void setRefer_link(String refer_link) {
        this.refer_link = refer_link;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
