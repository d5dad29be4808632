/*
 * MyBatis mapper behind a chance work-warning table. getChanceWorkWarnTable reads items for a
 * CompanyID. The remaining methods take a ChanceWorkWarnItemDto filter together with ChanceIDs,
 * mostly in numbered pairs of a Long count and a List<String> of values. Group One has only a
 * count, while groups Three and Seven each add a Copy variant of both the count and the list.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ChanceWorkWarnItemDto;
import com.brirador.entity.bcrm.ChanceWorkWarnItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChanceWorkWarnTableDao {

    /**
     * ChanceIDs is a single String in every method here, not a list, so the caller must build the
     * ids in the form the SQL reads.
     */
    List<ChanceWorkWarnItem> getChanceWorkWarnTable(@Param("CompanyID") Long CompanyID, @Param("ChanceIDs") String ChanceIDs);

    /**
     * This returns one ChanceWorkWarnItem: MyBatis gives null when no row matches and throws when
     * the query yields more than one row.
     */
    ChanceWorkWarnItem getWarnTable(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    Long getWarnTableCountOne(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    Long getWarnTableCountTwo(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    List<String> getWarnTableTwo(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    Long getWarnTableCountThree(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    /**
     * The Copy count and list take the same arguments as their plain counterparts and differ only
     * in the mapper statement they bind to.
     */
    Long getWarnTableCountThreeCopy(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    List<String> getWarnTableThree(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    List<String> getWarnTableThreeCopy(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    Long getWarnTableCountFour(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    List<String> getWarnTableFour(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    Long getWarnTableCountFife(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    List<String> getWarnTableFife(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    Long getWarnTableCountSix(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    List<String> getWarnTableSix(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    Long getWarnTableCountSeven(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    Long getWarnTableCountSevenCopy(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    List<String> getWarnTableSeven(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    List<String> getWarnTableSevenCopy(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    Long getWarnTableCountEight(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

    List<String> getWarnTableEight(@Param("params") ChanceWorkWarnItemDto params, @Param("ChanceIDs") String ChanceIDs);

}
