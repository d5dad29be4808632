/*
 * MyBatis mapper for the sales overview. Each method runs one query over the same
 * SalesOverviewParamVo, bound as params. It returns a single BigDecimal or Integer, or a list of
 * maps. No method takes another method's result as input, so callers may run them in any order.
 */
package com.brirador.dao.bcrm;

import com.brirador.vo.bcrm.SalesOverviewParamVo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface OverviewDao {

    BigDecimal queryContractTotalAmount(@Param("params") SalesOverviewParamVo dto);

    /**
     * Returns one map per row, keyed by column name with BigDecimal values, not a single total
     * like queryContractTotalAmount.
     */
    List<Map<String, BigDecimal>> queryContractAmountByClass(@Param("params") SalesOverviewParamVo dto);

    Integer queryTotal(@Param("params") SalesOverviewParamVo dto);

    List<Map<String, Integer>> queryTotalByClass(@Param("params") SalesOverviewParamVo dto);

    BigDecimal queryTargetAmount(@Param("params") SalesOverviewParamVo dto);

    BigDecimal queryCollectionPlanAmount(@Param("params") SalesOverviewParamVo dto);

    BigDecimal queryCollectionAmount(@Param("params") SalesOverviewParamVo dto);

    Integer queryCustomerNo(@Param("params") SalesOverviewParamVo dto);

    Integer queryContactNo(@Param("params") SalesOverviewParamVo dto);

    Integer queryTrackNo(@Param("params") SalesOverviewParamVo dto);

    Integer queryUnTrackNo(@Param("params") SalesOverviewParamVo dto);

    Integer queryUnPaidCustomerNo(@Param("params") SalesOverviewParamVo dto);

    List<Map<String, String>> queryPrediction(@Param("params") SalesOverviewParamVo dto);

    BigDecimal queryMaxDealAmount(@Param("params") SalesOverviewParamVo dto);

    /**
     * The only method with an extra argument: an Integer percent, bound as percent, along with
     * params.
     */
    BigDecimal queryMaxPredicAmount(@Param("params") SalesOverviewParamVo dto, @Param("percent") Integer percent);
}
