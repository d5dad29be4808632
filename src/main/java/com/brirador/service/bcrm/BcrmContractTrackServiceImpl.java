/*
 * Reads and adds contract follow-up records. The paged query labels each record's trackMode before
 * storing the list and a separately counted total in the caller's PageInfo; the newest-record
 * lookup and the insert pass straight to the DAO, and the insert returns its parameter inside a
 * Message.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmContractTrackServiceInter;
import com.brirador.dao.bcrm.BcrmContractTrackInfoDao;
import com.brirador.dto.bcrm.BcrmContractTrackInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.pojo.common.Message;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmContractTrackServiceImpl implements BcrmContractTrackServiceInter{
	
	private static final Logger log = LoggerFactory.getLogger(BcrmContractTrackServiceImpl.class);
	
	@Autowired
	private BcrmContractTrackInfoDao trackInfoDao;

	public void selectContractTrackInfoByPage(BcrmContractTrackInfoDto param, PageInfo<BcrmContractTrackInfoDto> page) {
		List<BcrmContractTrackInfoDto> trackList = trackInfoDao.selectContractTrackInfoByPage(param, page);
		for (BcrmContractTrackInfoDto track : trackList) {
			if(track.getTrackMode()!=null){
				// trackMode 1 gets the not-renewed label and any other non-null value the renewed
				// label, so 0 and 2 are both treated as renewed; a null mode leaves the name
				// unset.
				if (track.getTrackMode() == 1) {
					track.setTrackModeName("不续签");
				}else {
					track.setTrackModeName("已续签");
				}
			}
		}
		page.setList(trackList);
		// The total uses the same filter but its own query, so it counts all matches rather than
		// the size of this page.
		page.setTotalCount(trackInfoDao.selectCountContractTrackInfoByPage(param));
	}

	public BcrmContractTrackInfoDto getNewestTrackInfo(Long contractId) {
		return trackInfoDao.selectNewestTrackInfoByContractId(contractId);
	}

	public Message addContractTrackInfo(BcrmContractTrackInfoDto param) {
		Message msg = new Message();
		trackInfoDao.insert(param);
		msg.setObj(param);
		return msg;
	}

}
