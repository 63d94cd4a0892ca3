/*
 * Menu CRUD over SystemMenuMapper with Spring caching: getSystemMenus and getPlaybackRecords cache
 * the full table under the names getSystemMenus and insertPlaybackRecord. Each insert or delete
 * here evicts all entries of both caches, so later reads hit the database again. Lookups by parent
 * id and the view-object query are not cached.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SystemMenuMapper;
import com.template.model.pojo.SystemMenu;
import com.template.model.result.CommonResult;
import com.template.model.vo.SystemMenuVo;
import com.template.services.SystemMenuService;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

/**
 * 菜单功能
 */
@Service
public  class SystemMenuServiceImpl extends ServiceImpl<SystemMenuMapper, SystemMenu> implements SystemMenuService {

    @Autowired
    private SystemMenuMapper systemMenuMapper;


    @Override
    @Cacheable(value = "getSystemMenus")
    public CommonResult<List<SystemMenu>> getSystemMenus() {
        // A null wrapper selects every row with no filter.
        List<SystemMenu> result = systemMenuMapper.selectList(null);
        return CommonResult.ok().setResult(result);
    }

    @CacheEvict(value = {"getSystemMenus", "insertPlaybackRecord"}, allEntries = true)
    @Override
    public CommonResult insertSystemMenus(SystemMenu systemMenu) {
        int result = systemMenuMapper.insert(systemMenu);
        // Insert reports rows affected, so anything above zero counts as success.
        return result>0? CommonResult.ok():CommonResult.fail();
    }

    @CacheEvict(value = {"getSystemMenus", "insertPlaybackRecord"}, allEntries = true)
    @Override
    public CommonResult deleteSystemMenu(Integer menuId) {

        // menuId is widened to long for the id; a null menuId fails on unboxing with a
        // NullPointerException.
        int result = systemMenuMapper.deleteById((long) menuId);
        return result>0? CommonResult.ok():CommonResult.fail();
    }

    @Override
    public CommonResult<List<SystemMenu>> getSystemMenusByParentId(Long parentId) {

        HashMap<String, Object> map = new HashMap<>();
        // Keys are column names, so this filters on menu_parent_id equal to parentId.
        map.put("menu_parent_id",parentId);
        List<SystemMenu>result = systemMenuMapper.selectByMap(map);

        return CommonResult.ok().setResult(result);
    }

    @CacheEvict(value = {"getSystemMenus", "insertPlaybackRecord"}, allEntries = true)
    @Override
    public CommonResult<Integer> insertPlaybackRecord(SystemMenu systemMenu) {

        // Rows affected by the insert, normally 1, are returned as the result payload.
        Integer result = systemMenuMapper.insert(systemMenu);

        return CommonResult.ok().setResult(result);
    }

    /**
     * Same query as getSystemMenus but cached separately, so each cache is filled on its own first
     * call.
     */
    @Cacheable(value = "insertPlaybackRecord")
    @Override
    public CommonResult< List<SystemMenu>> getPlaybackRecords() {
        List<SystemMenu> result = systemMenuMapper.selectList(null);

        return CommonResult.ok().setResult(result);
    }

    @Override
    public CommonResult<List<SystemMenuVo>> getPlaybackRecordBySql() {
        List<SystemMenuVo> result = systemMenuMapper.querySystemMenuAll();
        return CommonResult.ok().setResult(result);
    }

}
