/*
 * Extends ChanceDailyDto with a list of ChanceDailyDetail rows, so one daily record travels
 * together with its detail lines; the list stays null until set.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ChanceDailyDetail;

import java.util.List;

public class ChanceDailyAndDetailDto extends ChanceDailyDto {

    //商机日报明细
    private List<ChanceDailyDetail> ChanceDailyDetailList;

    public List<ChanceDailyDetail> getChanceDailyDetailList() {
        return ChanceDailyDetailList;
    }

    public void setChanceDailyDetailList(List<ChanceDailyDetail> chanceDailyDetailList) {
        ChanceDailyDetailList = chanceDailyDetailList;
    }
}
