package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.ContractReceivablesConfirm;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * 合同收款确认（结算单）DTO: the settlement period as entered and the detail rows sent with it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractReceivablesConfirmDto extends ContractReceivablesConfirm {

    /**
     * Without a fixed version Java computes one from the class shape, so adding a field would
     * reject instances serialized before.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 核算开始时间 (copied to calcStartDate on add)
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date startDate;

    /**
     * 核算结束时间 (copied to calcEndDate on add)
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date endDate;

    /**
     * 结算单明细; the first entry carries the detail rows and the ids to delete
     */
    private List<ContractReceivablesConfirmDetailDto> receivablesConfirmDetailDtoList;
}
