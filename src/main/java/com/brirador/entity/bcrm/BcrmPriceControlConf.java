/*
 * Holds one price control configuration record: its name and level, owning project, who created,
 * updated or soft-deleted it and when, plus check and workflow status fields; Lombok's @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class BcrmPriceControlConf extends AbstractEntity implements Serializable {

    public static final long serialVersionUID = 1L;

    private Long id;

    private String confName;

    private Integer controlLevel;

    private String createUserName;

    /**
     * fastjson writes and parses these Date fields as text in the pattern yyyy-MM-dd HH:mm:ss
     * rather than as epoch milliseconds.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;

    private String updateUserName;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date delDateTime;

    private Long delUserId;

    private String delUserName;

    private Integer delState;

    private String remark;

    private Integer validState;

    private String projectId;

    private String projectName;

    private Integer checkStatus;

    private Long createUserId;

    private Long updateUserId;

    /** business key **/
    private String bpmBusinessId;

    private Integer bpmStatus;

}
