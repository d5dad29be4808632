package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ChanceDailyDetail;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 商机日报明细Dto: 明细列表的查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ChanceDailyDetailDto extends ChanceDailyDetail {
    /** 登录人ID（接口调用时传入） */
    private Long loginUserID;
    /** 可查看的组织ID列表 */
    private List<String> organizationIdList;
    /** 统计开始日期 */
    private String transDateStart;
    /** 统计结束日期 */
    private String transDateEnd;
}
