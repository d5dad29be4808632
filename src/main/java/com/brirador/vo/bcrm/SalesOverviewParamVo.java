package com.brirador.vo.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 销售概览查询参数: 统计起止日期
 */
@Data
public class SalesOverviewParamVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 开始日期 */
    @JSONField(format = "yyyy-MM-dd")
    private Date startDate;

    /** 结束日期 */
    @JSONField(format = "yyyy-MM-dd")
    private Date endDate;
}
