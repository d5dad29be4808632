/*
 * Saves collection orders for one collection plan and reads a plan together with its orders. A
 * save first deletes the orders named in a string of IDs, then inserts or updates each order in
 * the list, then updates the plan's image file ID. A read loads the plan and attaches its order
 * list.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmCollectionOrderInter;
import com.brirador.dao.bcrm.BcrmCollectionOrderDao;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.entity.bcrm.BcrmCollectionOrder;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service 
public class BcrmCollectionOrderServiceImpl implements BcrmCollectionOrderInter {
	@Autowired
	private BcrmCollectionPlanDao contractCollectionPlanDao;


	@Autowired
	private BcrmCollectionOrderDao contractCollectionOrderDao;
	
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;
	
	// 新增收款实体，修改收款计划
	public Message addContractCollectionOrder(BcrmCollectionPlanDto record) {
				// The returned Message carries an error only when the plan ID is missing, and then
				// nothing is written; on success it comes back with no error set.
				Message msg = new Message();
				if (record.getId()== null) {
					msg.setErrMessage("款项id不能为空！");
					return msg;
				}
				// Deletes, inserts and updates are all stamped with the session user, not a user
				// taken from the record.
				Long localUserId = SessionUtil.getUserId();
				String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);

				
				if (record.getToDelCollectionOrderId() != null && StringUtil.isNotBlank(record.getToDelCollectionOrderId())) {
					// The ID string is parsed by StringUtil.getLongList, and these deletes run
					// before the inserts and updates below.
					List<Long> ids = StringUtil.getLongList(record.getToDelCollectionOrderId());
					contractCollectionOrderDao.deleteCollectionOrderByIds(ids,
							localUserId, localUserName);
				}


					if (record.getOrderList()!=null&&!record.getOrderList().isEmpty()) {
						for(BcrmCollectionOrder order:record.getOrderList()){
							// A null or 0 ID marks a new order, which gets create fields, DelState
							// 0 and the record's enterprise ID; any other ID is updated with
							// update fields only.
							if (order.getId()==null||order.getId()==0) {
								order.setCreateDateTime(new Date());
								order.setCreateUserId(localUserId);
								order.setCreateUserName(localUserName);
								order.setDelState(0);
								order.setEnterpriseId(record.getEnterpriseId());
								contractCollectionOrderDao.insert(order);
								
							} else {
								order.setUpdateDateTime(new Date());
								order.setUpdateUserId(localUserId);
								order.setUpdateUserName(localUserName);
								contractCollectionOrderDao.update(order);
							}
						}
		         }
				
				//更新款项附件信息
				if (record.getImageFileId() != null) {
					// Keyed by the record's ID; skipped when no image file ID is sent.
					contractCollectionOrderDao.updateImageFileId(record.getImageFileId(), record.getId());
				}
				
				return msg;
	}
	
	public BcrmCollectionPlanDto getContractCollectionPlanById(Long shouldId) {
		// The plan ID must exist, since the plan result is used without a null check to attach its
		// orders.
		BcrmCollectionPlanDto collection=contractCollectionPlanDao.selectByCollectionPlanIdForOrder(shouldId);
		List<BcrmCollectionOrder> orderList=contractCollectionOrderDao.selectOrderByCollectionPlanId(shouldId);
		collection.setOrderList(orderList);
		return collection;
	}

	
	
}
