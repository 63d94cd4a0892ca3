/*
 * Menu service contract on top of MyBatis-Plus IService, returning every answer wrapped in
 * CommonResult.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SystemMenu;
import com.template.model.result.CommonResult;
import com.template.model.vo.SystemMenuVo;

import java.util.List;

/**
 * 菜单
 */
public interface SystemMenuService extends IService<SystemMenu> {

    /**
     * @Description 查询菜单数据
     * @Return List<SystemMenu>
     */
   public CommonResult<List<SystemMenu>> getSystemMenus();

    public CommonResult insertSystemMenus(SystemMenu systemMenu);

    public CommonResult deleteSystemMenu(Integer menuId);

    public CommonResult <List<SystemMenu>> getSystemMenusByParentId(Long parentId);

    /**
     * Returns the inserted row count as the result rather than only a status.
     */
    public CommonResult<Integer> insertPlaybackRecord(SystemMenu systemMenu);

    public CommonResult<List<SystemMenu>> getPlaybackRecords();

    /**
     * Returns menus as the slimmer view object holding only id and name.
     */
    public CommonResult<List<SystemMenuVo>> getPlaybackRecordBySql();
}
