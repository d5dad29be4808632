/*
 * Declares the customer chance track service: paged search and count of tracks, and track create,
 * read, update and delete. For each track it also lists and adds log entries and comments by track
 * id.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerChanceTrackLogReturnDto;
import com.brirador.dto.bcrm.CustomerChanceTrackReturnDto;
import com.brirador.dto.bcrm.CustomerChanceTrackSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChanceTrack;
import com.brirador.entity.bcrm.CustomerChanceTrackComment;
import com.brirador.entity.bcrm.CustomerChanceTrackDetail;

import java.util.List;

public interface CustomerChanceTrackServiceInter {

	List<CustomerChanceTrackReturnDto> getCustomerChanceTrackByPage(CustomerChanceTrackSearchDto fieldListSearchDto, PageInfo pageInfo);

	Long getCount(CustomerChanceTrackSearchDto fieldListSearchDto);

	void addCustomerChanceTrack(CustomerChanceTrack fieldList);
	
	void deleteCustomerChanceTrack(Long pkId);
	
	void updateCustomerChanceTrack(CustomerChanceTrack CustomerChanceTrack);

	CustomerChanceTrackReturnDto getCustomerChanceTrackById(Long pkId);
	
	CustomerChanceTrackDetail getTrackDetailById(Long changeById);

	void deleteCustomerChanceTrackByIds(List<Long> pkIdList);

	List<CustomerChanceTrackLogReturnDto> getCustomerChanceTrackLogByTrackId(Long pkCustomerChanceTrackId);

	List<CustomerChanceTrackComment> getTrackCommentByTrackId(Long pkCustomerChanceTrackId);

	/**
	 * Adds a log entry from a CustomerChanceTrackDetail, the same type getTrackDetailById returns,
	 * while logs are read back as CustomerChanceTrackLogReturnDto.
	 */
	void addCustomerChanceTrackLog(CustomerChanceTrackDetail comment);

	void addCustomerChanceTrackComment(CustomerChanceTrackComment logComment);
}
