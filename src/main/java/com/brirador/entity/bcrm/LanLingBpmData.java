package com.brirador.entity.bcrm;

import lombok.Data;

/*
 *  兰凌http请求报文参数
 */
@Data
public class LanLingBpmData {
    /**
     * Lombok generates the accessors, so the JSON keys of the request body come from these field
     * names. Renaming a field changes the wire format the remote side sees.
     */
    private String docCreator;
    private String docSubject;
    private String docStatus;
    private String fdTemplateId;
    private String fdId;
    private String fdKeyword;
    private String formValues;
    private String flowParam;
    private String attachmentForms;
    private String accountName;
    private String pwd;
    /**
     * attachmentForms XML fragments, joined in the order they are added
     */
    private String attachmentFormList;
    /**
     * SOAP header credentials
     */
    private String authUser;
    private String authPassword;
    /**
     * 1: resubmit the existing flow fdId instead of starting a new one
     */
    private Integer isSecond;
}
