/*
 * Extends a sales product record with two serve name fields, a search type and a project name.
 * Each has a hand-written getter and setter that store and return the value unchanged.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.SalesProductInfo;

public class SalesProductInfoDto extends SalesProductInfo {

    private  String servePropertyName;

    private  String serveTypeName;

    /**
     * The search type is free text; the setter accepts any value, including null, and nothing here
     * validates it against a fixed set.
     */
    private String searchType;

    private String projectName;

    public String getServePropertyName() {
        return servePropertyName;
    }

    public void setServePropertyName(String servePropertyName) {
        this.servePropertyName = servePropertyName;
    }

    public String getServeTypeName() {
        return serveTypeName;
    }

    public void setServeTypeName(String serveTypeName) {
        this.serveTypeName = serveTypeName;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
