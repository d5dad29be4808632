/*
 * Wraps a list of ChanceDailyDto records under a single DailyDate held as a String, so its format
 * is whatever the caller puts in; neither field is checked or defaulted.
 */
package com.brirador.dto.bcrm;

import java.util.List;

public class ChanceDailyApiDto {
    //工作简报日
    private String DailyDate;
    //商机日报
    private List<ChanceDailyDto> ChanceDailyList;

    public String getDailyDate() {
        return DailyDate;
    }

    public void setDailyDate(String dailyDate) {
        DailyDate = dailyDate;
    }

    public List<ChanceDailyDto> getChanceDailyList() {
        return ChanceDailyList;
    }

    public void setChanceDailyList(List<ChanceDailyDto> chanceDailyList) {
        ChanceDailyList = chanceDailyList;
    }
}
