/*
 * Plain holder for one parameter entry: id, parameter type id, value, value id and value name,
 * with getters and setters.
 */
package com.brirador.dto.common;

/**
 * ParamListInfo
 *
 */
public class ParamListInfo {
    private String id;
    private String paramTypeID;
    private String paramValue;
    private String paramValueID;
    private String paramValueName;

    public ParamListInfo(){
        
    }
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getter is spelled with Id and the setter with ID. JavaBeans introspection therefore sees
     * a read-only paramTypeId and a separate write-only paramTypeID.
     */
    public String getParamTypeId() {
        return paramTypeID;
    }

    public void setParamTypeID(String paramTypeID) {
        this.paramTypeID = paramTypeID;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    /**
     * Same spelling split as the type id: getParamValueId reads the value and setParamValueID
     * writes it.
     */
    public String getParamValueId() {
        return paramValueID;
    }

    public void setParamValueID(String paramValueID) {
        this.paramValueID = paramValueID;
    }
    
    public String getParamValueName() {
        return paramValueName;
    }
    
    public void setParamValueName(String paramValueName) {
        this.paramValueName = paramValueName;
    }
}
