/*
 * Thin service over BcrmCustomerTrackDetailDao for customer tracking records: it inserts records,
 * runs filtered page queries and per-customer page queries, and returns the matching counts. The
 * filtered query and its count both read an enterprise system parameter through SystemRemoteHandle
 * for the session's enterprise. When that parameter is "3", they clear the tracker id and name on
 * the filter before calling the DAO. Use the same filter object for the count and the page call so
 * the total matches the rows.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmCustomerTrackDetailInter;
import com.brirador.dao.bcrm.BcrmCustomerTrackDetailDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerTrackDetail;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 客户追踪详情实现层
 *
 */
@Service
public class BcrmCustomerTrackDetailServiceImpl implements BcrmCustomerTrackDetailInter {
    @Autowired
    private BcrmCustomerTrackDetailDao bcrmCustomerTrackDetailDao;
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    /**
     * 新增机会跟踪信息
     *
     * @param trackDetail
     */
    @Override
    public void addTrackDetail(CustomerTrackDetail trackDetail) {
        bcrmCustomerTrackDetailDao.insert(trackDetail);
    }

    /**
     * 查询当前客户追踪详情总数
     *
     * @param trackDetail
     */
    public Long getTrackDetailByTrackPageCount(CustomerTrackDetail trackDetail) {
        // 特殊处理查询部门的条件不用传递 追踪人信息
        String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999l, (long) 1, SessionUtil.getEnterpriseId());
        // The comparison is case-insensitive, and a null parameter leaves the filter untouched.
        // Because the caller's object is mutated, the caller sees the tracker fields as null
        // afterwards.
        if ("3".equalsIgnoreCase(useOrg)) {
            trackDetail.setTrackUserId(null);
            trackDetail.setTrackUserName(null);
        }
        // The DAO count is widened to a Long so it fits the return type.
        return (long) bcrmCustomerTrackDetailDao.selectByTrackPageCount(trackDetail);
    }

    /**
     * 分页查询当前客户追踪信息
     *
     * @param trackDetail
     * @param pageInfo
     */
    @Override
    public List<CustomerTrackDetail> getTrackDetailByTrackPage(CustomerTrackDetail trackDetail, PageInfo pageInfo) {
        // 特殊处理查询部门的条件不用传递 追踪人信息
        String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999l, (long) 1, SessionUtil.getEnterpriseId());
        // This must apply the same rule as getTrackDetailByTrackPageCount, or the paged rows and
        // the reported total will disagree.
        if ("3".equalsIgnoreCase(useOrg)) {
            trackDetail.setTrackUserId(null);
            trackDetail.setTrackUserName(null);
        }
        return bcrmCustomerTrackDetailDao.selectByTrackPage(trackDetail, pageInfo);
    }

    /**
     * 查询全部追踪信息
     *
     * @throws Exception
     */
    public List<CustomerTrackDetail> getTrackDetailByIDPage(Long customerId, PageInfo pageInfo) throws Exception {
        // Pages all tracking records of one customer with no system-parameter filtering, unlike
        // getTrackDetailByTrackPage.
        return bcrmCustomerTrackDetailDao.selectByIDPage(customerId, pageInfo);
    }

    public Long getTrackDetailByIDPageCount(Long customerId) throws Exception {
        return (long) bcrmCustomerTrackDetailDao.selectByIDPageCount(customerId);
    }
}
