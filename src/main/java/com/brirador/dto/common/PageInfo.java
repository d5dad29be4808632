/*
 * One page of a query: page number and size, total row count, optional statistics and the rows.
 * Every offset getter recomputes its value from pageSize and the effective page number. They give
 * a 0-based start, a 1-based start and an inclusive end, and setPage reuses them as slice bounds
 * on an in-memory list.
 */
package com.brirador.dto.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.RequestContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * 分页对象
 *
 */
public class PageInfo<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Starts with an empty list and a zero total. pageNum stays null, which getPageNum reads as
     * page 1.
     */
    public PageInfo() {
        this.list = new ArrayList<T>();
        this.totalCount=0L;
    }

    /**
     * Leaves list null, so setList must be called before setPage can append rows.
     */
    public PageInfo(Long pageNum,Long pageSize) {
        this.pageNum=pageNum;
        this.pageSize=pageSize;
    }

    public PageInfo(RequestContent requestContent) {
        this.pageNum = requestContent.getLongData("pageNum");
        Long requestPageSize = requestContent.getLongData("pageSize");
        // Keeps the default page size of 20 when the request gives none. A null pageNum reads as
        // page 1.
        if (requestPageSize != null) {
            this.pageSize = requestPageSize;
        }
        this.list = new ArrayList<T>();
        this.totalCount=0L;
    }

    /**
     * 是否需要查询详细记录  默认true  需要
     */
    private boolean isSearchList = true;
    /**
     * 每页显示的条数，Default20
     */
    private Long pageSize = 20L;
    /**
     * 当前页数。Default 1
     */
    private Long pageNum;
    /**
     * 总的行数
     */
    private Long totalCount = 0L;

    /**
     *列表统计数据
     */
    private Map<String, Object> statisticData;

    /**
     * 结果数组
     */
    @JSONField(serialize=false)
    private List<T> list;

    public Map<String, Object> getStatisticData() {
        return statisticData;
    }

    public void setStatisticData(Map<String, Object> statisticData) {
        this.statisticData = statisticData;
    }

    // 查询查询索引
    @JSONField(serialize=false)
    private Long start = 0L;
    @JSONField(serialize=false)
    private Long sqlServerStart = 1L;
    @JSONField(serialize=false)
    private Long end;

    public boolean isSearchList() {
        return isSearchList;
    }

    public void setSearchList(boolean isSearchList) {
        this.isSearchList = isSearchList;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * 设置分页
     *
     * @param list
     */
    public void setPage(List<T> list){
        // Uses the whole list's size as the total, then appends the current page's slice to any
        // rows already held. Example: size 20, page 3 and 45 items give start 40 and end 60, cut
        // to 45, so items 40 to 44 are copied.
        setTotalCount((long)list.size());
        int start=this.getStart().intValue();
        int end=this.getEnd().intValue();
        if(end>list.size()){
            end=list.size();
        }
        for (int i = start; i < end; i++) {
            this.list.add(list.get(i));
        }
    }

    public Long getPageSize() {
        return pageSize;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 总页数
     * @return
     */
    public Long getPageCount() {
        Long PageCount = 0L;
        // Rounds up: 45 rows at 20 per page gives 2 + 1 = 3 pages, and 40 rows gives 2. A pageSize
        // of zero throws ArithmeticException.
        if(totalCount % this.pageSize == 0)
            PageCount = totalCount / this.pageSize;
        else
            PageCount = totalCount / this.pageSize + 1L;
        return PageCount;
    }

    /**
     * 获取当前页数
     * @return
     */
    public Long getPageNum() {
        this.getPageCount();
        // A null, zero or negative page number counts as page 1.
        if(pageNum != null && pageNum > 0){
            return pageNum;
        }
        else{
            return 1L;
        }
    }

    public void setPageNum(Long pageNum) {
        this.pageNum = pageNum;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public Long getStart() {
        // 0-based offset of the page's first row: page 3 of size 20 gives 40, and page 1 gives 0.
        Long result = this.pageSize * (this.getPageNum() - 1);
        if (result < 0) {
            return 0L;
        } else {
            return result;
        }
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getSqlServerStart() {
        // 1-based position of the first row: page 3 of size 20 gives 41.
        Long result = this.pageSize * (this.getPageNum() - 1) + 1;
        if (result <= 0) {
            return 1L;
        } else {
            return result;
        }
    }

    public void setSqlServerStart(Long sqlServerStart) {
        this.sqlServerStart = sqlServerStart;
    }

    public Long getEnd() {
        // Inclusive 1-based last row, 41 + 20 - 1 = 60. This also equals the 0-based start 40 plus
        // the size, which is why setPage can use it as an exclusive bound.
        return this.getSqlServerStart() + this.pageSize - 1;
    }

    public void setEnd(Long end) {
        this.end = end;
    }

    /**
     * Generate the hash code with reflection.
     *
     * @return the hash code
     */
    public int hashCode() {
        // Hashes every field by reflection, including the row list, so the hash changes as rows
        // are added.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
