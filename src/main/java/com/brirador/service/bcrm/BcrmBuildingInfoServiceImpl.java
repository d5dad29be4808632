/*
 * Copies externally supplied property records (precinct, building, stairwell, floor and room
 * levels) into house rows, and for rooms into room-info rows as well. A mapping table keyed by the
 * external ID decides between insert and update. saveBuildingInfo walks the list in order, and
 * setParentInfo links each non-precinct record to an already mapped parent to build its ancestor
 * path, sort string and full name. The mapping row is written only after the house row, so a
 * parent must come earlier in the list or have been synced by an earlier call.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmBuildingInfoServiceInter;
import com.brirador.dao.bcrm.CrmHouseInfoComparedDao;
import com.brirador.dao.bcrm.CrmHouseInfoDao;
import com.brirador.dao.bcrm.CrmRoomInfoDao;
import com.brirador.dto.bcrm.BcrmBuildingInfoDto;
import com.brirador.entity.bcrm.CRMHouseInfo;
import com.brirador.entity.bcrm.CrmHouseInfoCompared;
import com.brirador.entity.bcrm.CrmRoomInfo;
import com.brirador.exception.BusinessException;
import com.brirador.util.DateUtil;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmBuildingInfoServiceImpl implements
		BcrmBuildingInfoServiceInter {

	@Autowired
	private CrmHouseInfoDao crmHouseInfoDao;

	@Autowired
	private CrmRoomInfoDao crmRoomInfoDao;

	@Autowired
	private CrmHouseInfoComparedDao crmHouseInfoComparedDao;

	@Override
	public void saveBuildingInfo(List<BcrmBuildingInfoDto> list) {
		// A null or empty list writes nothing.
		if (list == null || list.size() == 0)
			return;

		// Records whose resKind is not "1" to "5" get no house or room write, but still reach the
		// mapping step at the bottom of the loop.
		for (BcrmBuildingInfoDto buildingInfoDto : list) {
			// 根据ID判断是否存在对照关系
			CrmHouseInfoCompared compared = crmHouseInfoComparedDao
					.selectByCommunityID(buildingInfoDto.getId());
			// 创建新的房产信息实体
			CRMHouseInfo entity = new CRMHouseInfo();
			entity.setResName(buildingInfoDto.getName());
			entity.setPeriodsName(buildingInfoDto.getPeriodsName());
			entity.setHouseShortName(buildingInfoDto.getName());
			if (buildingInfoDto.getDeliverDate() != null
					&& buildingInfoDto.getDeliverDate().trim().length() > 0)
				entity.setDeliverDate(DateUtil.parseDate(
						buildingInfoDto.getDeliverDate(), "yyyy-MM-dd"));
			// new Byte(String) throws NumberFormatException when the state's text is not a whole
			// number from -128 to 127.
			if (buildingInfoDto.getDeliverState() != null)
				entity.setIsHandOver(new Byte(buildingInfoDto.getDeliverState()
						.toString()));
			// 对1小区 2楼栋信息 3楼道信息 4层信息 5房间信息进行判断
			if ("1".equals(buildingInfoDto.getResKind())) {
				entity.setResKind("1");
				// A precinct is a tree root, so its parent is 0 and its ancestor path is "|0|".
				// Child paths are built from this value in setParentInfo.
				entity.setParentID(0l);
				entity.setResIcon("precinct.gif");
				entity.setAncestorID("|" + 0 + "|");
				entity.setDepartmentID("0");
				// The order ID is requested per kind, so each level has its own sequence. The
				// padded sort string is built from it straight away, because a precinct has no
				// parent prefix.
				entity.setOrderID(crmHouseInfoDao.selectMaxOrderId("1"));
				String orderStr = formatOrderStr(entity.getOrderID());
				entity.setOrderStr(orderStr);
				if (buildingInfoDto.getProjectKind() != null)
					entity.setProjectKind(new Byte(buildingInfoDto
							.getProjectKind().toString()));
				// A precinct's full name is just its own name. Lower levels build theirs in
				// setParentInfo as the parent's name, "|", then their own name.
				entity.setHouseName(buildingInfoDto.getName());
				entity.setPinyin(StringUtil.getPinYin(buildingInfoDto.getName()));
				entity.setPy(StringUtil.getPinYinFirstLetter(buildingInfoDto
						.getName()));
				entity.setLastUpdateDateTime(new Date());
				entity.setResComment("");
				if (compared == null)
					crmHouseInfoDao.insertHouse(entity);
				else {
					// On update the house ID comes from the existing mapping, so the same row is
					// overwritten instead of a new one being added.
					entity.setID(compared.getHouseID());
					crmHouseInfoDao.updateHouse(entity);
				}
			} else if ("2".equals(buildingInfoDto.getResKind())) {
				entity.setResKind("2");
				Integer orderId = crmHouseInfoDao.selectMaxOrderId("2");
				entity.setResIcon("blocking.gif");
				entity.setOrderID(orderId);
				// 设置上级信息
				setParentInfo(entity, buildingInfoDto);
				entity.setLastUpdateDateTime(new Date());
				entity.setResComment("");
				// 入库
				if (compared == null)
					crmHouseInfoDao.insertHouse(entity);
				else {
					entity.setID(compared.getHouseID());
					crmHouseInfoDao.updateHouse(entity);
				}
			} else if ("3".equals(buildingInfoDto.getResKind())) {
				entity.setResKind("3");
				entity.setResIcon("building.gif");
				Integer orderId = crmHouseInfoDao.selectMaxOrderId("3");
				entity.setOrderID(orderId);
				// 设置上级信息
				setParentInfo(entity, buildingInfoDto);
				entity.setLastUpdateDateTime(new Date());
				entity.setResComment("");
				// 入库
				if (compared == null)
					crmHouseInfoDao.insertHouse(entity);
				else {
					entity.setID(compared.getHouseID());
					crmHouseInfoDao.updateHouse(entity);
				}
			} else if ("4".equals(buildingInfoDto.getResKind())) {
				entity.setResKind("4");
				entity.setResIcon("floor.gif");
				Integer orderId = crmHouseInfoDao.selectMaxOrderId("4");
				entity.setOrderID(orderId);
				// 设置上级信息
				setParentInfo(entity, buildingInfoDto);
				entity.setLastUpdateDateTime(new Date());
				entity.setResComment("");
				// 入库
				if (compared == null)
					crmHouseInfoDao.insertHouse(entity);
				else {
					entity.setID(compared.getHouseID());
					crmHouseInfoDao.updateHouse(entity);
				}

			} else if ("5".equals(buildingInfoDto.getResKind())) {
				entity.setResKind("5");
				entity.setResIcon("room.gif");
				Integer orderId = crmHouseInfoDao.selectMaxOrderId("5");
				entity.setOrderID(orderId);
				// 设置上级信息
				setParentInfo(entity, buildingInfoDto);
				entity.setLastUpdateDateTime(new Date());
				entity.setResComment("");
				// 入库
				if (compared == null)
					crmHouseInfoDao.insertHouse(entity);
				else {
					entity.setID(compared.getHouseID());
					crmHouseInfoDao.updateHouse(entity);
				}
				// A room also gets a room-info row linked to the house row just saved. Missing
				// areas are stored as zero, and the second charge, garden and basement areas are
				// always zero.
				CrmRoomInfo crmRoomInfo = new CrmRoomInfo();
				crmRoomInfo.setBelongFloor(buildingInfoDto.getBelongFloor());
				crmRoomInfo.setChargeArea(new BigDecimal(buildingInfoDto
						.getChargetArea() == null ? 0 : buildingInfoDto
						.getChargetArea()));
				crmRoomInfo.setFloorSpace(new BigDecimal(buildingInfoDto
						.getFloorSpace() == null ? 0 : buildingInfoDto
						.getFloorSpace()));
				crmRoomInfo.setBuildingArea(new BigDecimal(buildingInfoDto
						.getBuildingArea() == null ? 0 : buildingInfoDto
						.getBuildingArea()));
				crmRoomInfo.setApportionArea(new BigDecimal(buildingInfoDto
						.getApportionArea() == null ? 0 : buildingInfoDto
						.getApportionArea()));
				crmRoomInfo.setRoomDetailID(0l);
				crmRoomInfo.setChargeAreaSecond(new BigDecimal(0));
				crmRoomInfo.setGardenArea(new BigDecimal(0));
				crmRoomInfo.setBasementArea(new BigDecimal(0));
				crmRoomInfo.setLastUpdateDateTime(new Date());
				// This value is read from the entity after insertHouse or updateHouse has run.
				crmRoomInfo.setHouseID(entity.getId());
				// The third element of the pipe-split ancestor path is stored as the precinct ID.
				// If the split yields fewer than three elements, the precinct ID is left unset.
				List<String> preIDs = StringUtil.str2List(entity.getAncestorID(), "\\|");
				if(preIDs!=null && preIDs.size()>=3)
					crmRoomInfo.setPrecinctID(Long.valueOf(preIDs.get(2)));
				// 插入房间信息表
				if(compared==null)
					crmRoomInfoDao.insertRoomInfo(crmRoomInfo);
				else{
					// On update the room row is keyed by the mapped house ID rather than the
					// entity's ID.
					crmRoomInfo.setHouseID(compared.getHouseID());
					crmRoomInfoDao.updateRoomInfo(crmRoomInfo);
				}
			}
			// 对照表增加数据
			if(compared == null){
				compared = new CrmHouseInfoCompared();
				compared.setCommunityID(buildingInfoDto.getId());
				compared.setCommunityName(buildingInfoDto.getName());
				compared.setHouseID(entity.getId());
				compared.setSyncTime(new Date());
				crmHouseInfoComparedDao.insert(compared);
			}
		}
	}

	// 将orderID为94，现修订为"|00094|"
	private String formatOrderStr(Integer orderId) {
		// A null order ID gives an empty string. setParentInfo then appends nothing after the
		// parent's sort string.
		if (orderId == null) {
			return "";
		}
		String str = orderId.toString();
		StringBuilder builder = new StringBuilder("|");
		// Only shorter IDs are padded, so 123456 gives "|123456|" and longer IDs break the fixed
		// five-digit width.
		if (str.length() < 5) {
			for (int i = 0; i < 5 - str.length(); i++) {
				builder.append("0");
			}
		}
		builder.append(str);
		builder.append("|");
		return builder.toString();
	}

	/**
	 * 根据上级小区、楼栋、楼道、层信息，设置父节点ID、设置Path、orderStr、houseName
	 * 
	 * @param entity
	 * @param buildingInfoDto
	 */
	private void setParentInfo(CRMHouseInfo entity,
			BcrmBuildingInfoDto buildingInfoDto) {
		// Without a parent ID the method changes nothing, and the caller saves the record with no
		// ancestor path or full name.
		if (buildingInfoDto.getParentId() == null
				|| buildingInfoDto.getParentId().trim().length() <= 0) {
			return;
		}

		// 判断上级是否已经入库
		CrmHouseInfoCompared compared = crmHouseInfoComparedDao
				.selectByCommunityID(buildingInfoDto.getParentId());
		// 上级不存在，抛异常
		if (compared == null) {
			// The exception stops the loop in saveBuildingInfo. Records handled before it have
			// already been written through the DAOs.
			throw new BusinessException("找不到上级信息");
		}

		// 获取上级信息
		entity.setParentID(compared.getHouseID());
		CRMHouseInfo parentHouseInfo = crmHouseInfoDao.selectByID(compared
				.getHouseID());
		// 设置path
		String ancestorID = parentHouseInfo.getAncestorID();
		// A trailing "|" is added if missing, so the parent's ID joins as a new segment. For a
		// parent path "|0|" and parent ID 12, the child path is "|0|12|".
		if (ancestorID != null && !ancestorID.endsWith("|"))
			ancestorID += "|";
		ancestorID += parentHouseInfo.getId() + "|";
		entity.setAncestorID(ancestorID);
		// 设置orderStr
		String orderStr = parentHouseInfo.getOrderStr();
		if (orderStr != null && !orderStr.endsWith("|"))
			orderStr += "|";
		String currentOrderStr = formatOrderStr(entity.getOrderID());
		// The parent's orderStr already ends with "|", so the leading "|" of formatOrderStr is dropped.
		// With a parent value of "|00001|" and an order ID of 3, the result is "|00001|00003|".
		if (orderStr != null && currentOrderStr.startsWith("|"))
			currentOrderStr = currentOrderStr.substring(1);
		entity.setOrderStr(orderStr + currentOrderStr);

		// 设置houseName
		String houseName = parentHouseInfo.getHouseName();
		// With a parent named "A" and a child named "B", the full name becomes "A|B". The pinyin
		// fields are then derived from that full name.
		if (houseName != null && !houseName.endsWith("|"))
			houseName += "|";
		entity.setHouseName(houseName + entity.getResName());
		entity.setPinyin(StringUtil.getPinYin(entity.getHouseName()));
		entity.setPy(StringUtil.getPinYinFirstLetter(entity.getHouseName()));
		// The account string reuses the hierarchical sort string.
		entity.setAccountStr(entity.getOrderStr());
	}
}
