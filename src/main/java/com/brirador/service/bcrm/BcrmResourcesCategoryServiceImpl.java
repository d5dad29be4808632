/*
 * Manages a tree of resource categories, each stored with a father id and an ancestor path such as
 * "/5/9/" that lists every id above the node between slashes. Adds and edits keep the path
 * consistent with the father and reject a code already used in the enterprise. An edit that moves
 * a node also rewrites the paths of its whole subtree. Listing fills display names into each page
 * row, deletion is refused while children or resources still reference the category, and a batch
 * method copies consult unit prices onto categories.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmResourcesCategoryServiceInter;
import com.brirador.dao.bcrm.BcrmContractResourceCategoryDao;
import com.brirador.dao.bcrm.BcrmResourcesCategoryDao;
import com.brirador.dao.bcrm.BcrmResourcesDao;
import com.brirador.dto.bcrm.BcrmResourcesCategoryDto;
import com.brirador.dto.bcrm.BcrmResourcesDto;
import com.brirador.dto.common.CommonTree;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesCategory;
import com.brirador.entity.bcrm.ContractResourceCategory;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmResourcesCategoryServiceImpl implements BcrmResourcesCategoryServiceInter {

    @Autowired
    BcrmResourcesCategoryDao bcrmResourcesCategoryDao;

    @Autowired
    SystemRemoteHandle systemRemoteHandle;

    @Autowired
    BcrmResourcesDao bcrmResourcesDao;

    @Autowired
    BcrmContractResourceCategoryDao bcrmContractResourceCategoryDao;

    @Override
    public PageInfo<BcrmResourcesCategoryDto> getBcrmResourcesCategory(BcrmResourcesCategory resourcesCategory, PageInfo<BcrmResourcesCategory> pageInfo) {
        // When an id is given it becomes the path fragment "/id/" (id 5 gives "/5/"). The same
        // filter object is then used for both the page query and the count below.
        if (resourcesCategory.getId()!=null){
            Long fatherId = resourcesCategory.getId();
            String anceStorld = "/" + fatherId + "/";
            resourcesCategory.setId(fatherId);
            resourcesCategory.setAncestorId(anceStorld);
        }
        PageInfo<BcrmResourcesCategoryDto> pageInfos = new PageInfo<>();

        // The caller's pageInfo only drives paging here, and results go into the new PageInfo
        // built above. The nature lookup below is fetched once per call and reused for every row.
        List<BcrmResourcesCategoryDto> resourcesCategoryDtoList = bcrmResourcesCategoryDao.selectByPage(resourcesCategory, pageInfo);

        // 获取资源性质
        Map<String, String> natureMap = systemRemoteHandle.getSysParamServiceInter().getParamMap(1025231103L, resourcesCategory.getEnterpriseId());


        if (resourcesCategoryDtoList != null && resourcesCategoryDtoList.size() > 0) {

            // Each row is reloaded by id, plus its father when it has one, so a page costs up to
            // two extra queries per row. The nature and unit names are taken from the reloaded
            // row, while the blank check uses the page row's nature.
            resourcesCategoryDtoList.forEach(BcrmResourcesCategoryDto -> {
                Long id = BcrmResourcesCategoryDto.getId();
                BcrmResourcesCategoryDto resourcesCategory1 = bcrmResourcesCategoryDao.selectById(id);
                if (resourcesCategory1.getFatherId() != null) {
                    BcrmResourcesCategoryDto resourcesCategory2 = bcrmResourcesCategoryDao.selectById(resourcesCategory1.getFatherId());
                    BcrmResourcesCategoryDto.setFatherName(resourcesCategory2.getName());
                }

                if (StringUtil.isNotBlank(BcrmResourcesCategoryDto.getResourceNature())) {
                    BcrmResourcesCategoryDto.setResourceNatureName(natureMap.get(resourcesCategory1.getResourceNature()));
                }
                BcrmResourcesCategoryDto.setResourceAmountUnitName(resourcesCategory1.getResourceAmountUnitName());
                // Summary types "1" and "2" get Roman-numeral labels, and control-lowest values 0
                // and 1 get no and yes; any other value leaves the name unset.
                if ("1".equals(BcrmResourcesCategoryDto.getSummaryType())){
                    BcrmResourcesCategoryDto.setSummaryTypeName("I类");
                }
                if ("2".equals(BcrmResourcesCategoryDto.getSummaryType())){
                    BcrmResourcesCategoryDto.setSummaryTypeName("II类");
                }
                if(Objects.nonNull(BcrmResourcesCategoryDto.getIsControlLowest())){
                    if(BcrmResourcesCategoryDto.getIsControlLowest().compareTo(0)==0){
                        BcrmResourcesCategoryDto.setIsControlLowestName("否");
                    }
                    if(BcrmResourcesCategoryDto.getIsControlLowest().compareTo(1)==0){
                        BcrmResourcesCategoryDto.setIsControlLowestName("是");
                    }
                }
            });
        }
        pageInfos.setList(resourcesCategoryDtoList);
        pageInfos.setTotalCount(bcrmResourcesCategoryDao.selectCount(resourcesCategory));
        return pageInfos;
    }

    @Override
    public Message addBcrmResourcesCategory(BcrmResourcesCategory resourcesCategory) {
        Message msg = new Message();
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        resourcesCategory.setDelState(0);
        resourcesCategory.setCreateUserId(userId);
        resourcesCategory.setCreateUserName(userName);
        resourcesCategory.setCreateDateTime(new Date());

        // Here any positive result from selectCountByOne counts as a duplicate code within the
        // enterprise.
        Long id = selectCountByOne(resourcesCategory.getCode(), resourcesCategory.getEnterpriseId());
        if (id != null && id > 0) {
            msg.setErrMessage("资源类型编码重复！");
            return msg;
        } else {
            // A root gets the path "/", and a child gets its father's path plus the father id. For
            // example, a child of root 5 gets "/5/", and a child of 9 below it gets "/5/9/". The
            // father must exist, since its path is read.
            if (resourcesCategory.getFatherId() == null) {
                resourcesCategory.setAncestorId("/");
            } else {
                BcrmResourcesCategory resourcesCategory1 = bcrmResourcesCategoryDao.selectById(resourcesCategory.getFatherId());
                resourcesCategory.setAncestorId(resourcesCategory1.getAncestorId() + resourcesCategory.getFatherId() + "/");
            }
            this.bcrmResourcesCategoryDao.insertCategory(resourcesCategory);
        }

        return msg;
    }

    @Override
    public Message modifyBcrmResourcesCategory(BcrmResourcesCategory resourcesCategory) {
        Message msg = new Message();
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        resourcesCategory.setUpdateUserId(userId);
        resourcesCategory.setUpdateUserName(userName);
        resourcesCategory.setUpdateDateTime(new Date());

        Long aLong = selectCountByOne(resourcesCategory.getCode(), resourcesCategory.getEnterpriseId());

        // The lookup result is compared with this category's id: null or the same id means the
        // code is free or already its own. For example, editing 12 with a code held by 12 passes,
        // but a code held by 15 is rejected.
        if (aLong == null || aLong.equals(resourcesCategory.getId())) {

            if (resourcesCategory.getFatherId() == null) {
                resourcesCategory.setAncestorId("/");
            } else {
                BcrmResourcesCategoryDto newFatherDto = this.bcrmResourcesCategoryDao.selectById(resourcesCategory.getFatherId());
                resourcesCategory.setAncestorId(newFatherDto.getAncestorId() + resourcesCategory.getFatherId() + "/");
            }

            // The stored row is read before modifyCategory runs, so the old prefix (old path plus
            // own id) is still available; for id 9 under father 5 it is "/5/9/".
            BcrmResourcesCategoryDto bcrmResourcesCategoryDto = this.bcrmResourcesCategoryDao.selectById(resourcesCategory.getId());
            String ancestorId = bcrmResourcesCategoryDto.getAncestorId() + resourcesCategory.getId() + "/";
            //变更了父节点时要修改子节点的ancestor_id
            if(!StringUtil.compare(resourcesCategory.getFatherId(), bcrmResourcesCategoryDto.getFatherId())){
                this.bcrmResourcesCategoryDao.updateAncestorId(ancestorId, resourcesCategory.getAncestorId() + resourcesCategory.getId() + "/", resourcesCategory.getEnterpriseId());
            }

            this.bcrmResourcesCategoryDao.modifyCategory(resourcesCategory);
        } else {
            msg.setErrMessage("资源类型编码重复！");
        }

        return msg;
    }

    @Override
    public Long selectCountByOne(String code, Long enterpriseId) {

        return bcrmResourcesCategoryDao.selectCountByOne(code, enterpriseId);
    }

    @Override
    public List<BcrmResourcesCategory> getAllBcrmResourcesCategory(Long id) {

        // The enterprise comes from the session here, unlike getResourcesCategoryTree, which takes
        // it as a parameter.
        return bcrmResourcesCategoryDao.selectTree(SessionUtil.getEnterpriseId(),id);
    }

    @Override
    public BcrmResourcesCategoryDto getBcrmResourcesCategoryByID(Long id) {
        BcrmResourcesCategoryDto bcrmResourcesCategoryDto = bcrmResourcesCategoryDao.selectById(id);
        return bcrmResourcesCategoryDto;
    }


    @Override
    public Message delBcrmResourcesCategory(Long id) {
        Message msg = new Message();
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        BcrmResourcesCategory resourcesCategory = new BcrmResourcesCategory();
        resourcesCategory.setId(id);
        resourcesCategory.setDelUserId(userId);
        resourcesCategory.setDelUserName(userName);
        resourcesCategory.setDelDateTime(new Date());

        // Both guards run before deleteById: a category with child categories or with any
        // resources assigned is kept, and the first failing check decides the message.
        Long aLong = this.bcrmResourcesCategoryDao.selectResourcesCategory(id);
        if (aLong > 0) {
            msg.setErrMessage("该类型存在子级分类，不允许删除");
            return msg;
        }

        BcrmResourcesDto resources = new BcrmResourcesDto();
        resources.setCategoryId(id);
        Long count = this.bcrmResourcesDao.selectCount(resources,null);
        if(count > 0){
            msg.setErrMessage("该类型已创建社区资源，不允许删除");
            return msg;
        }

        this.bcrmResourcesCategoryDao.deleteById(resourcesCategory);

        return msg;
    }

    @Override
    public List<CommonTree> getResourcesCategoryTree(Long enterpriseId) {

        return this.bcrmResourcesCategoryDao.selectResourcesCategoryList(enterpriseId);
    }

    /**
     * 更新资源谘询单价
     */
    @Override
    public void updateConsultUnitPrice() {

        //数据库查询类型及单价
        List<ContractResourceCategory> list = this.bcrmContractResourceCategoryDao.selectConsultUnitPrice();

        // Each row yields one update that sets only the id and the consult unit price; an empty
        // result changes nothing.
        for(ContractResourceCategory temp: list){
            BcrmResourcesCategory category = new BcrmResourcesCategory();
            category.setId(temp.getResourcesCategoryId());
            category.setConsultUnitPrice(temp.getConsultUnitPrice());

            this.bcrmResourcesCategoryDao.updateCategory(category);
        }
    }
}
