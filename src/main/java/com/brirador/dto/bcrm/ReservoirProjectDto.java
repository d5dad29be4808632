/*
 * Carries a reservoir project record plus extra String name fields, bid-date and create-date
 * ranges, multi-department id strings, a search user id and an export flag. Lombok generates a
 * getter and setter for every field declared here, public or private. The public fields can also
 * be assigned directly.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.ReservoirProject;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class ReservoirProjectDto extends ReservoirProject {
    
	private static final long serialVersionUID = 1L;
    public String menuID;
    public String formName;
    public String cityDepName;
    public String busDepName;
    public String isCooperationName;
    public String trackUserName;
    public String projectStatusName;
    public String infoSourceName;
    /**
     * fastjson writes both bid-date bounds as yyyy-MM-dd, so any time of day held in the Date does
     * not appear in the JSON.
     */
    @JSONField(format="yyyy-MM-dd")
    public Date bidDateTimeStart;
    @JSONField(format="yyyy-MM-dd")
    public Date bidDateTimeEnd;
    public String multCityDepID;
    public String multBusDepID;
    public Long searchUserID;
    public String trackUserDepName;
    public String trackUserPost;
    
    private String isParticipationName;

	private String acceptanceName;

	private String tendentiousnessName;
    
    private String bidEvlPersonName;
    
    private String propertyFeeQuotationName;
    
    private String additionalInputName;
    
    private String propertyFeeQuotationBName;
    
    private String additionalInputBName;
    
    private String successorPositionName;
    
    private String opinionsName;
    
    private String qualificationName;
    
    private String difficultPointName;
    
	private String intentionName;

	private String isSelect;

	private String createUserDepartmentName;

	private Integer isExport;    //是否导出
	
	private Date createDateTimeStart;

	private Date createDateTimeEnd;

	private String bidResultName;


}
