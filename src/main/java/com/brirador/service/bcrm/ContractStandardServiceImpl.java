/*
 * Spring service for assessment standards and their items, backed by ContractStandardDao, plus a
 * receivables bill lookup through BcrmReceivablesDao. Each paged query resets the caller's
 * PageInfo, fills its list from a DAO page query and its total from a separate count query.
 * Standard rows get a display status name where status 0 maps to 启用 and every other value,
 * including null, maps to 停用. standardAddOrEdit enforces unique standard names, then inserts or
 * updates the standard and its items, stamping audit fields with the session user id and a user
 * name fetched remotely.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ContractStandardInter;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dao.bcrm.ContractStandardDao;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.bcrm.ContractStandardDto;
import com.brirador.dto.bcrm.ContractStandardItemDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractStandardItem;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContractStandardServiceImpl implements ContractStandardInter {
	@Autowired
	private ContractStandardDao contractStandardDao;
	@Autowired
	private BcrmReceivablesDao contractReceivablesDao;
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;

	@Override
	public PageInfo getContractStandardByPage(ContractStandardDto params, PageInfo pageInfo) {
		// Delegates to getContractStandardByList, which overrides whatever page size the caller
		// set with 10.
		return getContractStandardByList(params, pageInfo);
	}

	@Override
	public PageInfo getItemByStandardID(Long id, PageInfo pageInfo) {
		return getItemListBySID(id, pageInfo);
	}

	@Override
	public PageInfo getItemListBySID(Long id, PageInfo pageInfo) {

		// The list and total are cleared first, so if a DAO call throws, the caller's PageInfo
		// does not keep results from an earlier query.
		pageInfo.setList(new ArrayList<>());
		pageInfo.setTotalCount(0L);
		List<ContractStandardItemDto> temp = null;
		Long count = 0L;

		temp = contractStandardDao.selectItemBySID(id, pageInfo);
		// The count covers every item of the standard, while the list is only the current page, so
		// the total can exceed the list size.
		count = contractStandardDao.selectItemCountBySID(id);

		pageInfo.setTotalCount(count);
		pageInfo.setList(temp);

		return pageInfo;

	}

	@Override
	public PageInfo getReceivablesBillListBySID(Long id, PageInfo pageInfo) {
		pageInfo.setList(new ArrayList<>());
		pageInfo.setTotalCount(0L);
		List<BcrmReceivablesDto> temp = null;
		Long count = 0L;

		temp = contractReceivablesDao.selectReceivablesBillBySid(id, pageInfo);
		count = contractReceivablesDao.selectReceivablesBillCountBySid(id);

		pageInfo.setTotalCount(count);
		pageInfo.setList(temp);

		return pageInfo;

	}

	@Override
	public PageInfo getContractStandardByList(ContractStandardDto params, PageInfo pageInfo) {
		pageInfo.setList(new ArrayList<>());
		pageInfo.setTotalCount(0L);
		// Page size is forced to 10 before the DAO reads pageInfo, so every caller gets pages of
		// 10.
		pageInfo.setPageSize(new Long(10));
		List<ContractStandardDto> temp = null;
		Long count = 0L;

		// Rows pass through assemable so each one carries its status display name before being
		// stored in the page.
		temp = assemable(contractStandardDao.selectContractStandardByPage(params, pageInfo, null));
		count = contractStandardDao.selectContractStandardCountByPage(params, null);

		pageInfo.setTotalCount(count);
		pageInfo.setList(temp);

		return pageInfo;
	}

	@Override
	public ContractStandardDto getStandardByID(ContractStandardDto params) {
		ContractStandardDto result = contractStandardDao.selectByID(params.getID());
		if (null != result) {
			// Status 0 is the only code that gives 启用. Status 3, any other value and null all give
			// 停用.
			if (result.getStandardStatus() != null) {
				if (result.getStandardStatus().intValue() == 0) {
					result.setStandardStatusName("启用");
				} else if (result.getStandardStatus().intValue() == 3) {
					result.setStandardStatusName("停用");
				} else {
					result.setStandardStatusName("停用");
				}
			} else {
				result.setStandardStatusName("停用");
			}
			return result;
		}
		return null;
	}

	@Override
	public Message delItemByID(Long id) {

		Message msg = new Message();
		// A null id returns a Message carrying error text instead of calling the DAO. A successful
		// delete returns an empty Message.
		if (id != null) {
			contractStandardDao.deleteItemByID(id);
		} else {
			msg.setErrMessage("未获取到考核条目id");
		}
		return msg;
	}

	@Override
	public Message delStandardByID(Long id) {

		Message msg = new Message();
		if (id != null) {
			contractStandardDao.deleteStandardByID(id);
		} else {
			msg.setErrMessage("未获取到考核标准id");
		}
		return msg;
	}

	public Message standardAddOrEdit(ContractStandardDto params) {

		Long localUserId = SessionUtil.getUserId();
		String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
		// A name match is a conflict when creating, or when it belongs to another record. Editing
		// standard 5 under its own name finds ID 5 and passes, while a name held by standard 7 is
		// rejected.
		ContractStandardDto isExist = contractStandardDao.selectAllName(params.getStandardName());
		Message msg = new Message();
		if (isExist != null) {
			if (params.getID() == null) {
				msg.setErrMessage("考核标准名称已存在！");
				return msg;
			} else {
				if (!isExist.getID().equals(params.getID())) {
					msg.setErrMessage("考核标准名称已存在！");
					return msg;
				}
			}
		}

		// Items read params.getID() after the insert, so they get a parent id only if the insert
		// writes the generated key back into params.
		if (params.getID() == null) {
			if (params.getStandardName() == null) {
				msg.setErrMessage("插入失败！");
				return msg;
			}
			params.setDelState(0);
			params.setCreateDateTime(new Date());
			params.setCreateUserID(localUserId);
			params.setCreateUserName(localUserName);
			contractStandardDao.insert(params);
			if (params.getContractStandardItem() != null) {
				for (ContractStandardItem charge : params.getContractStandardItem()) {
					// New items without standardLow are silently skipped rather than rejected.
					if (charge.getStandardLow() != null) {
						charge.setStandardID(params.getID());
						charge.setDelState(0);
						charge.setCreateDateTime(new Date());
						charge.setCreateUserID(localUserId);
						charge.setCreateUserName(localUserName);
						contractStandardDao.insertItem(charge);
					}
				}
			}
		} else {
			params.setUpdateDateTime(new Date());
			params.setUpdateUserID(localUserId);
			params.setUpdateUserName(localUserName);
			contractStandardDao.update(params);
			if (params.getContractStandardItem() != null) {
				for (ContractStandardItem charge : params.getContractStandardItem()) {
					// Items without an ID are inserted only if standardLow is set. Items with an
					// ID are always updated. Items missing from the submitted list are left
					// untouched.
					if (charge.getID() == null) {// 插入考核条目
						if (charge.getStandardLow() != null) {
							charge.setStandardID(params.getID());
							charge.setDelState(0);
							charge.setCreateDateTime(new Date());
							charge.setCreateUserID(localUserId);
							charge.setCreateUserName(localUserName);
							contractStandardDao.insertItem(charge);
						}

					} else {
						charge.setUpdateDateTime(new Date());
						charge.setUpdateUserID(localUserId);
						charge.setUpdateUserName(localUserName);
						contractStandardDao.updateItem(charge);
					}
				}
			}
		}
		return msg;
	}

	/**
	 * Sets the status name on each dto in place and copies the same objects into a new list. An
	 * empty input yields an empty list.
	 */
	private List<ContractStandardDto> assemable(List<ContractStandardDto> temp) {
		List<ContractStandardDto> result = new ArrayList<>();

		for (ContractStandardDto dto : temp) {
			if (dto.getStandardStatus() != null) {
				if (dto.getStandardStatus().intValue() == 0) {
					dto.setStandardStatusName("启用");
				} else if (dto.getStandardStatus().intValue() == 3) {
					dto.setStandardStatusName("停用");
				} else {
					dto.setStandardStatusName("停用");
				}
			} else {
				dto.setStandardStatusName("停用");
			}
			result.add(dto);
		}

		return result;
	}
}
