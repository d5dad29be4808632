package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ChanceDaily;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 商机日报Dto: 日报列表的显示名称与查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ChanceDailyDto extends ChanceDaily {
    /** 部门名称 */
    private String departmentName;
    /** 登录人ID（接口调用时传入） */
    private Long loginUserID;
    /** 查询开始时间 yyyy-MM-dd HH:mm:ss */
    private String startDate;
    /** 查询结束时间 yyyy-MM-dd HH:mm:ss */
    private String endDate;
    /** 可查看的组织ID列表 */
    private List<String> organizationIdList;
}
