/*
 * Manages system parameters: values keyed by type id, value id and enterprise id, linked into a
 * tree through father type and value ids. Reads delegate to SysParamValueDao, and some of them
 * build maps or walk the tree breadth-first with a deque. Adding or modifying a value writes
 * through SysParamDao, updates the parent's flag, then recomputes the stored ancestor path through
 * setGroupId and setAncestorId. Group ids of the form "|type,value" drive duplicate checks and
 * subtree paging, and ancestor paths chain "type,value" pairs between pipes from the root down.
 */
package com.brirador.service.sys;

import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dao.sys.SysParamDao;
import com.brirador.dao.sys.SysParamTypeDao;
import com.brirador.dao.sys.SysParamValueDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.sys.SysParamValueDto;
import com.brirador.entity.sys.SysParamType;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BusinessException;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysParamServiceImpl implements SysParamServiceInter {

	@Autowired
	private SysParamValueDao sysParamValueDao;
	@Autowired
	private SysParamDao sysParamDao;
	@Autowired
	private SysParamTypeDao sysParamTypeDao;

	@Override
	public SysParamValue getSysParamValueByTypeIdAndValueId(Long typeId,
			Long valueId, Long enterpriseId) {
		return sysParamValueDao
				.selectByTypeIdAndValueId(typeId, valueId, enterpriseId);
	}

	public SysParamValue getSysParamValueByTypeIdAndValueIdNoCache(
			Long typeId, Long valueId, Long enterpriseId) {
		return sysParamValueDao.selectByTypeIdAndValueIdNoCache(typeId,
				valueId, enterpriseId);
	}

	/**
	 * Answers a batch of lookups keyed by position, so the first request maps to "req0", the
	 * second to "req1", and so on. A request with a value id yields at most one value, or an empty
	 * list if none is found. A request without one yields every value of its type. An empty batch
	 * gives an empty map.
	 */
	public Map<String, List<SysParamValue>> getSysParamValueByTypeIdAndValueIdNew(
			List<SysParamValue> paramReq) {

		Map<String, List<SysParamValue>> result = new HashMap<>();

		Integer reqCount = 0;

		for (SysParamValue req : paramReq) {

			List<SysParamValue> paramList = new ArrayList<>();

			if (req.getParamValueId() != null) {
				SysParamValue param = sysParamValueDao.selectByTypeIdAndValueId(req.getParamTypeId(),
						req.getParamValueId(), req.getEnterpriseId());
				if (param != null) {
					paramList.add(param);
				}
			} else {
				paramList = sysParamValueDao.selectByTypeId(req.getParamTypeId(), req.getEnterpriseId());
			}

			result.put("req" + reqCount,paramList);
			reqCount++;

		}
		return result;

	}

	@Override
	public String getParamValueByTypeIdAndValueId(Long typeId, Long valueId,
			Long enterpriseId) {
		// Returns null when no row matches, so callers must handle a missing setting themselves.
		SysParamValue sysParamValue = sysParamValueDao.selectByTypeIdAndValueId(typeId, valueId, enterpriseId);
		if (sysParamValue != null) {
			return sysParamValue.getParamValue();
		}
		return null;
	}

	public List<SysParamValue> getSysParamValueByTypeId(Long typeId,
			Long enterpriseId) {
		return sysParamValueDao.selectByTypeId(typeId, enterpriseId);
	}

	public List<SysParamValue> getSysParamValueByTypeIdNoCache(Long typeId,
			Long enterpriseId) {
		return sysParamValueDao.selectByTypeIdNoCache(typeId, enterpriseId);
	}

	@Override
	public Map<String, String> getParamMap(Long typeId, Long enterpriseId) {
		return getParamValueMap(typeId, false, enterpriseId);
	}

	/**
	 * Keys by the value id's int value; if two values share an id, the later one in the list
	 * overwrites the earlier.
	 */
	public Map<Integer, String> getParamMapForValueId(Long typeId, Long enterpriseId) {

		Map<Integer, String> paramMap = new HashMap<Integer, String>(16);
		List<SysParamValue> childValueList = sysParamValueDao
				.selectByTypeId(typeId, enterpriseId);
		for (SysParamValue childParam : childValueList) {
			paramMap.put(childParam.getParamValueId().intValue(), childParam.getParamValue());
		}
		return paramMap;

	}

	public Map<String, String> getParamMapForTree(Long typeId, Long enterpriseId) {
		return getParamValueMap(typeId, true, enterpriseId);
	}

	public void updateParamValueById(SysParamValue paramValue) {
		sysParamValueDao.updateById(paramValue);
	}

	public boolean getSysParamBoolean(Long typeId, Long valueId,
			Long enterpriseId) {

        System.out.print("企业id：" + enterpriseId);
		SysParamValue paramValue = sysParamValueDao.selectByTypeIdAndValueId(
				typeId, valueId, enterpriseId);

		// True only when a row exists and its value is exactly "1"; text such as "true" or " 1"
		// gives false.
		return paramValue != null && "1".equals(paramValue.getParamValue());
	}

	/**
	 * Breadth-first walk: all values of the type are queued first, and each polled node is
	 * appended to the result. Its children are queued only when paramFlag is 0, so the result is
	 * ordered level by level. A null or nonzero flag ends the walk at that node.
	 */
	public List<SysParamValue> getSysParamValueTreeByTypeId(Long typeId,
			Long enterpriseId) {

		List<SysParamValue> result = new ArrayList<SysParamValue>();
		// 设置节点的队列
		Deque<SysParamValue> deque = new LinkedList<SysParamValue>();
		List<SysParamValue> list = sysParamValueDao.selectByTypeId(typeId,
				enterpriseId);
		this.addList2Deque(deque, list);

		while (deque.size() > 0) {
			SysParamValue v = deque.poll();

			if (v.getParamFlag() != null && v.getParamFlag() == 0) {

				List<SysParamValue> temp = sysParamValueDao
					.selectByFatherTypeIdAndFatherValueId(
						v.getParamTypeId(), v.getParamValueId(),
							v.getEnterpriseId());
				addList2Deque(deque, temp);
			}

			result.add(v);
		}
		return result;
	}

	public List<SysParamValue> getParamByFatherTypeIdAndFatherValueId(
			Long typeId, Long valueId, Long enterpriseId) {
		return sysParamValueDao.selectByFatherTypeIdAndFatherValueId(typeId,
				valueId, enterpriseId);
	}

	private void addList2Deque(Deque<SysParamValue> deque,
			List<SysParamValue> list) {
		for (SysParamValue v : list) {
			deque.offer(v);
		}
	}

	/**
	 * Maps each value's code to its name. In tree mode, a node's descendants are added first with
	 * "parent->child" names, and then the node's own entry is put. Because of this order, a
	 * top-level code overrides a descendant that has the same code.
	 */
	private Map<String, String> getParamValueMap(Long typeId, boolean isTree, Long enterpriseId) {
		Map<String, String> paramMap = new HashMap<String, String>(16);
		List<SysParamValue> childValueList = sysParamValueDao.selectByTypeId(
				typeId, enterpriseId);
		for (SysParamValue childParam : childValueList) {
			if (isTree) {
				Map<String, String> map = getParamValueMap(childParam);
				if (!map.isEmpty()) {
					paramMap.putAll(map);
				}
			}
			paramMap.put(childParam.getParamValue(),
					childParam.getParamValueName());
		}
		return paramMap;
	}

	/**
	 * Recurses depth-first and renames each child in place with its parent's name as a prefix. A
	 * parent "A" with child "B" and grandchild "C" therefore yields "A->B" and "A->B->C". The
	 * objects returned by the DAO are modified.
	 */
	private Map<String, String> getParamValueMap(SysParamValue paramValue) {
		Map<String, String> paramMap = new HashMap<String, String>(16);
		List<SysParamValue> childValueList = sysParamValueDao
				.selectByFatherTypeIdAndFatherValueId(
						paramValue.getParamTypeId(),
						paramValue.getParamValueId(), paramValue.getEnterpriseId());
		if (childValueList != null && !childValueList.isEmpty()) {
			for (SysParamValue childValue : childValueList) {
				childValue.setParamValueName(paramValue.getParamValueName()
						+ "->" + childValue.getParamValueName());
				paramMap.put(childValue.getParamValue(),
						childValue.getParamValueName());
				Map<String, String> map = getParamValueMap(childValue);
				if (!map.isEmpty()) {
					paramMap.putAll(map);
				}
			}
		}
		return paramMap;

	}

	/**
	 * Requires paramTypeId and fails with code 2048 without it. A blank groupId defaults to
	 * "|type,value", or "|type," when no value id is given: type 5 and value 3 give "|5,3", and
	 * type 5 alone gives "|5,". That string selects both the page and the total count.
	 */
	public void getAllParamByPage(SysParamValue param,
			PageInfo<SysParamValue> pageInfo) {

		if (param.getParamTypeId() == null) {
			throw new BusinessException("2048", "查询参数树时paramTypeId不能为空！");
		}
		if (StringUtil.isBlank(param.getGroupId())) {
			param.setGroupId("|" + param.getParamTypeId() + ","
					+ ((param.getParamValueId() != null) ? param.getParamValueId().toString() : ""));
		}

		pageInfo.setList(sysParamValueDao.selectParamTreePageByGroupId(param, pageInfo));
		pageInfo.setTotalCount(sysParamValueDao.selectCountParamTreePageByGroupId(param));

	}

	/**
	 * The duplicate check also fills a blank groupId on param, and that groupId is carried into
	 * the insert. The ancestor path is built only after the insert and the parent flag update,
	 * from the same param's fields.
	 */
	public void addParamType(SysParamValue param) {

		param.setUpdateUserid(SessionUtil.getUserId());

		if (selectCountParamByOne(param) > 0) {
			throw new BusinessException("0023", "已存在相同分类参数值的参数！");
		}

		// 添加分类
		sysParamDao.insertParam(param);
		// 更改父节点flag
		sysParamDao.modifyParamFlag(param);
		// 组group_id
		setGroupId(param);

	}

	/**
	 * Counts the rows that share the deleted value's group id, and any count above 1 is treated as
	 * the value having sub-parameters.
	 */
	public void delSysParamValue(SysParamValue params) {

		SysParamValue value = sysParamValueDao.selectById(params.getId());

		SysParamValue t = new SysParamValue();
		t.setGroupId(value.getGroupId());

		Long count = sysParamValueDao.selectCountParamTreePageByGroupId(t);

		if (count > 1L) {
			throw new BusinessException("0021", "有子参数的不允许删除！");
		}
		sysParamDao.deleteParamById(params.getId());

	}

	/**
	 * Same sequence as addParamType, but it first requires an id and reports a duplicate with code
	 * 0021 instead of 0023.
	 */
	public void modifySysParam(SysParamValue param) {

		param.setUpdateUserid(SessionUtil.getUserId());

		if (param.getId() == null) {
			throw new BusinessException("0020", "传入主键ID不能为空！");
		}
		if (selectCountParamByOne(param) > 0) {
			throw new BusinessException("0021", "已存在相同分类参数值的参数！");
		}

		// 修改分类
		sysParamDao.modifyParam(param);
		// 更改父节点flag
		sysParamDao.modifyParamFlag(param);
		// 组group_id
		setGroupId(param);

	}

	// 组group_id
	private void setGroupId(SysParamValue param) {
		// Copies the identifying fields into a DTO and, when a father type is set, loads the
		// father value. setAncestorId can then extend the father's path; without a father the node
		// gets a root path.
		SysParamValueDto t = new SysParamValueDto();
		t.setFatherParamTypeId(param.getFatherParamTypeId());
		t.setFatherParamValueId(param.getFatherParamValueId());
		t.setParamTypeId(param.getParamTypeId());
		t.setParamValueId(param.getParamValueId());
		t.setId(param.getId());
		t.setEnterpriseId(param.getEnterpriseId());
		if (param.getFatherParamTypeId() != null) {
			t.setFatherValue(sysParamValueDao.selectByTypeIdAndValueId(
					t.getFatherParamTypeId(), t.getFatherParamValueId(),
					param.getEnterpriseId()));
		}
		setAncestorId(t);
	}

	/**
	 * Fills a blank groupId on the caller's object as a side effect, using the same "|type,value"
	 * rule as getAllParamByPage, before counting matches.
	 */
	private Integer selectCountParamByOne(SysParamValue param) {

		if (StringUtil.isBlank(param.getGroupId())) {
			param.setGroupId("|" + param.getParamTypeId() + ","
					+ ((param.getParamValueId() != null) ? param.getParamValueId().toString() : ""));
		}
		return sysParamDao.selectCountParamByOne(param);
	}






    /**
     * Takes a comma-separated list of type ids, and an empty list does nothing. For each type
     * found, it rebuilds ancestor paths from the roots down, then marks all listed ids through
     * updateRepaired.
     */
    public void setAncestorParamTypeId(String ids) {
        List<String> idList = StringUtil.str2List(ids, ",");
        if (idList.size() > 0) {
            List<SysParamType> paramTypes = sysParamTypeDao.selectByIds(idList);
            for (SysParamType paramType : paramTypes) {
                getSysParamValueTreeByTypeIdAndValueIdAndSetAncestorId(
                        paramType.getParamTypeId(), null, paramType.getEnterpriseId());
            }

            sysParamTypeDao.updateRepaired(idList);
        }

    }

	public List<SysParamValue> getSysParamValueByTypeIdAndLikeValueName(
			Long typeId, String valueName, Long enterpriseId) {
		return sysParamValueDao.selectSysParamValueByTypeIdAndlikeValueName(
				typeId, valueName, enterpriseId);
	}

	/**
	 * Each child is queued with its polled parent attached before setAncestorId runs on that
	 * parent. Because the child holds the same parent object, it sees the parent's newly set
	 * ancestorId when its own turn comes. Parents are therefore always rewritten before their
	 * children.
	 */
	private void getSysParamValueTreeByTypeIdAndValueIdAndSetAncestorId(
			Long typeId, Long valueId, Long enterpriseId) {
		// 设置节点的队列
		Deque<SysParamValueDto> deque = new LinkedList<SysParamValueDto>();
		List<SysParamValueDto> list = sysParamValueDao
				.selectByTypeIdOrValueId(typeId, valueId, enterpriseId);
		this.addList2Deque(deque, list, null);

		while (deque.size() > 0) {
			SysParamValueDto v = deque.poll();
			List<SysParamValueDto> temp = sysParamValueDao
					.selectByFatherTypeIdOrFatherValueId(v.getParamTypeId(),
							v.getParamValueId(), enterpriseId);
			this.addList2Deque(deque, temp, v);
			setAncestorId(v);
		}

	}

	public List<SysParamValueDto> getSysParamValueByTypeIdByIsFinish(
			Long typeId, Long enterpriseId) {
		return sysParamValueDao.selectByTypeIdIsFinish(typeId, enterpriseId);
	}

	/**
	 * Attaches the father to each DTO in place (t is the same object as v), so later setAncestorId
	 * calls read the father's current state.
	 */
	private void addList2Deque(Deque<SysParamValueDto> deque,
			List<SysParamValueDto> list, SysParamValue father) {
		for (SysParamValueDto v : list) {

			SysParamValueDto t = v;
			t.setFatherValue(father);
			deque.offer(t);
		}
	}

	/**
	 * Here groupId is "type,value" with no leading pipe. A root 5,3 gets "|5,3|", and its child
	 * 5,7 gets "|5,3|5,7|". If the father's ancestorId is blank, this node is neither changed nor
	 * written.
	 */
	private void setAncestorId(SysParamValueDto v) {
		SysParamValue father = v.getFatherValue();
		String groupId = v.getParamTypeId() + "," + v.getParamValueId();
		v.setGroupId(groupId);
		if (father == null) {
			v.setAncestorId("|" + groupId + "|");
			sysParamValueDao.updateAncestorId(v);
		} else if (StringUtil.isNotBlank(father.getAncestorId())) {

			v.setAncestorId(father.getAncestorId() + groupId + "|");
			sysParamValueDao.updateAncestorId(v);
		}
	}

	public List<SysParamValue> selectByTypeIdAndValueName(Long typeId,
			String valueName, Long enterpriseId) {
		return sysParamValueDao.selectByTypeIdAndValueName(typeId, valueName,
				enterpriseId);
	}

}
