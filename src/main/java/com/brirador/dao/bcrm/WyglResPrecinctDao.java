/*
 * Declares a MyBatis mapper that inserts and updates a WyglResPrecinct community record.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.WyglResPrecinct;

public interface WyglResPrecinctDao {

    void insertCommunity(WyglResPrecinct agent);

    void updateCommunity(WyglResPrecinct wyglResPrecinct);
}
