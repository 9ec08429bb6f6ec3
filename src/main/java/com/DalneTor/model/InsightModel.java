/*
 * Mutable holder for five string values, each read and written through a plain getter and setter
 * pair with no checks, so every field stays null until its setter runs.
 */
package com.DalneTor.model;

public class InsightModel {

    /**
     * These fields have package access, so other classes in com.DalneTor.model can read or change
     * them without the accessors.
     */
    String Url;
    String Type;
    /**
     * Held as a String, not a boolean.
     */
    String isViewed;
    String knowledgeBoxID;
    String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getKnowledgeBoxID() {
        return knowledgeBoxID;
    }

    public void setKnowledgeBoxID(String knowledgeBoxID) {
        this.knowledgeBoxID = knowledgeBoxID;
    }



    public String getIsViewed() {
        return isViewed;
    }

    public void setIsViewed(String isViewed) {
        this.isViewed = isViewed;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

}
