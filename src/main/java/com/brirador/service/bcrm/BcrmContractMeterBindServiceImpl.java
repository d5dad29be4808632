/*
 * Stores and reads contract meter bindings. Adding inserts the record and returns it inside a
 * Message, the paged query fills the caller's list and total, and the lookup by primary key passes
 * a found record through assemble to turn its isWork code into display text.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmContractMeterBindInter;
import com.brirador.dao.bcrm.BcrmContractMeterBindDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmContractMeterBind;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BcrmContractMeterBindServiceImpl implements BcrmContractMeterBindInter{
	
	@Resource
	private BcrmContractMeterBindDao meterBindDao;

	/**
	 * The record is placed in the Message as it stands after the insert.
	 */
	public Message addContractMeterBind(BcrmContractMeterBind record, RequestContent requestContent) {
		Message msg = new Message();
		meterBindDao.insert(record);
		msg.setObj(record);
		return msg;
	}

	public void selectContractMeterBindByPage(BcrmContractMeterBind param,
			PageInfo<BcrmContractMeterBind> page) {
		page.setList(meterBindDao.selectContractMeterBindByPage(param, page));
		page.setTotalCount(meterBindDao.selectCountContractMeterBindByPage(param));
	}

	public BcrmContractMeterBind getMeterBindById(Long id) {
		BcrmContractMeterBind result = meterBindDao.selectByPrimaryKey(id);
		if(null != result){
			result = this.assemble(result);
		}
		return result;
	}
	
	/**
	 * Changes isWork on the given object in place: "0" becomes the disabled text, "1" the
	 * available text, and any other value stays unchanged.
	 */
	public BcrmContractMeterBind assemble(BcrmContractMeterBind res){
		switch (res.getIsWork()) {
		case "0":
			res.setIsWork("停用");
			break;
		case "1":
			res.setIsWork("可用");
		default:
			break;
		}
		return res;
	}

}
