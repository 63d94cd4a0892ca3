/*
 * Token-exempt endpoints for menus and for playback records. Most of them pass straight to
 * SystemMenuService and return its CommonResult unchanged. QueryMenuTreeRecords builds the full
 * menu tree starting from parent id 0 by calling the private recursive overload. That overload
 * asks the service for the children of each node in turn.
 */
package com.template.controller;

import com.template.annotation.PassToken;
import com.template.api.SystemMenuControllerAPI;
import com.template.model.pojo.SystemMenu;
import com.template.model.result.CommonResult;
import com.template.model.vo.SystemMenuTreeVo;
import com.template.model.vo.SystemMenuVo;
import com.template.services.SystemMenuService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SystemMenuController implements SystemMenuControllerAPI {

    @Autowired
    private SystemMenuService systemMenuService;

    //新增数据交流记录
    @PassToken
    @Override
    public CommonResult<Integer> InsertPlaybackRecord(@RequestBody SystemMenu systemMenu) {
        return systemMenuService.insertPlaybackRecord(systemMenu);
    }

    //查询数据交流记录
    @PassToken
    @Override
    public CommonResult<List<SystemMenu>> QueryPlaybackRecords(HttpServletRequest request) {
        return systemMenuService.getPlaybackRecords();
    }

    //查询数据交流记录-自定义SQL查询方法
    @PassToken
    @Override
    public CommonResult<List<SystemMenuVo>> QueryPlaybackRecordBySql() {
        return systemMenuService.getPlaybackRecordBySql();
    }




    /**
     * 查询菜单
     * @return
     */
    @PassToken
    @Override
    public CommonResult<List<SystemMenu>>QuerySystemMenus() {
        return  systemMenuService.getSystemMenus();
    }

    //新增菜单
    @PassToken
    @Override
    public CommonResult InsertSystemMenu(SystemMenu systemMenu) {
        return systemMenuService.insertSystemMenus(systemMenu);
    }


    //删除菜单
    @PassToken
    @Override
    public CommonResult DeleteSystemMenu(Integer menuId) {
        return systemMenuService.deleteSystemMenu(menuId);
    }

    @PassToken
    @Override
    public CommonResult<List<SystemMenuTreeVo>> QueryMenuTreeRecords() {

        // Parent id 0 is the root, so top-level menus are those whose menuParentId is 0.
        List<SystemMenuTreeVo> newTrees=QueryMenuTreeRecords(0L);
        // The tree is placed in the result field of a fresh ok CommonResult.
        return  CommonResult.ok().setResult(newTrees);

    }


    // 递归构建以parentID为父节点的菜单树
    private  List<SystemMenuTreeVo>  QueryMenuTreeRecords(Long parentID)
    {
        List<SystemMenuTreeVo> newTrees=new ArrayList<>();
        // One service call is made per visited node plus one for the root, so n menus cost n+1
        // lookups. A cycle in parent ids would recurse until the stack overflows.
        List<SystemMenu> datas= systemMenuService.getSystemMenusByParentId(parentID).getData();

        for (SystemMenu data: datas)
        {
            SystemMenuTreeVo item=SystemMenuTreeVo.builder().id(data.getId()).parentId(data.getMenuParentId()).menuName(data.getMenuName()).build();
            // Recursion uses this node's id as the next parent id, so the tree is built
            // depth-first.
            List<SystemMenuTreeVo> news= QueryMenuTreeRecords(item.getId());
            if (news==null||news.size()==0)
            {
                // Leaf nodes are added without calling setChildren. Their children field keeps the
                // builder's default.
                newTrees.add(item);
            }
            else {
                // Only nodes that have children get the list attached.
                item.setChildren(news);
                newTrees.add(item);
            }

        }

        return  newTrees;
    }




}
