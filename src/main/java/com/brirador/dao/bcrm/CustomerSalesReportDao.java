/*
 * MyBatis mapper for the home-page report grids: the front performance table, the three market
 * weekly lists (bid, follow-up and newly added) and the project–contract analysis. Each report has
 * two methods. One returns a Long count and the other returns the rows. Both take the same filter,
 * bound as "params", and the row method also takes a PageInfo bound as "pageInfo". The weekly and
 * analysis queries also take depIDs as a single String, not a list.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceBackAnalysis;
import com.brirador.entity.bcrm.ChanceMarketWeekly;
import com.brirador.entity.bcrm.CustomerSalesReportFrontPerformance;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public  interface CustomerSalesReportDao {

    //首页（前期业绩表）
    Long selectFrontPerformanceByPageCount(@Param("params") CustomerSalesReportFrontPerformance customerSalesReportFrontPerformance);

    List<CustomerSalesReportFrontPerformance> selectFrontPerformanceByPage(@Param("params") CustomerSalesReportFrontPerformance customerSalesReportFrontPerformance, @Param("pageInfo") PageInfo page);

    //首页（市场跟踪周报）
    //投标
    Long selectMarketWeeklyByPageCountBid(@Param("params") ChanceMarketWeekly chanceMarketWeekly, @Param("depIDs") String depIDs);

    /**
     * Pass the same filter and depIDs as in the matching count call, so the total and the page
     * come from the same filter.
     */
    List<ChanceMarketWeekly> selectMarketWeeklyByPageBid(@Param("params") ChanceMarketWeekly chanceMarketWeekly, @Param("pageInfo") PageInfo page, @Param("depIDs") String depIDs);

    //跟进中
    Long selectMarketWeeklyByPageCountFollow(@Param("params") ChanceMarketWeekly chanceMarketWeekly, @Param("depIDs") String depIDs);

    List<ChanceMarketWeekly> selectMarketWeeklyByPageFollow(@Param("params") ChanceMarketWeekly chanceMarketWeekly, @Param("pageInfo") PageInfo page, @Param("depIDs") String depIDs);

    //新增项目跟进
    Long selectMarketWeeklyByPageCountNewly(@Param("params") ChanceMarketWeekly chanceMarketWeekly, @Param("depIDs") String depIDs);

    List<ChanceMarketWeekly> selectMarketWeeklyByPageNewly(@Param("params") ChanceMarketWeekly chanceMarketWeekly, @Param("pageInfo") PageInfo page, @Param("depIDs") String depIDs);

    //首页（项目合同关联分析）
    Long selectBackAnalysisByPageCount(@Param("params") ChanceBackAnalysis chanceBackAnalysis, @Param("depIDs") String depIDs);

    List<ChanceBackAnalysis> selectBackAnalysisByPage(@Param("params") ChanceBackAnalysis chanceBackAnalysis, @Param("pageInfo") PageInfo page, @Param("depIDs") String depIDs);


}
