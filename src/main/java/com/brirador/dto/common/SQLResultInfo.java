/*
 * Serializable pair of an Integer code and a String summary with plain accessors. The underscore
 * field names carry through to accessor names such as getNS_Code.
 */
package com.brirador.dto.common;

import java.io.Serializable;

/**
 * sp返回的一些公用值
 *
 */
public class SQLResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer NS_Code;
    private String NS_Summary;

    public Integer getNS_Code() {
        return NS_Code;
    }

    public void setNS_Code(Integer nS_Code) {
        NS_Code = nS_Code;
    }

    public String getNS_Summary() {
        return NS_Summary;
    }

    public void setNS_Summary(String nS_Summary) {
        NS_Summary = nS_Summary;
    }
}
