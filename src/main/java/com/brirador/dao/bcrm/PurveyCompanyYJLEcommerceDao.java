/*
 * Declares a MyBatis mapper reading goods prices and history. Every method takes bpmTableName as a
 * string, and the history page and count share the same id and table arguments.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.PurveyCompanyEcommerceHistoryDto;
import com.brirador.dto.bcrm.PurveyCompanyGoodsDto;
import com.brirador.dto.bcrm.PurveyCompanyGoodsSearchDto;
import com.brirador.dto.common.PageInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 电商平台
 */
public interface PurveyCompanyYJLEcommerceDao {

    /**
     * Returns a single DTO, so more than one row for a task makes MyBatis throw.
     */
    PurveyCompanyGoodsSearchDto selectGoodsPriceByTaskID(@Param("taskID") Integer taskID, @Param("bpmTableName") String bpmTableName);

    List<PurveyCompanyGoodsDto> selectGoodsPriceDetailByTaskID(@Param("taskID") Integer taskID, @Param("bpmTableName") String bpmTableName);

    List<PurveyCompanyEcommerceHistoryDto> selectHistoryByPage(@Param("id") Long id, @Param("page") PageInfo page, @Param("bpmTableName") String bpmTableName);

    Long selectHistoryCount(@Param("id") Long id, @Param("bpmTableName") String bpmTableName);
}
