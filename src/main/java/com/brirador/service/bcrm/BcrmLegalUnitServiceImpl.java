/*
 * Services legal units, and each change is recorded. Paged queries load rows through the DAO, and
 * assemable then fills display labels and the name of the last editor. Add and update write
 * columns chosen per function through AutoColumnUtil. Update, review, stop and rename each insert
 * a BcrmLegalUnitRecord describing the change. selectByName checks that the name and credit code
 * are not already used by another unit before saving.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmLegalUnitServiceInter;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.core.util.TemporaryTableUtil;
import com.brirador.core.util.UpdateLogUtil;
import com.brirador.dao.bcrm.BcrmLegalUnitDao;
import com.brirador.dto.bcrm.BcrmLegalUnitDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmLegalUnit;
import com.brirador.entity.bcrm.BcrmLegalUnitRecord;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AutoColumnUtil;
import com.brirador.util.SessionUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmLegalUnitServiceImpl implements BcrmLegalUnitServiceInter {

	@Autowired
	public BcrmLegalUnitDao legalUnitDao;
	@Autowired
	public SystemRemoteHandle systemRemoteHandle;
	@Autowired
	public TemporaryTableUtil temporaryTableUtil;
	@Autowired
	private SysAutoColInter systemAutoColInter;

	/**
	 * Fills pageInfo with the total count and one page of labeled rows. queryDtos are extra filter
	 * columns passed through to the DAO.
	 */
	public void getLegalUnitByPage(BcrmLegalUnitDto legalUnitDto, PageInfo<BcrmLegalUnitDto> pageInfo,List<SysAutoColColumnDto> queryDtos) {
		if (legalUnitDto == null){
			legalUnitDto = new BcrmLegalUnitDto();
		}

		// The manage-user and legal-user filters are always cleared, so callers cannot filter on
		// them.
		legalUnitDto.setManageUserId(null);
        legalUnitDto.setLegalUserId(null);

		if(legalUnitDto.getCreateTime_end()!=null) {
			Date date = legalUnitDto.getCreateTime_end();
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			// Moves the end bound one day later, so an end day of the 10th is sent to the query as
			// the 11th.
			calendar.add(calendar.DATE,1);//结束时间加一天
			date = calendar.getTime();
			legalUnitDto.setCreateTime_end(date);
		}

		pageInfo.setTotalCount(legalUnitDao.selectByPageCount(legalUnitDto,queryDtos));
		pageInfo.setList(assemable(legalUnitDao.selectByPage(legalUnitDto,pageInfo,queryDtos)));
	}

	/**
	 * An empty or null input returns an empty list without any remote call. Otherwise, the
	 * enterprise id of the first row selects the parameter list used for every row.
	 */
	private List<BcrmLegalUnitDto> assemable(List<BcrmLegalUnitDto> temp){
		List<BcrmLegalUnitDto> result=new ArrayList<BcrmLegalUnitDto>();
		Long enterpriseId=0L;
		if(temp==null || temp.size()<=0) {
			return result;
		}else {
			enterpriseId = temp.get(0).getEnterpriseId();
		}
		List<SysParamValue> supplierTypeParams = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(10202701L, enterpriseId);

		for (BcrmLegalUnitDto legalUnit : temp) {

			//供应商备选
			if(legalUnit.getBusinessType()!=null) {
				legalUnit.setBusinessTypeName(getParamValueName(supplierTypeParams, legalUnit.getBusinessType()));
			}

			//获取这个法定单位最后一次修改记录
			BcrmLegalUnitRecord recordTop=legalUnitDao.getLegalUnitRecordTop(legalUnit.getId());
			if(recordTop!=null) legalUnit.setLastEditName(recordTop.getUpdateUserName());
			//进入期权市场
			if(legalUnit.getInMarket()!=null && legalUnit.getInMarket()==1) legalUnit.setInMarketName("否");
			if(legalUnit.getInMarket()!=null && legalUnit.getInMarket()==2) legalUnit.setInMarketName("是");
			//是否合并
			if(legalUnit.getIsMerge()!=null && "0".equals(legalUnit.getIsMerge())) legalUnit.setIsMergeName("否");
			if(legalUnit.getIsMerge()!=null && "1".equals(legalUnit.getIsMerge())) legalUnit.setIsMergeName("是");
			//是否启用
			if(legalUnit.getIsValid()!=null && "0".equals(legalUnit.getIsValid())) legalUnit.setIsValidName("否");
			if(legalUnit.getIsValid()!=null && "1".equals(legalUnit.getIsValid())) legalUnit.setIsValidName("是");
			if(legalUnit.getIsValid()!=null && "2".equals(legalUnit.getIsValid())) legalUnit.setIsValidName("停用");
			//审核状态
			if(legalUnit.getCheckStatus()!=null && legalUnit.getCheckStatus()==0) legalUnit.setCheckStatusName("未审核");
			if(legalUnit.getCheckStatus()!=null && legalUnit.getCheckStatus()==1) legalUnit.setCheckStatusName("已审核");
			//法定单位类型
			legalUnit.setLegalTypeName("");
			if(legalUnit.getLegalType()!=null && legalUnit.getLegalType()==1) legalUnit.setLegalTypeName("园区");
			if(legalUnit.getLegalType()!=null && legalUnit.getLegalType()==2) legalUnit.setLegalTypeName("咨询");
			if(legalUnit.getLegalType()!=null && legalUnit.getLegalType()==3) legalUnit.setLegalTypeName("供应商");
			if(legalUnit.getLegalType()!=null && legalUnit.getLegalType()==4) legalUnit.setLegalTypeName("物业");
			//是否启用
			legalUnit.setIsValidName("否");
			if(legalUnit.getIsValid()!=null && legalUnit.getIsValid()==1) legalUnit.setIsValidName("是");
			result.add(legalUnit);
		}

		return result;
	}

	/**
	 * 获取参数值名称
	 * @param params
	 * @param valueID
	 * @return
	 */
	public String getParamValueName(List<SysParamValue> params, String valueID){
		for (SysParamValue param : params) {
			if(valueID.equalsIgnoreCase(param.getParamValue()))
				return param.getParamValueName();
		}
		return null;
	}

	@Override
	public void addLegalUnit(BcrmLegalUnit legalUnit, RequestContent requestContent){
		// Column metadata is looked up by enterprise, the FunctionID from the request, and the
		// table name. AutoColumnUtil then runs the named mapper statement with those columns.
		List<Map<String, String>> columns = systemAutoColInter.getAddOrEditAutoCol(legalUnit.getEnterpriseId(), requestContent.getStringData("FunctionID"), "BCRM_Legal_Unit");
		legalUnit.setCreateTime(new Date());
		legalUnit.setCreateUserId(SessionUtil.getUserId().toString());
		AutoColumnUtil.insertOrUpdateExe(legalUnit,columns,requestContent,"com.brirador.dao.bcrm.BcrmLegalUnitDao.insert");
	}

	@Override
	public void deleteLegalUnit(Long id) {
		legalUnitDao.deleteById(id);
	}

	@Override
	public void updateLegalUnit(BcrmLegalUnitDto legalUnit, JSONObject orign, RequestContent requestContent) {
		List<Map<String, String>> columns = systemAutoColInter.getAddOrEditAutoCol(legalUnit.getEnterpriseId(), requestContent.getStringData("FunctionID"), "bcrm_legalunit");
		StringBuilder remark=new StringBuilder("");
		// The stored row is read before the update runs, so the change log compares the old data
		// with orign.
		BcrmLegalUnitDto lg=getLegalUnitById(legalUnit.getId());

		//记录修改信息
		try {
			String updateLog= UpdateLogUtil.UpdateLogJson(lg, orign,legalUnit.getEnterpriseId());
			remark.append(updateLog);
		} catch (Exception e) {
			// If building the change log fails, the error is printed and remark stays empty, which
			// skips the record below.
			e.printStackTrace();
		}

		// A change record is written, and checkLegalUnit2 is called, only when the log has text.
		// Saving with no detected changes writes neither.
		if(!("".equals(remark.toString())) || remark==null) {
			BcrmLegalUnitRecord lr= new BcrmLegalUnitRecord();
			lr.setLegalUnitId(legalUnit.getId());
			lr.setUpdateUserId(SessionUtil.getUserId().toString());
			lr.setUpdateUserName("");
			lr.setUpdateDate(new Date());
			lr.setRemark(remark.toString());
			legalUnitDao.instertRecord(lr);
			legalUnitDao.checkLegalUnit2(legalUnit.getId());
		}

		AutoColumnUtil.insertOrUpdateExe(legalUnit,columns,requestContent,"com.brirador.dao.bcrm.BcrmLegalUnitDao.update");

	}

	@Override
	public BcrmLegalUnitDto getLegalUnitById(Long id) {
		BcrmLegalUnitDto l=legalUnitDao.selectById(id);
		return l;
	}

	@Override
	public void deleteLegalUnitByIds(List<Long> ids) {
		legalUnitDao.deleteByIds(ids);
	}

	@Override
	public void checkLegalUnit(Long id,Integer checkstatus,String remark) {
		BcrmLegalUnit legalUnit=new BcrmLegalUnit();
		BcrmLegalUnitRecord  lr=new BcrmLegalUnitRecord();
		legalUnit.setId(id);
		legalUnit.setCheckStatus(checkstatus);
		//审核成功后自动生效
		legalUnit.setCheckUserId(SessionUtil.getUserId());
		legalUnit.setCheckDate(new Date());
		// A status of 3 is treated as returned, and its remark includes the given reason. Any
		// other status is treated as approved: it sets isValid to 1 and the remark to 审核通过.
		if(checkstatus==3) {
			lr.setRemark("审核退回，退回理由："+remark);
		}else {
			legalUnit.setIsValid(1);
			lr.setRemark("审核通过");
		}
		lr.setLegalUnitId(id);
		lr.setUpdateUserId(SessionUtil.getUserId().toString());
		lr.setUpdateUserName("");
		lr.setUpdateDate(new Date());
		// The audit record is inserted before the unit row is updated.
		legalUnitDao.instertRecord(lr);
		legalUnitDao.update(legalUnit);
	}

	@Override
	public Long getgetLegalUnitRecordCount(Long id) {
		// The count is taken by loading page 1 with a page size of Integer.MAX_VALUE and measuring
		// the list, so every record is fetched.
		PageInfo<BcrmLegalUnitRecord> pageInfo=new PageInfo<BcrmLegalUnitRecord>();
		pageInfo.setPageNum(1L);
		pageInfo.setPageSize(new Long(Integer.MAX_VALUE));
		List<BcrmLegalUnitRecord> list=getLegalUnitRecordByList(id, pageInfo);
		return new Long(list.size());
	}

	public List<BcrmLegalUnitRecord> getLegalUnitRecordByPage(Long id, PageInfo<BcrmLegalUnitRecord> pageInfo) {
		// Like getLegalUnitRecordByList, but each record's updater name is filled in.
		return initParam1(getLegalUnitRecordByList(id, pageInfo));
	}

	public List<BcrmLegalUnitRecord> getLegalUnitRecordByList(Long id, PageInfo<BcrmLegalUnitRecord> pageInfo){
		return legalUnitDao.getLegalUnitRecordByList(id, pageInfo);
	}
	
	private List<BcrmLegalUnitRecord> initParam1(List<BcrmLegalUnitRecord> list){
		for (int i = 0; i < list.size(); i++) {
			// Records without an updater id are skipped. Other ids are parsed as Long, so a
			// non-numeric id throws, and each lookup is a separate remote call.
			if(list.get(i).getUpdateUserId()!=null)
			list.get(i).setUpdateUserName(systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(Long.valueOf(list.get(i).getUpdateUserId())));
		}
		 return list;
	}

	public Message selectByName(BcrmLegalUnit legalUnit) {
		Message msg = new Message();
		// A null unit returns a Message with no error, which the caller reads as passing.
		if (legalUnit == null)
			return msg;
		List<BcrmLegalUnitDto> lu = legalUnitDao.selectByName(legalUnit.getName(), legalUnit.getEnterpriseId());
		for (BcrmLegalUnitDto p : lu) {
			// Matches ignore case, and a unit with the same id is not counted. For a new unit with
			// a null id, any row with the same name counts as a duplicate. The first clash found
			// is returned, and a name clash is reported before any code clash.
			if (p.getName().equalsIgnoreCase(legalUnit.getName()) && !(p.getId()).equals(legalUnit.getId())) {
				msg.setErrMessage("法定单位名称已存在");
				return msg;
			}
		}

		// The credit-code check runs only when a non-empty code is given.
		if(legalUnit.getBusinessCode()!=null && !"".equals(legalUnit.getBusinessCode())) {
			List<BcrmLegalUnitDto> lu1 = legalUnitDao.selectByBusinessCode(legalUnit.getBusinessCode(),legalUnit.getEnterpriseId());
			for (BcrmLegalUnitDto p : lu1) {
				if (p.getBusinessCode().equalsIgnoreCase(legalUnit.getBusinessCode()) && !(p.getId()).equals(legalUnit.getId())) {
					msg.setErrMessage("统一社会信用代码已存在");
					return msg;
				}
			}
		}

		return msg;
	}

	/**
	 * 停用法定单位，并记录操作
	 */
	public void stopLegalUnit(Long id) {
		// The "停用" record is inserted before the unit is stopped.
		BcrmLegalUnitRecord  lr=new BcrmLegalUnitRecord();
		lr.setRemark("停用");
		lr.setLegalUnitId(id);
		lr.setUpdateUserId(SessionUtil.getUserId().toString());
		lr.setUpdateUserName("");
		lr.setUpdateDate(new Date());
		legalUnitDao.instertRecord(lr);
		legalUnitDao.stopLegalUnit(id);
	};

	/**
	 * 重命名法定单位
	 */
	public void renameLegalUnit(BcrmLegalUnitDto legalUnit,String oldname) {
		// The rename runs first. The record then keeps the old name passed in and the new name
		// from the DTO.
		legalUnitDao.renameLegalUnit(legalUnit);
		BcrmLegalUnitRecord  lr=new BcrmLegalUnitRecord();
		lr.setRemark("更名前："+oldname+"、更名后："+legalUnit.getName());
		lr.setLegalUnitId(legalUnit.getId());
		lr.setUpdateUserId(SessionUtil.getUserId().toString());
		lr.setUpdateUserName("");
		lr.setUpdateDate(new Date());
		legalUnitDao.instertRecord(lr);
	};

}
