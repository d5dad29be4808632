/*
 * Serves contact details: inserts, updates and deletes go straight to the DAO, while the three
 * queries that return ContactDetailDto also fill display names. Each of those queries fetches two
 * sys-param value lists through the remote system handle and matches every row's roleStatus and
 * roleIdentity against them, setting roleStatusName and roleIdentityName on the first match. The
 * paged variants run a separate count query and write both the list and the total into the
 * caller's PageInfo, which they change in place and also return.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmContactDetailInter;
import com.brirador.dao.bcrm.BcrmContactDetailDao;
import com.brirador.dto.bcrm.ContactDetailDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContactDetail;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmContactDetailServiceImpl implements BcrmContactDetailInter {

    @Autowired
    private BcrmContactDetailDao bcrmContactDetailDao;
    
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;
    
    @Override
    public void addContactDetail(ContactDetail contactDetail) {
        bcrmContactDetailDao.insert(contactDetail);
    }

    public void deleteContactDetail(Long contactDetailId) {
        bcrmContactDetailDao.deleteById(contactDetailId);
    }

    @Override
    public void deleteContactDetailByExistIds(List<Long> ids, Long customerId) {
        bcrmContactDetailDao.deleteByExistIds(ids,customerId);
    }

    @Override
    public void deleteAllContactDetailByCustomerId(Long customerId) {
        bcrmContactDetailDao.deleteAllByCustomerId(customerId);
    }

    @Override
    public void updateContactDetail(ContactDetail contactDetail) {
        bcrmContactDetailDao.update(contactDetail);
    }

    /**
     * Fills pageInfo with one page of contacts for chanceID plus their total; enterpriseId picks
     * whose parameter names label the rows.
     */
    public PageInfo getContactDetailByPageByID(Long chanceID, PageInfo pageInfo,Long enterpriseId) {
        // The page is emptied first so that the early returns in the switch hand back an empty
        // page rather than whatever list and total the caller passed in.
        pageInfo.setList(new ArrayList());
        pageInfo.setTotalCount(0l);

        List<ContactDetailDto> list = null;
        int count=0;
        // realViewRight is set to 0 here, so the "0" branch runs and passes true as the DAO flag;
        // "2" would pass false, and "1" or any other value returns the emptied page.
        Long realViewRight=0l;
        switch (realViewRight+""){
            case "0":
                list = bcrmContactDetailDao.selectByPageByID(chanceID,true,pageInfo, null);
                count = bcrmContactDetailDao.selectByPageByIDCount(chanceID,true, null);
                break;
            case "1": return pageInfo;
            case "2":
                list = bcrmContactDetailDao.selectByPageByID(chanceID,false,pageInfo, null);
                count = bcrmContactDetailDao.selectByPageByIDCount(chanceID,false, null);
                break;
            default:return pageInfo;
        }

        // An empty page skips both remote parameter lookups, but the count below is still written.
        if (list!=null && list.size() >0){
            // Both parameter lists are fetched once per page and reused for every row, not once
            // per contact.
            List<SysParamValue> sysParamValueList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051001l,enterpriseId);
            List<SysParamValue> sysParamValueList1 = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051002l,enterpriseId);

            for (ContactDetailDto contactDetail : list){
                for (SysParamValue paramValue :sysParamValueList){
                    // roleStatus goes through String.valueOf before comparing with the string
                    // parameter value, so a status of 2 matches the value "2"; a row with no match
                    // keeps roleStatusName unset, and break keeps the first match.
                    if (paramValue.getParamValue().equals(String.valueOf(contactDetail.getRoleStatus()))){
                        contactDetail.setRoleStatusName(paramValue.getParamValueName());
                        break;
                    }
                }
                for (SysParamValue paramValue :sysParamValueList1){
                    // roleIdentity is compared as it stands, without conversion; again the first
                    // matching value supplies the name.
                    if (paramValue.getParamValue().equals(contactDetail.getRoleIdentity())){
                        contactDetail.setRoleIdentityName(paramValue.getParamValueName());
                        break;
                    }
                }
            }
        }

        // The total comes from the count query, not from the size of the returned page.
        pageInfo.setTotalCount(new Long(count));
        pageInfo.setList(list);
        return pageInfo;
    }

    /**
     * Returns the rows for contactId with status and identity names filled; a null or empty result
     * is returned unchanged without any remote call.
     */
    public List<ContactDetailDto> getContactDetailById(Long contactId) {

        List<ContactDetailDto> list = bcrmContactDetailDao.selectById(contactId);
        if (list!=null && list.size() > 0){
            // The enterprise is taken from the first row, so every row is labelled with that
            // enterprise's parameter names.
            List<SysParamValue> sysParamValueList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051001l,list.get(0).getEnterpriseId());
            List<SysParamValue> sysParamValueList1 = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051002l,list.get(0).getEnterpriseId());

            for (ContactDetailDto contactDetail : list){
                for (SysParamValue paramValue :sysParamValueList){
                    if (paramValue.getParamValue().equals(String.valueOf(contactDetail.getRoleStatus()))){
                        contactDetail.setRoleStatusName(paramValue.getParamValueName());
                        break;
                    }
                }
                for (SysParamValue paramValue :sysParamValueList1){
                    if (paramValue.getParamValue().equals(contactDetail.getRoleIdentity())){
                        contactDetail.setRoleIdentityName(paramValue.getParamValueName());
                        break;
                    }
                }
            }
        }

        return list;
    }

    public List<ContactDetail> getContactDetailByCustomerId(Long customerId) {
        return bcrmContactDetailDao.selectByCustomerId(customerId);
    }

    /**
     * These four counters pass the value straight to the DAO and return its count, with no
     * trimming or null check here.
     */
    public int getCountByContactMobile(String contactMobile) {
        return bcrmContactDetailDao.selectCountByContactMobile(contactMobile);
    }

    public int getCountByContactWechat(String contactWechat) {
        return bcrmContactDetailDao.selectCountByContactWechat(contactWechat);
    }

    public int getCountByContactQq(String contactQq) {
        return bcrmContactDetailDao.selectCountByContactQQ(contactQq);
    }

    public int getCountByContactPhone(String contactPhone) {
        return bcrmContactDetailDao.selectCountByContactPhone(contactPhone);
    }

    /**
     * Filters by the fields of contactDetailDto and labels rows the same way as the ID lookup; the
     * enterprise for the names comes from the first returned row rather than from a parameter.
     */
    public PageInfo<ContactDetailDto> getContactDetailByPage(ContactDetailDto contactDetailDto, PageInfo<ContactDetailDto> pageInfo) {

        List<ContactDetailDto> list = bcrmContactDetailDao.selectByPage(contactDetailDto,pageInfo);
        int count = bcrmContactDetailDao.selectByPageCount(contactDetailDto);

        if (list!=null && list.size() > 0){

            List<SysParamValue> sysParamValueList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35051001l,list.get(0).getEnterpriseId());
            List<SysParamValue> sysParamValueList1 = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35051002l,list.get(0).getEnterpriseId());

            for (ContactDetailDto contactDetail : list){
                for (SysParamValue paramValue :sysParamValueList){
                    if (paramValue.getParamValue().equals(String.valueOf(contactDetail.getRoleStatus()))){
                        contactDetail.setRoleStatusName(paramValue.getParamValueName());
                        break;
                    }
                }
                for (SysParamValue paramValue :sysParamValueList1){
                    if (paramValue.getParamValue().equals(contactDetail.getRoleIdentity())){
                        contactDetail.setRoleIdentityName(paramValue.getParamValueName());
                        break;
                    }
                }
            }
        }

        // The int count is widened to long for PageInfo's total.
        pageInfo.setTotalCount((long)count);
        pageInfo.setList(list);
        return pageInfo;
    }

    /**
     * Paging arguments pass through unchanged; the matching count method below also receives
     * pageNum and pageSize.
     */
    public List<ContactDetail> getContactDetailByOut(Long enterpriseId, Long customerId, Long pageNum, Long pageSize) {
        return bcrmContactDetailDao.getContactDetailByOut(enterpriseId, customerId, pageNum, pageSize);
    }

    public Long getContactDetailCountByOut(Long enterpriseId, Long customerId, Long pageNum, Long pageSize) {
        return bcrmContactDetailDao.getContactDetailCountByOut(enterpriseId, customerId, pageNum, pageSize);
    }

}
