/*
 * Saves, deletes and pages project share-rate records, stamping each write with the session user's
 * id and a name looked up through the remote user service. A save first allows at most one
 * share-rate row per project within an enterprise, then inserts or updates depending on whether
 * the record carries an id.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmProjectShareRateServiceInter;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmProjectShareRateDao;
import com.brirador.dao.bcrm.BcrmResourcesCategoryDao;
import com.brirador.dao.bcrm.BcrmResourcesPatrolDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmProjectShareRate;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmProjectShareRateServiceImpl implements BcrmProjectShareRateServiceInter {

    @Autowired
    BcrmProjectShareRateDao MmResourcesShareRateDao;

    @Autowired
    BcrmResourcesPatrolDao bcrmResourcesPatrolDao;

    @Autowired
    SystemRemoteHandle systemRemoteHandle;

    @Autowired
    BcrmResourcesCategoryDao bcrmResourcesCategoryDao;

    @Autowired
    BcrmCollectionPlanDao bcrmCollectionPlanDao;


    /**
     * 新增、编辑
     */
    @Override
    public Message addOrEditMMResourcesShareRate(BcrmProjectShareRate resource) {
        Message msg = new Message();
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);

        //项目只能设置一条分成比率
        Long count = this.MmResourcesShareRateDao.selectByProjectId(resource.getProjectId(), resource.getEnterpriseId());
        // A new record (no id) is rejected if any row already exists for the project; an edited
        // record is rejected only if more than one exists, since its own row is counted. Example:
        // a count of 1 blocks an add but lets an edit through, and a count of 2 blocks both.
        if(count > 0 && ((resource.getId() != null && count > 1) || resource.getId() == null)){
            msg.setErrMessage("该项目已存在分成比率设置！");
            return msg;
        }

        //编辑
        if (resource.getId() != null) {
            resource.setUpdateUserId(userId);
            resource.setUpdateUserName(userName);
            resource.setUpdateDateTime(new Date());
            this.MmResourcesShareRateDao.updateShareRate(resource);
        } else {
            //新增
            resource.setCreateUserId(userId);
            resource.setCreateUserName(userName);
            resource.setCreateDateTime(new Date());
            // New rows start with delete state 0, and deletion later passes state 2.
            resource.setDelState(0);
            this.MmResourcesShareRateDao.insertShareRate(resource);
        }
        return msg;
    }


    public BcrmProjectShareRate getMMResourcesShareRateById(Long id) {
        return this.MmResourcesShareRateDao.getShareRateById(id);
    }

    /**
     * 删除
     */
    @Override
    public Message deleteMMResourcesShareRate(Long id) {
        Message msg = new Message();
        // The record handed to deleteShareRate carries only the id, the deleter fields and delete
        // state 2. Nothing is read first, so an unknown id still returns a message with no error
        // set.
        BcrmProjectShareRate resource = new BcrmProjectShareRate();
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        resource.setDelUserId(userId);
        resource.setDelUserName(userName);
        resource.setDelState(2);
        resource.setDelDateTime(new Date());
        resource.setId(id);
        this.MmResourcesShareRateDao.deleteShareRate(resource);

        return msg;
    }

    /**
     * 查询
     */
    @Override
    public void getMMResourcesShareRate(BcrmProjectShareRate resource, PageInfo<BcrmProjectShareRate> pageInfo) {
        // The page list and the total count use the same filter record, so both follow identical
        // criteria. Results are written into the caller's pageInfo rather than returned.
        pageInfo.setList(this.MmResourcesShareRateDao.selectByPage(resource, pageInfo));
        pageInfo.setTotalCount(MmResourcesShareRateDao.selectCount(resource));
    }
}
